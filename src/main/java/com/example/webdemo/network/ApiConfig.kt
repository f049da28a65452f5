package com.example.webdemo.network

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration

/**
 * Base URLs of the backend, from the system property api.base.url (default http://localhost:8080/).
 */
object ApiConfig {
    fun getBaseUrl(): String = System.getProperty("api.base.url", "http://localhost:8080/")

    fun baseUrl() = getBaseUrl()

    fun getHtmlBaseUrl() = getBaseUrl() + "html/"

    fun getAppBaseUrl() = getBaseUrl() + "app/"

    /** Qiniu upload settings: uploads go to the host:port of the system property upload.host, else to the zone Qiniu finds for the bucket. */
    fun uploadConfig(): Configuration = Configuration.Builder().zone(System.getProperty("upload.host")?.let { FixedZone(arrayOf(it)) }).build()
}
