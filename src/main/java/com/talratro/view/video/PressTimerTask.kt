/*
 * Timer callback that fires after the hold delay and hands the effect over to the UI thread.
 */
package com.talratro.view.video

import java.util.TimerTask

internal class PressTimerTask(val listener: EffectTouchListener, val magicCode: String, val index: Int) : TimerTask() {

    override fun run() {
        listener.activity.runOnUiThread(PressRunnable(this))
    }
}
