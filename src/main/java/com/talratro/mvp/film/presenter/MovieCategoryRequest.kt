/*
 * Passes the type id and movie id stored by setParams to the repository's likePrevue call when the
 * observable is built; both are 0 until setParams runs.
 */
package com.talratro.mvp.film.presenter

import base.network.bean.result.CommonResult
import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import io.reactivex.Observable

class MovieCategoryRequest : UseCase<CommonResult>() {
    private var typeId: Int = 0
    private var movieId: Long = 0
    private val api = MovieRepository()

    fun setParams(typeId: Int, movieId: Long) {
        this.typeId = typeId
        this.movieId = movieId
    }

    override fun buildUseCaseObservable(): Observable<CommonResult> {
        return api.likePrevue(typeId, movieId)
    }
}
