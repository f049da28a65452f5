/*
 * Describes a scene effect by its effect code and builds a filter wrapper for it on demand. The
 * constructor always stores the code, and the FilterManager scene check sets the validity flag.
 * clone() copies the code, time range and validity. getFilterWrap() builds the wrapper once and
 * reuses it.
 */
package org.lasque.tusdk.video.editor;

import org.lasque.tusdk.core.seles.tusdk.FilterLocalPackage;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.seles.tusdk.filters.lives.TuSDKLiveMegrimFilter;
import org.lasque.tusdk.core.utils.TLog;

/**
 * 场景特效数据
 */
public class TuSdkMediaSceneEffectData extends TuSdkMediaEffectData {

    /**
     * 场景特效的构造方法
     *
     * @param effectCode 场景特效代码
     */
    public TuSdkMediaSceneEffectData(String effectCode) {
        // The code is stored even when it turns out to be invalid, unlike the filter effect, which
        // drops rejected codes.
        this.effectCode = effectCode;
        setMediaEffectType(TuSdkMediaEffectDataType.TuSdkMediaEffectDataTypeScene);
        setVaild(FilterManager.shared().isSceneEffectFilter(effectCode));
        if (!isVaild())
        {
            TLog.e("Invalid scene effect code ：%s", effectCode);
        }
    }

    /**
     * 场景特效代码
     */
    private String effectCode;


    /** 复制特效数据 */
    @Override
    public TuSdkMediaEffectData clone(){
        // The copy carries over the validity of the source, so an invalid source yields an
        // invalid copy.
        TuSdkMediaEffectData newEffectData = new TuSdkMediaSceneEffectData(effectCode);
        // Only the time range is taken from the source here. The new object gets its own wrapper
        // on first use.
        newEffectData.setAtTimeRange(getAtTimeRange());
        newEffectData.setVaild(isVaild());
        newEffectData.setMediaEffectType(getMediaEffectType());
        newEffectData.setIsApplied(false);
        return newEffectData;
    }

    /**
     * This is final, so subclasses cannot change what code the scene is reported as.
     */
    public final String getEffectCode() {
        return effectCode;
    }

    /**
     * 获取滤镜动态特效包装器(Filter FilterWrap)
     */
    @Override
    public synchronized FilterWrap getFilterWrap()
    {
        if (mFilterWrap == null)
        {
            // This uses a plain FilterWrap built from the local package option for the code, not
            // the combo wrapper used by filter effects.
            mFilterWrap = FilterWrap.creat(FilterLocalPackage.shared().option(effectCode));
            // processImage runs before the megrim check, so the filter is already set up when
            // separation is enabled on it.
            mFilterWrap.processImage();

            // TuSDKLiveMegrimFilter 需要启用分离
            if (mFilterWrap.getFilter() instanceof TuSDKLiveMegrimFilter)
            {
                ((TuSDKLiveMegrimFilter)mFilterWrap.getFilter()).enableSeprarate();
            }
        }
        return mFilterWrap;
    }
}
