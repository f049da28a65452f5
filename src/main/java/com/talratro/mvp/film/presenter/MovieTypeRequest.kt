/*
 * Passes the type id and movie id from setParams, in that order, to the repository's collectMusic
 * call when the observable is built; both default to 0.
 */
package com.talratro.mvp.film.presenter

import base.network.bean.result.CommonResult
import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import io.reactivex.Observable

class MovieTypeRequest : UseCase<CommonResult>() {
    private var typeId: Int = 0
    private var movieId: Long = 0
    private val api = MovieRepository()

    fun setParams(typeId: Int, movieId: Long) {
        this.typeId = typeId
        this.movieId = movieId
    }

    override fun buildUseCaseObservable(): Observable<CommonResult> {
        return api.collectMusic(typeId, movieId)
    }
}
