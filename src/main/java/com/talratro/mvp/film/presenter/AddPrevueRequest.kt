/*
 * Sends a movie's prevue fields as one JSON body: setPrevue fills a Gson JsonObject, and
 * buildUseCaseObservable passes it through toRequestBody to savePrevue.
 */
package com.talratro.mvp.film.presenter

import base.network.bean.result.CommonResult
import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.google.gson.JsonObject
import io.reactivex.Observable

class AddPrevueRequest : UseCase<CommonResult>() {
    private val api = MovieRepository()
    private var params = JsonObject()

    fun setPrevue(movieId: Long, url: String, cover: String, title: String) {
        params.addProperty("movieId", movieId)
        params.addProperty("url", url)
        params.addProperty("cover", cover)
        // The title is sent under the key prevueName, and a second setPrevue call overwrites all
        // four keys.
        params.addProperty("prevueName", title)
    }

    override fun buildUseCaseObservable(): Observable<CommonResult> {
        return api.savePrevue(toRequestBody(params))
    }
}
