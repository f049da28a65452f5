package com.talratro.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.network.result.BannerListResult
import com.talratro.repository.AccountRepository

import io.reactivex.m

class BannerListUseCase: UseCase<BannerListResult>() {
    private val  api = AccountRepository()


    override fun buildUseCaseObservable2(): m<BannerListResult> {
        return api.getBannerList()
    }
}
