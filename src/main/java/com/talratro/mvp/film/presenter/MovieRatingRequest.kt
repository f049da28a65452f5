package com.talratro.mvp.film.presenter

import base.network.bean.result.CommonResult
import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import io.reactivex.Observable

class MovieRatingRequest : UseCase<CommonResult>() {
    private var movieId: Long = 0
    private val api = MovieRepository()

    fun setMovieId(movieId: Long) {
        this.movieId = movieId
    }

    override fun buildUseCaseObservable(): Observable<CommonResult> {
        // Calls deletePrevueComment with movieId as the id, which is 0 until setMovieId sets it.
        return api.deletePrevueComment(movieId)
    }
}
