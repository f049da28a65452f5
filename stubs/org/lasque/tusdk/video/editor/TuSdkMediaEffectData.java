// Stand-in for the TuSDK media effect base: type, time range, validity and applied state.
package org.lasque.tusdk.video.editor;

import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.utils.TuSdkTimeRange;

public abstract class TuSdkMediaEffectData {
    protected FilterWrap mFilterWrap;
    private TuSdkMediaEffectDataType mediaEffectType;
    private TuSdkTimeRange atTimeRange;
    private boolean vaild;
    private boolean applied;

    @Override
    public abstract TuSdkMediaEffectData clone();

    public abstract FilterWrap getFilterWrap();

    public TuSdkMediaEffectDataType getMediaEffectType() {
        return mediaEffectType;
    }

    public void setMediaEffectType(TuSdkMediaEffectDataType type) {
        mediaEffectType = type;
    }

    public TuSdkTimeRange getAtTimeRange() {
        return atTimeRange;
    }

    public void setAtTimeRange(TuSdkTimeRange range) {
        atTimeRange = range;
    }

    public boolean isVaild() {
        return vaild;
    }

    public void setVaild(boolean vaild) {
        this.vaild = vaild;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setIsApplied(boolean applied) {
        this.applied = applied;
    }
}
