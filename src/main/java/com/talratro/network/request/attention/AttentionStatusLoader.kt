/*
 * Sends an attention status for another user. setParams stores the status value and the target
 * user id, and buildUseCaseObservable hands both to UserRepository.setAttention.
 */
package com.talratro.network.request.attention

import com.talratro.repository.UserRepository
import com.talratro.mvp.film.UseCase

import base.network.bean.result.CommonResult

import io.reactivex.Observable

class AttentionStatusLoader : UseCase<CommonResult>()
{
    private val repository: UserRepository

    private var attentionStatus: Int = 0

    private var attentionUserId: Long = 0

    init
    {
        repository = UserRepository()
    }

    fun setParams(attentionStatus: Int, attentionUserId: Long)
    {
        this.attentionStatus = attentionStatus
        this.attentionUserId = attentionUserId
    }

    /**
     * If setParams was never called, both the status and the user id are sent as zero.
     */
    override fun buildUseCaseObservable(): Observable<CommonResult>
    {
        return repository.setAttention(attentionStatus, attentionUserId)
    }
}
