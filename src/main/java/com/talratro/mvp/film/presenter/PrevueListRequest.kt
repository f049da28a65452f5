/*
 * Holds paging values and a movie id from setParams and passes them to the repository's
 * getLikedPrevueList when the observable is built; any unset value is sent as 0.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.PrevueListResult
import io.reactivex.Observable

class PrevueListRequest : UseCase<PrevueListResult>() {
    private var pageIndex: Int = 0
    private var pageSize: Int = 0
    private var movieId: Long = 0
    private val api = MovieRepository()

    fun setParams(pageIndex: Int, pageSize: Int, movieId: Long) {
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.movieId = movieId
    }

    override fun buildUseCaseObservable(): Observable<PrevueListResult> {
        return api.getLikedPrevueList(pageIndex, pageSize, movieId)
    }
}
