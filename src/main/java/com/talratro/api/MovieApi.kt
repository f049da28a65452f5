/*
 * Declares the movie-side REST endpoints as a Retrofit service: movie and music listings and
 * favourites, trailer (prevue) lists, likes and comments, notices, showings, film lists, bookings
 * and the object-storage token. Retrofit generates the implementation. Each method returns an
 * RxJava Observable that sends its request when subscribed and emits one parsed result object.
 * Paths are relative to the client's base URL. Methods taking a RequestBody expect a JSON payload
 * built by the caller, for example with UseCase.toRequestBody. All other methods send their
 * arguments as URL query parameters.
 */
package com.talratro.api

import com.talratro.network.result.CommentListResult
import com.talratro.network.result.FilmListInfoResult
import com.talratro.network.result.MessageIndexResult
import com.talratro.network.result.MessageListResult
import com.talratro.network.result.MovieListResult
import com.talratro.network.result.MovieResult
import com.talratro.network.result.MusicListResult
import com.talratro.network.result.OrderMovieResult
import com.talratro.network.result.PrevueListResult
import com.talratro.network.result.SortListResult
import com.talratro.network.result.StringResult
import com.talratro.network.result.TransitionListResult
import com.talratro.network.result.TypeListResult

import base.network.bean.result.CommonResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MovieApi {

    //------------------------------------------------- 电影基本信息 --------------------------------------------------------

    // 电影分页信息
    @POST("movie/movie-rest/movie-list")
    fun getMovieList(@Body body: RequestBody)
            :Observable<MovieListResult>

    // 电影类型列表
    @GET("movie/movie-rest/movie-type-list")
    fun getMovieTypes()
            :Observable<TypeListResult>

    // 电影概要信息
    @GET("movie/movie-rest/movie-info")
    fun getMovieInfo(@Query("movieId") movieId: Long)
            :Observable<MovieResult>

    // 电影基础信息
    @GET("movie/movie-rest/movie-base-info")
    fun getMovieBaseInfo(@Query("movieId") movieId: Long)
            :Observable<MovieResult>

    // 加入、取消收藏电影
    @POST("movie/movie-rest/switch-collect-movie")
    fun switchCollectMovie(@Query("isCollect") isCollect: Int, @Query("movieId") movieId: Long)
            :Observable<CommonResult>

    // 观影预约
    @POST("movie/movie-rest/order-movie")
    fun orderMovie(@Query("movieId") movieId: Long, @Query("payType") payType: Int, @Query("paySource") paySource: Int)
            :Observable<OrderMovieResult>

    // 我的电影收藏
    @GET("movie/movie-rest/collect-movie-list")
    fun getCollectMovies(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("searchUserId") searchUserId: Long)
            :Observable<MovieListResult>


    // 电影评论列表
    @GET("movie/movie-rest/movie-comment-list")
    fun getMovieComments(@Query("movieId") movieId: Long, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int)
            :Observable<CommentListResult>

    // 电影评论
    @POST("movie/movie-rest/comment-movie")
    fun commentMovie(@Query("content") content: String, @Query("movieId") movieId: Long)
            :Observable<CommonResult>

    // 删除电影评论
    @POST("movie/movie-rest/manage/delete-comment")
    fun deleteMovieComment(@Query("movieCommentId") movieCommentId: Long)
            :Observable<CommonResult>

    // 影视原音乐列表
    @POST("movie/movie-rest/music-list")
    fun getMusicList(@Body body: RequestBody)
            :Observable<MusicListResult>


    // 点赞、取消点赞影视原音乐
    @POST("movie/movie-rest/switch-collect-music")
    fun switchCollectMusic(@Query("isCollect") isCollect: Int, @Query("musicId") musicId: Long)
            :Observable<CommonResult>

    // 我的音乐收藏
    @GET("movie/movie-rest/collect-music-list")
    fun getCollectMusic(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int)
            :Observable<MusicListResult>



    //----------------------------------- 预告片 （包括短影片）---------------------------------------------
    // 预告片列表
    @POST("movie/movie-rest/prevue-list")
    fun getPrevueList(@Body body: RequestBody)
            :Observable<PrevueListResult>


    // 点赞、取消点赞 预告片 （包括短影片）
    @POST("movie/movie-rest/switch-like-prevue")
    fun switchLikePrevue(@Query("isLike") isLike: Int, @Query("prevueId") prevueId: Long)
            :Observable<CommonResult>

    // 预告片评论分页信息
    @GET("movie/movie-rest/prevue-comment-list")
    fun getPrevueComments(@Query("prevueId") prevueId: Long, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int)
            :Observable<CommentListResult>

    // 预告片评论
    @POST("movie/movie-rest/comment-prevue")
    fun commentPrevue(@Query("content") content: String, @Query("prevueId") prevueId: Long)
            :Observable<CommonResult>

    // 删除预告片评论
    @POST("movie/movie-rest/delete-prevue-comment")
    fun deletePrevueComment(@Query("prevueCommentId") commentId: Long)
            :Observable<CommonResult>

    // 删除预告片
    @POST("movie/movie-rest/manage/delete-prevue")
    fun deletePrevue(@Query("prevueId") prevueId: Long)
            :Observable<CommonResult>


    // 我的点赞预告片列表 （包括短影片）
    @GET("movie/movie-rest/like-prevue-list")
    fun getLikedPrevues(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("searchUserId") searchUserId: Long)
            :Observable<PrevueListResult>


    //----------------------------------- 类型安排 ---------------------------------------------
    // 电影类型基础列表
    @GET("movie/movie-rest/movie-clazz-list")
    fun getMovieClasses()
            :Observable<SortListResult>


    //----------------------------------- 作品编辑 ---------------------------------------------
    // 保存预告片信息
    @POST("movie/movie-rest/save-prevue")
    fun savePrevue(@Body body: RequestBody)
            :Observable<CommonResult>

    // 首页运营分页信息
    @GET("movie/movie-rest/message-index")
    fun getMessageIndex()
            :Observable<MessageIndexResult>

    // 通知列表
    @GET("movie/movie-rest/message-list")
    fun getMessages(@Query("messageType") messageType: Int, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int)
            :Observable<MessageListResult>


    // 上映电影列表
    @GET("movie/movie-rest/transition-movie-list")
    fun getTransitionMovies(@Query("status") status: Int)
            :Observable<TransitionListResult>

    // 对象存储获取密匙
    @POST("system/system-rest/bucket-token")
    fun getBucketToken(@Body body: RequestBody)
            :Observable<StringResult>


    /**
     * Fetches one film list by its id with a GET, so nothing goes in a body. The Kotlin argument
     * listId is sent under the query key filmListId, and the response is parsed as a
     * FilmListInfoResult.
     */
    @GET("movie/movie-rest/film-list-info")
    fun getFilmListInfo(@Query("filmListId") listId: Long)
            : Observable<FilmListInfoResult>

    /**
     * Books an objective the same way orderMovie books a movie: same payType and paySource query
     * keys and same OrderMovieResult, but with objectiveId in place of movieId, so callers can
     * share one result handler. The short Kotlin names pay and source still go out as payType and
     * paySource.
     */
    @POST("movie/movie-rest/order-objective")
    fun orderObjective(@Query("objectiveId") id: Long, @Query("payType") pay: Int, @Query("paySource") source: Int)
            :Observable<OrderMovieResult>
}
