/*
 * Fetches one user's info. setUserId stores the id, and buildUseCaseObservable asks
 * UserRepository.getUserInfo for it, sending 0 if no id was set.
 */
package com.talratro.network.request.attention

import com.talratro.repository.UserRepository
import com.talratro.mvp.film.UseCase
import com.talratro.network.result.UserInfoResult

import io.reactivex.Observable

class UserInfoLoader : UseCase<UserInfoResult>()
{
    private val repository: UserRepository

    private var userId: Long = 0

    init
    {
        repository = UserRepository()
    }

    fun setUserId(userId: Long)
    {
        this.userId = userId
    }

    override fun buildUseCaseObservable(): Observable<UserInfoResult>
    {
        return repository.getUserInfo(userId)
    }
}
