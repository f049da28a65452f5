/*
 * Requests a captcha through AccountRepository.sendCaptcha with a mobile number, an email and a
 * captcha type.
 */
package com.talratro.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.AccountRepository

import base.network.bean.result.CommonResult

import io.reactivex.Observable

class SendCaptchaUseCase: UseCase<CommonResult>() {
    private val  api = AccountRepository()

    /**
     * All three fields have defaults, so execute works without any setter. An unset contact goes
     * out as an empty string, and captchaType stays "1" unless setCaptcha changes it.
     */
    private var mobile: String = ""
    private var email: String = ""
    private var captchaType: String = "1"

    fun setCaptcha(captcha: String) {
        this.captchaType = captcha
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setMobile(mobile: String) {
        this.mobile = mobile
    }

    override fun buildUseCaseObservable(): Observable<CommonResult> {
        return api.sendCaptcha(mobile, email, captchaType)
    }
}
