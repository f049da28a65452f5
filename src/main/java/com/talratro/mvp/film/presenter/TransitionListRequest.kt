/*
 * Has no setters; building the observable always calls getTransitionMovie with the fixed argument
 * 0.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.TransitionListResult
import io.reactivex.Observable

class TransitionListRequest : UseCase<TransitionListResult>() {
    private val api = MovieRepository()

    override fun buildUseCaseObservable(): Observable<TransitionListResult> {
        return api.getTransitionMovie(0)
    }
}
