/*
 * Loads one page of a user's attention list. setParams stores the user id, list type and paging
 * values, and buildUseCaseObservable forwards them unchanged to a UserRepository created in init.
 */
package com.talratro.network.request.attention

import com.talratro.repository.UserRepository
import com.talratro.mvp.film.UseCase
import com.talratro.network.result.AttentListResult

import io.reactivex.Observable

class AttentListLoader : UseCase<AttentListResult>()
{
    private val repository: UserRepository

    private var userId: Long = 0

    private var attentType: Int = 0

    private var pageIndex: Int = 0

    private var pageSize: Int = 0

    init
    {
        repository = UserRepository()
    }

    fun setParams(userId: Long, attentType: Int, pageIndex: Int, pageSize: Int)
    {
        this.userId = userId
        this.attentType = attentType
        this.pageIndex = pageIndex
        this.pageSize = pageSize
    }

    /**
     * The fields are read only at build time, so setParams must run first; otherwise all four
     * values go out as zero.
     */
    override fun buildUseCaseObservable(): Observable<AttentListResult>
    {
        return repository.getAttentList(userId, attentType, pageIndex, pageSize)
    }
}
