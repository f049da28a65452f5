/*
 * Builds one shared Retrofit instance that getInstance returns. It is built on the first call,
 * from ApiConfig's base URL at that moment, with Gson bodies and RxJava2 call types, so a later
 * change to api.base.url has no effect on it.
 */
package com.example.webdemo.network

import com.utils.SpUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkClient {
    /**
     * The Kotlin lazy delegate is synchronized by default, so concurrent first calls still build
     * one client; the interceptor reads the stored token on each request, so a login after the
     * build is still sent.
     */
    private val retrofit: Retrofit by lazy {
        // The saved login token goes with every call as the header "token".
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("token", SpUtils.getString("access_token", "", "account")).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(ApiConfig.getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun getInstance(): Retrofit = retrofit
}
