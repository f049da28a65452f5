/*
 * Stores reply text and a target id and passes both to the repository's commentPrevue call when
 * the observable is built.
 */
package com.talratro.mvp.film.presenter

import base.network.bean.result.CommonResult
import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import io.reactivex.Observable

class ReplyPostRequest : UseCase<CommonResult>() {
    private var targetId: Long = 0
    private val api = MovieRepository()
    private var content: String = ""

    fun setReply(content: String, targetId: Long) {
        this.content = content
        // Until setReply runs, an empty string and id 0 are what gets sent.
        this.targetId = targetId
    }

    override fun buildUseCaseObservable(): Observable<CommonResult> {
        return api.commentPrevue(content, targetId)
    }
}
