/*
 * Sends an account, captcha and password to AccountRepository.loginWithPassword and yields a
 * UserResult.
 */
package com.talratro.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.network.result.UserResult
import com.talratro.repository.AccountRepository

import io.reactivex.Observable

// Registers a new account (the register endpoint); RegisterEmailActivity runs it.
class ForgetPasswordUseCase: UseCase<UserResult>() {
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
     * setCredentials must come first. The lateinit fields are read here, synchronously within
     * execute, so an unset field throws from execute instead of reaching onError.
     */
    override fun buildUseCaseObservable(): Observable<UserResult> {
        return api.loginWithPassword(mAccount, mCaptCha, mPassword)
    }
}
