/*
 * Fetches app info for a location from AccountRepository. setCoordinates must be called before
 * execute: both coordinates are lateinit and are read when execute builds the request, so skipping
 * it makes execute throw.
 */
package com.talratro.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.network.result.AppInfoResult
import com.talratro.repository.AccountRepository

import io.reactivex.Observable

class AppInfoUseCase: UseCase<AppInfoResult>() {
    private val  api = AccountRepository()
    private lateinit var longitude: String
    private lateinit var latitude: String


    fun setCoordinates(longitude: String, latitude: String) {
        this.longitude = longitude
        this.latitude = latitude
    }

    override fun buildUseCaseObservable(): Observable<AppInfoResult> {
        return api.getAppInfo(longitude, latitude)
    }
}
