/*
 * Declares account and app-level endpoints for Retrofit: registration, login, password reset and
 * captcha sending under the oauth path, plus splash, banners and app info under the system path.
 * Each returns an Observable of its parsed result.
 */
package com.talratro.api

import com.talratro.network.result.AppInfoResult
import com.talratro.network.result.BannerListResult
import com.talratro.network.result.SplashResult
import com.talratro.network.result.UserResult

import base.network.bean.result.CommonResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SystemApi {

    // 注册用户账户
    @FormUrlEncoded
    @POST("oauth/oauth-rest/register")
    fun register(@Query("account") account: String, @Query("captcha") captcha: String, @Field("password") password: String)
            : Observable<UserResult>

    // 登录
    @POST("oauth/oauth-rest/login")
    fun login(@Body body: RequestBody): Observable<UserResult>

    // 忘记密码
    @FormUrlEncoded
    @POST("oauth/oauth-rest/forget-password")
    fun forgetPassword(@Query("account") account: String, @Query("captcha") captcha: String, @Field("password") password: String)
            : Observable<CommonResult>

    // 发送验证码
    @POST("oauth/oauth-rest/send-captcha")
    fun sendCaptcha(@Query("mobile") mobile: String, @Query("email") email: String, @Query("captchaType") captchaType: String)
            : Observable<CommonResult>



    @GET("system/system-rest/splash-show")
    fun getSplash()
            : Observable<SplashResult>

    // banner列表
    @POST("system/system-rest/banner-list")
    fun getBannerList(@Query("bannerType") bannerType: Int)
            :Observable<BannerListResult>

    // app信息
    @GET("system/system-rest/ame-app-info")
    fun getAppInfo(@Query("longitude") longitude: String, @Query("latitude") latitude: String)
            :Observable<AppInfoResult>

}
