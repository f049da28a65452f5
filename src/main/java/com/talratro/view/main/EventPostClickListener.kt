/*
 * Posts ValueHolder(0) on the default EventBus on every click, for its subscribers to handle.
 */
package com.talratro.view.main

import android.view.View
import com.talratro.ValueHolder
import org.greenrobot.eventbus.EventBus

internal object EventPostClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        EventBus.getDefault().post(ValueHolder(0))
    }
}
