/*
 * Stores comment text and a target id and passes both to commentMovie.
 */
package com.talratro.mvp.film.presenter

import base.network.bean.result.CommonResult
import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import io.reactivex.Observable

class CommentPostRequest : UseCase<CommonResult>() {
    private var targetId: Long = 0
    private val api = MovieRepository()
    private var content: String = ""

    fun setComment(content: String, targetId: Long) {
        this.content = content
        // The fields are read only in buildUseCaseObservable, so setComment must run first or an
        // empty string and id 0 are sent.
        this.targetId = targetId
    }

    override fun buildUseCaseObservable(): Observable<CommonResult> {
        return api.commentMovie(content, targetId)
    }
}
