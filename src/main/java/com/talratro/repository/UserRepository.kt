/*
 * Wraps UserApi calls for user info, attention, profile editing and user search. Each method
 * forwards its arguments to one endpoint and unwraps the response with
 * RepositoryUtils.extractData. The loaders in the attention package each create their own
 * UserRepository and call a single method of it from buildUseCaseObservable. No state is kept
 * apart from the API proxy.
 */
package com.talratro.repository

import com.talratro.api.UserApi
import com.talratro.network.result.AttentListResult
import com.talratro.network.result.UserInfoResult
import com.talratro.network.result.UserListResult
import com.example.webdemo.network.NetworkClient

import base.network.bean.result.CommonResult
import base.common.network.util.RepositoryUtils

import io.reactivex.Observable

import okhttp3.RequestBody

class UserRepository
{
    // Built on construction from the NetworkClient instance, so every loader that creates a
    // UserRepository triggers this create call.
    private val api = NetworkClient.getInstance().create(UserApi::class.java)

    /**
     * 修改用户信息
     */
    fun updateUserInfo(avatar: String, userName: String, gender: Int, birthday: String): Observable<CommonResult>
    {
        // Sends the four values as separate arguments to completeMaterial; updateUserProfile below
        // sends a JSON body instead.
        return RepositoryUtils.extractData(api.completeMaterial(avatar, userName, gender, birthday))
    }

    /**
     * User's attention list
     */
    fun getAttentList(userId: Long, pageType: Int, pageIndex: Int, pageSize: Int): Observable<AttentListResult>
    {
        // The second argument arrives as attentType from AttentListLoader and is forwarded here as
        // pageType.
        return RepositoryUtils.extractData(api.getAttentionList(userId, pageType, pageIndex, pageSize))
    }

    /**
     * 关注/取消关注 user
     */
    fun setAttention(attentionStatus: Int, attentionUserId: Long): Observable<CommonResult>
    {
        return RepositoryUtils.extractData(api.switchUserAttention(attentionStatus, attentionUserId))
    }

    fun getUserInfo(searchUserId: Long): Observable<UserInfoResult>
    {
        // searchUserId is forwarded as is, including 0 when the loader's id was never set.
        return RepositoryUtils.extractData(api.getUserInfo(searchUserId))
    }

    /**
     * 修改用户数据
     */
    fun updateUserProfile(req: RequestBody): Observable<CommonResult>
    {
        // The body is passed through untouched, so only the keys set on ProfileUpdateLoader reach
        // the endpoint.
        return RepositoryUtils.extractData(api.updateUserExtendInfo(req))
    }

    /**
     * 搜索用户
     */
    fun getUserList(userName: String, pageIndex: Int, pageSize: Int): Observable<UserListResult>
    {
        // userName is the search text; an empty string is forwarded, not rejected.
        return RepositoryUtils.extractData(api.searchUsers(userName, pageIndex, pageSize))
    }
}
