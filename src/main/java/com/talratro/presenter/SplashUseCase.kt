/*
 * Fetches the splash-screen data from AccountRepository. It takes no parameters, so execute can
 * run without setup.
 */
package com.talratro.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.network.result.SplashResult
import com.talratro.repository.AccountRepository

import io.reactivex.Observable

class SplashUseCase: UseCase<SplashResult>() {
    private val api = AccountRepository()

    override fun buildUseCaseObservable(): Observable<SplashResult> {
        return api.getSplashInfo()
    }
}
