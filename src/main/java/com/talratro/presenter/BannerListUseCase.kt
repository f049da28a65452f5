/*
 * Fetches the banner list from AccountRepository. It passes no arguments, so it needs no setup
 * before execute.
 */
package com.talratro.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.network.result.BannerListResult
import com.talratro.repository.AccountRepository

import io.reactivex.Observable

class BannerListUseCase: UseCase<BannerListResult>() {
    private val  api = AccountRepository()


    override fun buildUseCaseObservable(): Observable<BannerListResult> {
        return api.getBannerList()
    }
}
