/*
 * Searches users by name one page at a time. setParams stores the name text, page index and page
 * size, and buildUseCaseObservable forwards them to UserRepository.getUserList.
 */
package com.talratro.network.request.attention

import com.talratro.repository.UserRepository
import com.talratro.mvp.film.UseCase
import com.talratro.network.result.UserListResult

import io.reactivex.Observable

class UserListLoader : UseCase<UserListResult>()
{
    private val repository: UserRepository

    /**
     * Starts empty, so building before setParams searches with an empty name and zero paging
     * values.
     */
    private var userName: String = ""

    private var pageIndex: Int = 0

    private var pageSize: Int = 0

    init
    {
        repository = UserRepository()
    }

    fun setParams(userName: String, pageIndex: Int, pageSize: Int)
    {
        this.userName = userName
        this.pageIndex = pageIndex
        this.pageSize = pageSize
    }

    override fun buildUseCaseObservable(): Observable<UserListResult>
    {
        return repository.getUserList(userName, pageIndex, pageSize)
    }
}
