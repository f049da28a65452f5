/*
 * Applies the pending hold effect on the UI thread.
 */
package com.talratro.view.video

internal class PressRunnable constructor(private val task: PressTimerTask) : Runnable {

    override fun run() {
        task.listener.applyEffect(task.magicCode, task.index)
    }
}
