/*
 * Fills a Gson JsonObject through setSearchParams and the optional setTypeFilter, then sends it
 * through toRequestBody to getMovieList when the observable is built.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.MovieListResult
import com.google.gson.JsonObject
import io.reactivex.Observable

class MovieSearchRequest : UseCase<MovieListResult>() {
    private val api = MovieRepository()
    /**
     * Keys are added or replaced but never removed, so a nonzero userId from an earlier
     * setSearchParams call stays in place when a later call passes 0.
     */
    private var params = JsonObject()

    fun setSearchParams(pageIndex: Int, pageSize: Int, movieStatus: Int, movieName: String, userId: Int) {
        params.addProperty("pageIndex", pageIndex)
        params.addProperty("pageSize", pageSize)
        params.addProperty("movieStatus", movieStatus)
        params.addProperty("movieName", movieName)
        // A userId of 0 means no user filter
        if (userId != 0) {
            params.addProperty("userId", userId)
        }
    }

    /**
     * If this is never called, movieTypeId and movieClazzId are left out of the body rather than
     * sent as 0.
     */
    fun setTypeFilter(movieTypeId: Int, movieClazzId: Int) {
        params.addProperty("movieTypeId", movieTypeId)
        params.addProperty("movieClazzId", movieClazzId)
    }

    override fun buildUseCaseObservable(): Observable<MovieListResult> {
        return api.getMovieList(toRequestBody(params))
    }
}
