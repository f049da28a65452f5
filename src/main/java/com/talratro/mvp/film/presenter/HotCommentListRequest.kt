/*
 * Holds a target id, a page index and a page size from setParams and passes them, read at build
 * time, to the repository's getCommentList2; any value left unset is sent as 0.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.CommentListResult
import io.reactivex.Observable

class HotCommentListRequest : UseCase<CommentListResult>() {
    private var targetId: Long = 0
    private var pageIndex: Int = 0
    private var pageSize: Int = 0
    private val api = MovieRepository()

    fun setParams(targetId: Long, pageIndex: Int, pageSize: Int) {
        this.targetId = targetId
        this.pageIndex = pageIndex
        this.pageSize = pageSize
    }

    override fun buildUseCaseObservable(): Observable<CommentListResult> {
        return api.getCommentList2(targetId, pageIndex, pageSize)
    }
}
