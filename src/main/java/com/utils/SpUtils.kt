/*
 * Wraps the app's private SharedPreferences files, with the file named on each call. Writes are
 * queued with apply rather than committed synchronously. init must run before any other call
 * because the context is a lateinit field. It keeps the application context, so no activity is
 * held.
 */
package com.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences helpers; the last argument names the prefs file.
 */
object SpUtils {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private fun prefs(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A stored null comes back as null from getString; the elvis falls back to defValue, so the
     * result is never null.
     */
    fun getString(key: String, defValue: String, name: String): String = prefs(name).getString(key, defValue) ?: defValue

    fun getBoolean(key: String, defValue: Boolean, name: String) = prefs(name).getBoolean(key, defValue)

    fun getLong(key: String, defValue: Long, name: String) = prefs(name).getLong(key, defValue)

    fun put(key: String, value: Any?, name: String) {
        val editor = prefs(name).edit()
        // Only Long, Int, Float and Boolean get typed puts; any other value goes through the
        // String? cast, so it must be a String or null.
        when (value) {
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }

    fun putString(key: String, value: String?, name: String) = put(key, value, name)

    fun putBoolean(key: String, value: Boolean, name: String) = put(key, value, name)

    /** Clears the whole prefs file [name]. */
    fun remove(name: String) = prefs(name).edit().clear().apply()
}
