/*
 * Holds a page index and page size from setPaging and requests that page through
 * getCollectMusicList when the observable is built; both values are 0 until setPaging runs.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.MusicListResult
import io.reactivex.Observable

class MusicPageRequest : UseCase<MusicListResult>() {
    private var pageIndex: Int = 0
    private var pageSize: Int = 0
    private val api = MovieRepository()

    fun setPaging(pageIndex: Int, pageSize: Int) {
        this.pageIndex = pageIndex
        this.pageSize = pageSize
    }

    override fun buildUseCaseObservable(): Observable<MusicListResult> {
        return api.getCollectMusicList(pageIndex, pageSize)
    }
}
