/*
 * Stores a view's last click time as a view tag, defaulting to zero.
 */
package com.talratro.view.widget

import android.view.View

var <T : View> T.lastClickTime: Long
    set(value) = setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0L
