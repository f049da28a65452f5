/*
 * Passes the movie id from setMovieId to the repository's deleteMovieComment call when the
 * observable is built; the id is 0 if it is never set.
 */
package com.talratro.mvp.film.presenter

import base.network.bean.result.CommonResult
import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import io.reactivex.Observable

class MovieCheckRequest : UseCase<CommonResult>() {
    private var movieId: Long = 0
    private val api = MovieRepository()

    fun setMovieId(movieId: Long) {
        this.movieId = movieId
    }

    override fun buildUseCaseObservable(): Observable<CommonResult> {
        return api.deleteMovieComment(movieId)
    }
}
