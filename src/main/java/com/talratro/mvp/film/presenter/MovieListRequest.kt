/*
 * Holds paging values and a category id from setParams and passes them to the repository's
 * getCollectMovieList when the observable is built.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.MovieListResult
import io.reactivex.Observable

class MovieListRequest : UseCase<MovieListResult>() {
    private var pageIndex: Int = 0
    private var pageSize: Int = 0
    private var categoryId: Long = 0
    private val api = MovieRepository()

    /**
     * These values are sent as separate arguments rather than in a JSON body, and any value left
     * unset is sent as 0.
     */
    fun setParams(pageIndex: Int, pageSize: Int, categoryId: Long) {
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.categoryId = categoryId
    }

    override fun buildUseCaseObservable(): Observable<MovieListResult> {
        return api.getCollectMovieList(pageIndex, pageSize, categoryId)
    }
}
