/*
 * Holds paging values and a message type from setParams and passes them to getMessageList in that
 * order when the observable is built.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.MessageListResult
import io.reactivex.Observable

class MessageListRequest : UseCase<MessageListResult>() {
    private var pageIndex: Int = 0
    private var pageSize: Int = 0
    private var messageType: Int = 0
    private val api = MovieRepository()

    /**
     * The argument order is pageIndex, pageSize, messageType, which matches the repository call;
     * any value not set stays 0.
     */
    fun setParams(pageIndex: Int, pageSize: Int, messageType: Int) {
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.messageType = messageType
    }

    override fun buildUseCaseObservable(): Observable<MessageListResult> {
        return api.getMessageList(pageIndex, pageSize, messageType)
    }
}
