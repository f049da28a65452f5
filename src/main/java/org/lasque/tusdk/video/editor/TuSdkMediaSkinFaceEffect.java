/*
 * Applies a skin smoothing effect. A boolean chooses between two wrapper types, the natural one
 * and the moist one. The constructor always marks the effect valid. getFilterWrap() builds the
 * chosen wrapper once. clone() builds the copy's wrapper at once and copies any adjusted filter
 * parameters from the source.
 */
package org.lasque.tusdk.video.editor;

import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.seles.tusdk.TuSDKSkinMoistWrap;
import org.lasque.tusdk.core.seles.tusdk.TuSDKSkinNaturalWrap;

/**
 * 磨皮特效
 */
public final class TuSdkMediaSkinFaceEffect extends TuSdkMediaEffectData {
    /**
     * This is fixed at construction and decides which wrapper class getFilterWrap creates.
     */
    private boolean natural;

    /**
     * 构造函数
     *
     * @param natural true 使用 TuSDKSkinNaturalWrap，否则使用 TuSDKSkinMoistWrap
     */
    public TuSdkMediaSkinFaceEffect(boolean natural) {
        this.natural = natural;
        setMediaEffectType(TuSdkMediaEffectDataType.TuSdkMediaEffectDataTypeSkinFace);
        setVaild(true);
    }

    /**
     * 复制特效数据
     */
    @Override
    public TuSdkMediaEffectData clone() {
        // This returns null only when validity has been cleared after construction, since the
        // constructor sets it to true.
        if (!isVaild()) {
            return null;
        }

        TuSdkMediaSkinFaceEffect newEffectData = new TuSdkMediaSkinFaceEffect(natural);
        newEffectData.setAtTimeRange(getAtTimeRange());
        newEffectData.setIsApplied(false);

        // Calling getFilterWrap here forces the copy to build its wrapper now, so there is a
        // target for the parameter sync.
        if (newEffectData.getFilterWrap() == null)
            return newEffectData;

        // The source's parameters are copied only if its wrapper already exists. Otherwise the
        // copy keeps the default parameters.
        if (mFilterWrap != null) {
            newEffectData.getFilterWrap().getFilterParameter().syncArgs(mFilterWrap.getFilterParameter());
        }

        return newEffectData;
    }


    /**
     * 获取滤镜动态特效包装器(FilterWrap)
     */
    @Override
    public synchronized FilterWrap getFilterWrap() {
        // This is created lazily under synchronization, so each instance builds one wrapper.
        if (mFilterWrap == null) {
            if (natural) {
                mFilterWrap = new TuSDKSkinNaturalWrap();
            } else {
                mFilterWrap = new TuSDKSkinMoistWrap();
            }

            // 初始化滤镜
            mFilterWrap.processImage();
        }
        return mFilterWrap;
    }
}
