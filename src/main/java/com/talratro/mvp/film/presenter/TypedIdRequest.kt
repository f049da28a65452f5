/*
 * Stores a type and an id from setTypeAndId and passes them, in that order, to the repository's
 * collectMovie call when the observable is built; both are 0 until set.
 */
package com.talratro.mvp.film.presenter

import base.network.bean.result.CommonResult
import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import io.reactivex.Observable

class TypedIdRequest : UseCase<CommonResult>() {
    private var type: Int = 0
    private var id: Long = 0
    private val api = MovieRepository()

    fun setTypeAndId(type: Int, id: Long) {
        this.type = type
        this.id = id
    }

    override fun buildUseCaseObservable(): Observable<CommonResult> {
        return api.collectMovie(type, id)
    }
}
