/*
 * Stores a movie id and an order type from setOrder and passes them to payMovie when the
 * observable is built.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.OrderMovieResult
import io.reactivex.Observable

class OrderMovieRequest : UseCase<OrderMovieResult>() {
    private var movieId: Long = 0
    private val api = MovieRepository()
    /**
     * This defaults to 1, so building without calling setOrder sends order type 1 with movie id 0,
     * and the third payMovie argument is fixed at 1.
     */
    private var orderType = 1

    fun setOrder(movieId: Long, orderType: Int) {
        this.movieId = movieId
        this.orderType = orderType
    }

    override fun buildUseCaseObservable(): Observable<OrderMovieResult> {
        return api.payMovie(movieId, orderType, 1)
    }
}
