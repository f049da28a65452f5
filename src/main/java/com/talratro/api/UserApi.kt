/*
 * Declares user-profile and follow endpoints for Retrofit, each returning an Observable of its
 * parsed result. Every method except updateUserExtendInfo sends its data as URL query parameters.
 */
package com.talratro.api

import com.talratro.network.result.AttentListResult
import com.talratro.network.result.UserInfoResult
import com.talratro.network.result.UserListResult

import base.network.bean.result.CommonResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getUserInfo is under the movie path, while the other methods use the oauth path. searchUserId
 * chooses whose profile or follow list is fetched, and isAttent is an Int toggle. completeMaterial
 * sends avatar, name, gender and birthday in the query string of a POST, so they are URL-encoded
 * rather than placed in a body.
 */
interface UserApi {

    //APP用户信息
    @GET("movie/movie-rest/user-ame-info")
    fun getUserInfo(@Query("searchUserId")userId: Long)
            :Observable<UserInfoResult>


    //关注(取消关注)
    @POST("oauth/oauth-rest/switch-user-attention")
    fun switchUserAttention(@Query("isAttent") isAttent: Int, @Query("attentionUserId") attentionUserId: Long)
            :Observable<CommonResult>

    // 搜索用户
    @GET("oauth/oauth-rest/search-user")
    fun searchUsers(@Query("userName") userName: String, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int)
            :Observable<UserListResult>

    // 用户关注列表
    @GET("oauth/oauth-rest/attent-user-list")
    fun getAttentionList(@Query("searchUserId") searchUserId: Long, @Query("attentStauts") attentStauts: Int, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int)
            :Observable<AttentListResult>

    // 注册完善资料
    @POST("oauth/oauth-rest/complete-marterial")
    fun completeMaterial(@Query("avatar") avatar: String, @Query("userName") userName: String, @Query("gender") gender: Int, @Query("birthday") birthday: String)
            :Observable<CommonResult>

    // 更新用户信息
    @POST("oauth/oauth-rest/update-user-extendinfo")
    fun updateUserExtendInfo(@Body body: RequestBody)
            :Observable<CommonResult>

}
