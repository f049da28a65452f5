/*
 * Wraps the account and app-level calls of SystemApi. Each method calls one endpoint and passes
 * the returned Observable through RepositoryUtils.extractData, so callers receive the typed result
 * named in the signature. Arguments go to the endpoint unchanged, with no checks here.
 */
package com.talratro.repository

import com.talratro.api.SystemApi
import com.talratro.network.result.AppInfoResult
import com.talratro.network.result.BannerListResult
import com.talratro.network.result.SplashResult
import com.talratro.network.result.UserResult
import com.example.webdemo.network.NetworkClient

import base.network.bean.result.CommonResult
import base.common.network.util.RepositoryUtils

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Description : Handle requests of login, registration.
 */
class AccountRepository
{
    // Initialized on construction by calling create on the NetworkClient instance, so each new
    // AccountRepository repeats that call.
    private val api = NetworkClient.getInstance().create(SystemApi::class.java)

    /**
     * 发送验证码
     */
    fun sendCaptcha(mobile: String, email: String, captchaType: String): Observable<CommonResult>
    {
        return RepositoryUtils.extractData(api.sendCaptcha(mobile, email, captchaType))
    }

    /**
     * 登录/注册
     */
    fun loginWithPassword(account: String, captcha: String, password: String): Observable<UserResult>
    {
        return RepositoryUtils.extractData(api.register(account, captcha, password))
    }

    fun loginWithBody(requestBody: RequestBody): Observable<UserResult>
    {
        // Takes a body built by the caller, unlike loginWithPassword, which passes three separate
        // fields.
        return RepositoryUtils.extractData(api.login(requestBody))
    }

    fun registerAccount(account: String, captcha: String, password: String): Observable<CommonResult>
    {
        return RepositoryUtils.extractData(api.forgetPassword(account, captcha, password))
    }

    fun getAppInfo(longitude: String, latitude: String): Observable<AppInfoResult>
    {
        // Coordinates are passed as strings, so any formatting or validation is left to the
        // caller.
        return RepositoryUtils.extractData(api.getAppInfo(longitude, latitude))
    }

    /**
     * 获取开屏视频
     */
    fun getSplashInfo(): Observable<SplashResult>
    {
        return RepositoryUtils.extractData(api.getSplash())
    }

    /**
     * 获取广告列表
     */
    fun getBannerList(): Observable<BannerListResult>
    {
        // Always sends the fixed argument 1, so callers cannot request with any other value.
        return RepositoryUtils.extractData(api.getBannerList(1))
    }
}
