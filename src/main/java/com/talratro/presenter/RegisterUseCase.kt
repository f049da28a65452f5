/*
 * Sends an account, captcha and password to AccountRepository.registerAccount and yields a
 * CommonResult.
 */
package com.talratro.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.AccountRepository

import base.network.bean.result.CommonResult

import io.reactivex.Observable

// Sets a new password (the forget-password endpoint); ForgetPasswordActivity runs it.
class RegisterUseCase: UseCase<CommonResult>() {
    private val  api = AccountRepository()

    private lateinit var mAccount: String
    private lateinit var mCaptCha: String
    private lateinit var mPassword: String

    fun setCredentials(account: String, captcha: String, password: String) {
        this.mAccount = account
        this.mCaptCha = captcha
        this.mPassword = password
    }

    /**
     * The three lateinit fields are read when execute calls this method. setCredentials must run
     * first or execute throws, and values set afterwards affect only later runs.
     */
    override fun buildUseCaseObservable(): Observable<CommonResult> {
        return api.registerAccount(mAccount, mCaptCha, mPassword)
    }
}
