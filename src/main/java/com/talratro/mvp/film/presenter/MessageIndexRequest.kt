/*
 * Takes no parameters: building the observable just returns the repository's getMessageIndex
 * stream.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.MessageIndexResult
import io.reactivex.Observable

class MessageIndexRequest : UseCase<MessageIndexResult>() {
    private val api = MovieRepository()

    override fun buildUseCaseObservable(): Observable<MessageIndexResult> {
        return api.getMessageIndex()
    }
}
