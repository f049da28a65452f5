/*
 * Fetches a MovieResult through getMovieInfo, not getMovieDetail, using the movie id stored by
 * setMovieId; the id is read at build time and defaults to 0.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.MovieResult
import io.reactivex.Observable

class MovieExtraRequest : UseCase<MovieResult>() {
    private var movieId: Long = 0
    private val api = MovieRepository()

    fun setMovieId(movieId: Long) {
        this.movieId = movieId
    }

    override fun buildUseCaseObservable(): Observable<MovieResult> {
        return api.getMovieInfo(movieId)
    }
}
