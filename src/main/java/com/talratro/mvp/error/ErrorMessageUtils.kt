package com.talratro.mvp.error

import android.content.Context
import java.io.IOException

/**
 * The message a screen shows for a failed request.
 */
object ErrorMessageUtils {

    /**
     * A fixed text when the network failed; otherwise the exception's message, which for a
     * refused request is the server's own.
     */
    fun getErrorMessage(context: Context, error: Exception): String? {
        return when (error) {
            is IOException -> "网络连接失败，请稍后重试"
            else -> error.message
        }
    }
}
