package com.talratro.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.network.result.UserResult
import com.talratro.repository.AccountRepository

import com.google.gson.JsonObject

import io.reactivex.Observable

class LoginUseCase: UseCase<UserResult>() {
    private val  api = AccountRepository()

    private val params = JsonObject()

    fun setLoginFields(captcha: String, loginMethod: String, mobile: String,  unionid: String) {
        params.addProperty("captcha", captcha)
        params.addProperty("loginMethod", loginMethod)
        params.addProperty("mobile", mobile)
        params.addProperty("unionid", unionid)
    }

    /**
     * 密码登录特有字段
     */
    fun setPassword(password: String) {
        params.addProperty("password", password)
    }


    override fun buildUseCaseObservable2(): Observable<UserResult> {
        return api.loginWithBody(toRequestBody(params))
    }

}
