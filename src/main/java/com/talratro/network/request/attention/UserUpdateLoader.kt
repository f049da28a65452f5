/*
 * Updates a user's avatar, name, gender and birthday. setParams stores the four values, and
 * buildUseCaseObservable passes them as separate arguments to UserRepository.updateUserInfo.
 */
package com.talratro.network.request.attention

import com.talratro.repository.UserRepository
import com.talratro.mvp.film.UseCase

import base.network.bean.result.CommonResult

import io.reactivex.Observable

class UserUpdateLoader : UseCase<CommonResult>()
{
    private val repository: UserRepository

    private lateinit var avatar: String

    private lateinit var userName: String

    private var gender: Int = 0

    private lateinit var birthday: String

    init
    {
        repository = UserRepository()
    }

    fun setParams(avatar: String, userName: String, gender: Int, birthday: String)
    {
        this.avatar = avatar
        this.userName = userName
        this.gender = gender
        this.birthday = birthday
    }

    /**
     * avatar, userName and birthday are lateinit, so building before setParams throws
     * UninitializedPropertyAccessException when they are read.
     */
    override fun buildUseCaseObservable(): Observable<CommonResult>
    {
        return repository.updateUserInfo(avatar, userName, gender, birthday)
    }
}
