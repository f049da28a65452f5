/*
 * Reads the account name, id, profile flag and access token through SpUtils on every call, with
 * nothing cached. Missing values yield "", 0L or an incomplete profile.
 */
package com.talratro.util

import android.text.TextUtils
import com.utils.SpUtils

object AccountPrefs {

    val username: String
        get() = SpUtils.getString("username", "","account")

    /**
     * JvmName avoids a JVM clash with the getter generated for the username property.
     */
    @JvmName("usernameValue")
    fun getUsername() = username

    fun isProfileIncomplete(): Boolean =
        !SpUtils.getBoolean("complete", false,"account")

    val userId: Long
        get() = SpUtils.getLong( "userId", 0L,"account")

    @JvmName("userIdValue")
    fun getUserId() = userId

    fun isLoggedIn(): Boolean =
        !TextUtils.isEmpty(SpUtils.getString("access_token", "","account"))
}
