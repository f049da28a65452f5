package com.talratro.mvp.error

import android.content.Context
import com.example.webdemo.exception.ResponseException
import java.io.IOException

/**
 * The message a screen shows for a failed request.
 */
object ErrorMessageUtils {

    /**
     * The server's own message for a refused request; a fixed text when the network failed;
     * otherwise the exception's message.
     */
    fun getErrorMessage(context: Context, error: Exception): String? {
        return when (error) {
            is ResponseException -> error.message
            is IOException -> "网络连接失败，请稍后重试"
            else -> error.message
        }
    }
}
