package com.example.webdemo.network

/**
 * Base URLs of the backend, from the system property api.base.url (default http://localhost:8080/).
 */
object ApiConfig {
    fun getBaseUrl(): String = System.getProperty("api.base.url", "http://localhost:8080/")

    fun baseUrl() = getBaseUrl()

    fun getHtmlBaseUrl() = getBaseUrl() + "html/"

    fun getAppBaseUrl() = getBaseUrl() + "app/"
}
