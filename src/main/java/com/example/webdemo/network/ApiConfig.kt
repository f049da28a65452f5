package com.example.webdemo.network

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration

/**
 * Base URLs of the backend, from the system property api.base.url (default http://localhost:8080/),
 * and of its media files, from media.base.url.
 */
object ApiConfig {
    fun getBaseUrl(): String = System.getProperty("api.base.url", "http://localhost:8080/")

    fun baseUrl() = getBaseUrl()

    fun getHtmlBaseUrl() = getBaseUrl() + "html/"

    fun getAppBaseUrl() = getBaseUrl() + "app/"

    private val mediaHost = Regex("^https?://[^/]+/")

    /** A media file's URL; the setting media.base.url, where set, stands in for its host. */
    fun media(url: String): String =
        System.getProperty("media.base.url")?.let { url.replaceFirst(mediaHost, it) } ?: url

    /** Qiniu's upload configuration; the setting upload.host (host:port), where set, is the upload host. */
    fun uploadConfiguration(): Configuration = Configuration.Builder().apply {
        System.getProperty("upload.host")?.let { zone(FixedZone(arrayOf(it))).useHttps(false) }
    }.build()
}
