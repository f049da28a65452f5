/*
 * Fetches a MovieResult through getMovieDetail for the movie id given to setMovieId; the id is
 * read only when the observable is built and is 0 until set.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.MovieResult
import io.reactivex.Observable

class MovieDetailRequest : UseCase<MovieResult>() {
    private var movieId: Long = 0
    private val api = MovieRepository()

    fun setMovieId(movieId: Long) {
        this.movieId = movieId
    }

    override fun buildUseCaseObservable(): Observable<MovieResult> {
        return api.getMovieDetail(movieId)
    }
}
