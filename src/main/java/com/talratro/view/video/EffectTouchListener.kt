/*
 * Turns press-and-hold on an effect list item into a scene effect that covers part of the preview.
 * A press starts a Timer, and after the hold delay its PressTimerTask posts a PressRunnable to the
 * UI thread, which calls applyEffect to open an effect at the current position and start playback.
 * Release closes that effect at the release position and pauses. The listener shares state with
 * VideoEditActivity through its trimming flag, editor and SDK manager.
 */
package com.talratro.view.video

import android.view.MotionEvent
import android.view.View
import com.talratro.R
import com.talratro.tusdk.TuEffectListAdapter
import com.talratro.view.widget.VideoSectionProgressBar
import org.lasque.tusdk.video.editor.TuSdkMediaSceneEffectData
import java.util.Timer

internal class EffectTouchListener(val activity: VideoEditActivity) : TuEffectListAdapter.OnEffectTouchListener {
    private var timer: Timer? = null
    private var pressStartMs: Long = 0
    /**
     * Hold threshold in ms; it sets the timer delay and also tells a tap from a hold on release.
     */
    private val holdDelayMs = 300
    /**
     * Cleared on every press, so a release after a plain tap cannot move the end of an earlier
     * effect.
     */
    private var editSceneEffectData: TuSdkMediaSceneEffectData? = null

    override fun onTouch(view: View, event: MotionEvent, magicCode: String, index: Int): Boolean {
        when {
            event.action == MotionEvent.ACTION_DOWN -> {
                editSceneEffectData = null
                timer = Timer()
                timer?.schedule(PressTimerTask(this, magicCode, index), holdDelayMs.toLong())
                pressStartMs = System.currentTimeMillis()
            }
            (event.action == MotionEvent.ACTION_UP) or (event.action == MotionEvent.ACTION_CANCEL) or (event.action == MotionEvent.ACTION_POINTER_UP) -> {
                // A release before the hold delay is a plain tap, unless an effect is being applied.
                val isNotHeld = !(System.currentTimeMillis() - pressStartMs >= holdDelayMs || activity.trimming)
                // Example: a release 120 ms after the press with trimming false gives isNotHeld
                // true, so the timer is cancelled before it fires.
                if (isNotHeld) {
                    timer!!.cancel()
                    return false
                }
                timer?.cancel()
                val position = activity.shortVideoEditor.currentPosition.toFloat()
                // Position is in ms but time ranges are in seconds, so a release at 4250 ms ends
                // the effect at 4.25.
                editSceneEffectData?.atTimeRange?.setEndTime((position / 1000).toDouble())
                activity.pausePlayback()
                activity.binding.effectProgressBar.setCurrentState(VideoSectionProgressBar.State.PAUSE)
                activity.binding.effectProgressBar.updateProgress(position.toLong())
                activity.binding.effectProgressBar.setBarColor(activity.resources.getColor(R.color.transparent))
                activity.trimming = false
                activity.effectListAdapter.setDeletable(true)
            }
        }
        return true
    }

    internal fun applyEffect(magicCode: String, index: Int) {
        // Once playback has completed, a hold only rewinds the editor and no effect is applied.
        if (activity.audioMixPaused) {
            activity.resetEditor()
            return
        }
        val position = activity.shortVideoEditor.currentPosition.toFloat()
        activity.binding.effectProgressBar.updateProgress(position.toLong())
        // An empty code still colours the bar and starts playback, but it records no effect and
        // leaves trimming false.
        if (magicCode.isNotEmpty()) {
            activity.trimming = true
            editSceneEffectData = activity.sdkManager.createSceneEffectData(magicCode, (position / 1000).toDouble())
            activity.sdkManager.addMagicModel(editSceneEffectData)
        }
        activity.binding.effectProgressBar.setBarColor(index)
        activity.binding.effectProgressBar.setCurrentState(VideoSectionProgressBar.State.START)
        activity.startPlayback()
    }

    /**
     * Removes the newest effect and its bar section, then seeks to where that effect began;
     * deletion is disabled once no effects remain.
     */
    override fun onDeleteClicked() {
        val effectData = activity.sdkManager.getLastMagicModel()
        activity.sdkManager.removeMagicModel(effectData)
        activity.binding.effectProgressBar.removeLastSection()
        activity.pausePlayback()
        val timeRange = effectData.getAtTimeRange()
        activity.shortVideoEditor.seekTo((timeRange.getStartTime() * 1000).toInt())
        if (activity.sdkManager.getAllMediaEffects().isEmpty()) activity.effectListAdapter.setDeletable(false)
    }
}
