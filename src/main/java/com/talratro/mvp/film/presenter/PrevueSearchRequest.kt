/*
 * Fills a Gson JsonObject through setSearchParams and setSortParams and sends it through
 * toRequestBody to getPrevueList when the observable is built.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.PrevueListResult
import com.google.gson.JsonObject
import io.reactivex.Observable

class PrevueSearchRequest : UseCase<PrevueListResult>() {
    private val api = MovieRepository()
    /**
     * Keys are added or replaced but never removed, so a nonzero userId from an earlier call
     * survives a later call that passes 0.
     */
    private var params = JsonObject()

    fun setSearchParams(pageIndex: Int, pageSize: Int, prevueName: String, userId: Int) {
        params.addProperty("pageIndex", pageIndex)
        params.addProperty("pageSize", pageSize)
        params.addProperty("prevueName", prevueName)
        // A userId of 0 means no user filter
        if (userId != 0) {
            params.addProperty("userId", userId)
        }
    }

    /**
     * Either argument may be null, and Gson's addProperty stores a null string as a JSON null
     * member instead of skipping the key.
     */
    fun setSortParams(isRecommend: String?, sortType: String?) {
        params.addProperty("isRecommend", isRecommend)
        params.addProperty("sortType", sortType)
    }

    override fun buildUseCaseObservable(): Observable<PrevueListResult> {
        return api.getPrevueList(toRequestBody(params))
    }
}
