/*
 * Holds a text sticker image and a text filter wrapper that draws it. The constructor accepts the
 * sticker, logs an error if it is null, and always marks the effect valid. getFilterWrap() builds
 * the text wrapper once. The sticker is not passed to the wrapper here.
 */
package org.lasque.tusdk.video.editor;

import org.lasque.tusdk.core.seles.tusdk.TuSDK2DTextFilterWrap;
import org.lasque.tusdk.core.seles.tusdk.textSticker.TuSdkTextStickerImage;
import org.lasque.tusdk.core.utils.TLog;

/**
 * 文字特效
 */
public class TuSdkMediaTextEffectData extends TuSdkMediaEffectData {

    public TuSdkMediaTextEffectData(TuSdkTextStickerImage textStickerData) {
        // A null sticker is only logged. It is still stored and the effect stays valid.
        if (textStickerData == null)
        {
            TLog.e("%s,Invalid sticker data", this);
        }

        this.textStickerData = textStickerData;
        setMediaEffectType(TuSdkMediaEffectDataType.TuSdkMediaEffectDataTypeText);
        setVaild(true);
    }

    /**
     * 复制特效数据
     */
    @Override
    public TuSdkMediaEffectData clone(){
        // The copy holds the same sticker object as the source, so changes to that sticker show up
        // in both.
        TuSdkMediaEffectData newEffectData = new TuSdkMediaTextEffectData(textStickerData);
        newEffectData.setAtTimeRange(getAtTimeRange());
        newEffectData.setVaild(true);
        newEffectData.setMediaEffectType(getMediaEffectType());
        newEffectData.setIsApplied(false);
        return newEffectData;
    }

    /** 文字滤镜包装器 */
    @Override
    public synchronized TuSDK2DTextFilterWrap getFilterWrap()
    {
        if (mFilterWrap == null)
        {
            // The wrapper is created with no sticker data, so filling it is left to code that
            // reads getTextStickerData.
            mFilterWrap = TuSDK2DTextFilterWrap.creat();
            mFilterWrap.processImage();
        }

        // The cast depends on mFilterWrap holding the text wrapper assigned above.
        return (TuSDK2DTextFilterWrap)mFilterWrap;
    }

    private TuSdkTextStickerImage textStickerData;

    public TuSdkTextStickerImage getTextStickerData() {
        return textStickerData;
    }
}
