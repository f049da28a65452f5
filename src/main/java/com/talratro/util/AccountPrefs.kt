package com.talratro.util

import android.text.TextUtils
import com.utils.SpUtils

/**
 * Every property reads the "account" preferences on each access; nothing is cached.
 */
object AccountPrefs {

    val username: String
        get() = SpUtils.getString("username", "","account")

    val isProfileIncomplete: Boolean
        get() = !SpUtils.getBoolean("complete", false,"account")

    val userId: Long
        get() = SpUtils.getLong( "userId", 0L,"account")

    val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(SpUtils.getString("access_token", "","account"))
}
