/*
 * Stores a movie id and an order type and passes them to the repository's createMovieOrder call
 * when the observable is built.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.OrderMovieResult
import io.reactivex.Observable

class OrderMovieCancelRequest : UseCase<OrderMovieResult>() {
    private var movieId: Long = 0
    private val api = MovieRepository()
    private var orderType = 1

    fun setOrder(movieId: Long, orderType: Int) {
        this.movieId = movieId
        this.orderType = orderType
    }

    override fun buildUseCaseObservable(): Observable<OrderMovieResult> {
        // The third argument is always 1; only movieId and orderType come from setOrder.
        return api.createMovieOrder(movieId, orderType, 1)
    }
}
