/*
 * Takes the preview processor's effect-applied and effect-removed callbacks and does nothing with
 * either.
 */
package com.talratro.view.video

import org.lasque.tusdk.api.video.preproc.filter.TuSDKVideoProcesser
import org.lasque.tusdk.video.editor.TuSdkMediaEffectData

internal class MediaEffectDelegate : TuSDKVideoProcesser.TuSDKVideoProcessorMediaEffectDelegate {

    override fun didApplyingMediaEffect(mediaEffectData: TuSdkMediaEffectData) {
    }

    override fun didRemoveMediaEffect(removedEffectDatas: List<TuSdkMediaEffectData>) {
    }
}
