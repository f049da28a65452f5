/*
 * Posts a ValueHolder carrying 0 to the default EventBus whenever the view is clicked.
 */
package com.talratro.view.main

import android.view.View
import com.talratro.ValueHolder
import org.greenrobot.eventbus.EventBus

internal object RefreshClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventBus.getDefault().post(ValueHolder(0))
    }
}
