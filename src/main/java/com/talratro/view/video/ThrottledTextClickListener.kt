/*
 * Passes a click on the given view to the activity's onCoverClick, skipping clicks within interval
 * ms of the last accepted one unless the view is Checkable; the view must be a TextView.
 */
package com.talratro.view.video

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.talratro.view.widget.lastClickTime

class ThrottledTextClickListener(
    private val view: View,
    private val interval: Long,
    private val activity: VideoUploadActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val thisClickTime: Long = System.currentTimeMillis()
        if (thisClickTime - view.lastClickTime > interval || (view is Checkable)) {
            view.lastClickTime = thisClickTime
            (view as TextView)
            activity.onCoverClick()
        }
    }
}
