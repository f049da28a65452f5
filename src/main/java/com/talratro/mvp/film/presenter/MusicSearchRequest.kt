/*
 * Puts paging values and a music name into a Gson JsonObject and sends it through toRequestBody to
 * getMusicList when the observable is built.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.MusicListResult
import com.google.gson.JsonObject
import io.reactivex.Observable

class MusicSearchRequest : UseCase<MusicListResult>() {
    private val api = MovieRepository()
    private var params = JsonObject()

    /**
     * Calling this again replaces all three keys, because addProperty overwrites an existing name.
     */
    fun setSearchParams(pageIndex: Int, pageSize: Int, musicName: String) {
        params.addProperty("pageIndex", pageIndex)
        params.addProperty("pageSize", pageSize)
        params.addProperty("musicName", musicName)
    }

    override fun buildUseCaseObservable(): Observable<MusicListResult> {
        return api.getMusicList(toRequestBody(params))
    }
}
