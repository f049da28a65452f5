package com.talratro.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.network.result.UserResult
import com.talratro.repository.AccountRepository

import com.google.gson.JsonObject

import io.reactivex.Observable

class LoginUseCase: UseCase<UserResult>() {
    private val  api = AccountRepository()

    private val params = JsonObject()

    // Parameter names as the callers name them: the account (phone or email) goes out as "mobile",
    // the fourth value (the WeChat unionid) as "unionid".
    fun setLoginFields(captcha: String, loginType: String, username: String,  mobile: String) {
        params.addProperty("captcha", captcha)
        params.addProperty("loginMethod", loginType)
        params.addProperty("mobile", username)
        params.addProperty("unionid", mobile)
    }

    /**
     * 密码登录特有字段
     */
    fun setPassword(password: String) {
        params.addProperty("password", password)
    }


    override fun buildUseCaseObservable(): Observable<UserResult> {
        return api.loginWithBody(toRequestBody(params))
    }

}
