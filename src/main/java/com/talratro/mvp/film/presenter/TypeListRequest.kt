/*
 * Takes no parameters; building the observable returns the repository's getMovieTypeList stream
 * directly.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.TypeListResult
import io.reactivex.Observable

class TypeListRequest : UseCase<TypeListResult>() {
    private val api = MovieRepository()

    override fun buildUseCaseObservable(): Observable<TypeListResult> {
        return api.getMovieTypeList()
    }
}
