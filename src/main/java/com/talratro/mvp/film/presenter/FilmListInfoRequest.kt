/*
 * Fetches list info for the id given to setListId by calling getFilmListInfo; the id is read when
 * the observable is built and is 0 until set.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.FilmListInfoResult
import io.reactivex.Observable

class FilmListInfoRequest : UseCase<FilmListInfoResult>() {
    private var listId: Long = 0
    private val api = MovieRepository()

    fun setListId(listId: Long) {
        this.listId = listId
    }

    override fun buildUseCaseObservable(): Observable<FilmListInfoResult> {
        return api.getFilmListInfo(listId)
    }
}
