/*
 * Describes a filter effect by its filter code and builds its rendering wrapper on demand. The
 * constructor checks the code with the FilterManager and stores the result as the validity flag.
 * clone() and getFilterWrap() both depend on that validity and on the stored code. The wrapper is
 * created once, on the first getFilterWrap() call, and reused after that.
 */
package org.lasque.tusdk.video.editor;

import android.text.TextUtils;

import org.lasque.tusdk.core.seles.tusdk.FilterLocalPackage;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.seles.tusdk.combo.Face2DComboFilterWrap;
import org.lasque.tusdk.core.utils.TLog;

/** 
 * 媒体滤镜特效
 */
public final class TuSdkMediaFilterEffectData extends TuSdkMediaEffectData
{
    public TuSdkMediaFilterEffectData(String filterCode)
    {
        setMediaEffectType(TuSdkMediaEffectDataType.TuSdkMediaEffectDataTypeFilter);

        // A code that FilterManager rejects is never stored, so filterCode stays null and the
        // object is marked invalid.
        if (!FilterManager.shared().isFilterEffect(filterCode))
        {
            TLog.e("Invalid filter effect code ：%s", filterCode);
            setVaild(false);
            return;
        }

        this.filterCode = filterCode;
        // Even after that check passes, an empty code still leaves the effect invalid.
        setVaild(!TextUtils.isEmpty(filterCode));

        if (!isVaild())
        {
            TLog.e("Invalid filter effect code ：%s", filterCode);
        }
    }

    /** 滤镜特效代码 */
    private String filterCode;

    /**
     * 复制特效数据
     */
    @Override
    public TuSdkMediaEffectData clone()
    {
        // Invalid effects give null here, so callers must check the result before using it.
        if (!isVaild())
        {
            return null;
        }

        // The copy runs its own code check and gets a fresh, unbuilt wrapper. The time range is
        // copied, and the applied flag is reset so the copy can be applied again.
        TuSdkMediaEffectData newEffectData = new TuSdkMediaFilterEffectData(filterCode);
        newEffectData.setAtTimeRange(getAtTimeRange());
        newEffectData.setVaild(true);
        newEffectData.setMediaEffectType(getMediaEffectType());
        newEffectData.setIsApplied(false);
        return newEffectData;
    }

    /**
     * 滤镜特效代码
     */
    public String getFilterCode()
    {
        return filterCode;
    }

    /**
     * 获取滤镜动态特效包装器(Filter FilterWrap)
     */
    @Override
    public synchronized FilterWrap getFilterWrap()
    {
        // The method is synchronized, so callers on different threads share a single wrapper and
        // processImage runs only once.
        if (mFilterWrap == null)
        {
            mFilterWrap = Face2DComboFilterWrap.creat(FilterLocalPackage.shared().option(filterCode));
            mFilterWrap.processImage();
        }
        return mFilterWrap;
    }
}
