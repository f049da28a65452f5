/*
 * Takes no parameters; building the observable returns the repository's getMovieSortList stream
 * directly.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.SortListResult
import io.reactivex.Observable

class SortListRequest : UseCase<SortListResult>() {
    private val api = MovieRepository()

    override fun buildUseCaseObservable(): Observable<SortListResult> {
        return api.getMovieSortList()
    }
}
