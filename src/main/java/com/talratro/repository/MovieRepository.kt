/*
 * Serves the movie, prevue, music, comment, message and payment calls of MovieApi to use cases.
 * Each method makes exactly one MovieApi call and wraps the returned Observable with
 * RepositoryUtils.extractData, which yields the typed result in its signature. Arguments are
 * forwarded in the order received. A few methods take a prepared RequestBody instead of separate
 * fields, so the caller builds that body. The class keeps no state beyond the API proxy created at
 * construction.
 */
package com.talratro.repository

import com.talratro.api.MovieApi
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
import com.example.webdemo.network.NetworkClient

import base.network.bean.result.CommonResult
import base.common.network.util.RepositoryUtils

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Description : Provide data from apis for use cases.
 */
class MovieRepository
{
    // Created once per MovieRepository by calling create on the NetworkClient instance with
    // MovieApi. Every method below goes through this one field.
    private val api = NetworkClient.getInstance().create(MovieApi::class.java)

    /**
     * 收藏/取消收藏 movie
     */
    fun collectMovie(isCollect: Int, movieId: Long): Observable<CommonResult>
    {
        // isCollect is a plain Int forwarded without any range check.
        return RepositoryUtils.extractData(api.switchCollectMovie(isCollect, movieId))
    }

    fun getLikedPrevueList(pageIndex: Int, pageSize: Int, userId: Long): Observable<PrevueListResult>
    {
        // The order here is page index, page size, then user id. UserRepository.getAttentList puts
        // the user id first instead, so keep each call's order when editing.
        return RepositoryUtils.extractData(api.getLikedPrevues(pageIndex, pageSize, userId))
    }

    /**
     * 点赞/取消点赞 PrevueInfo
     */
    fun likePrevue(isLike: Int, prevueId: Long): Observable<CommonResult>
    {
        // As in collectMovie, the isLike flag is forwarded without checking.
        return RepositoryUtils.extractData(api.switchLikePrevue(isLike, prevueId))
    }

    /**
     * 首页片花列表
     */
    fun getPrevueList(requestBody: RequestBody): Observable<PrevueListResult>
    {
        // The caller supplies the whole filter body, so this layer neither sees nor validates
        // which fields the list request contains.
        return RepositoryUtils.extractData(api.getPrevueList(requestBody))
    }

    /**
     * 获取纯电影信息
     */
    fun getMovieDetail(movieId: Long): Observable<MovieResult>
    {
        // Uses getMovieBaseInfo, while getMovieInfo below uses a separate endpoint. Both return
        // MovieResult, so the response type alone does not show which one produced it.
        return RepositoryUtils.extractData(api.getMovieBaseInfo(movieId))
    }

    /**
     * 获取movie详细信息
     */
    fun getMovieInfo(movieId: Long): Observable<MovieResult>
    {
        return RepositoryUtils.extractData(api.getMovieInfo(movieId))
    }

    /**
     * 收藏列表
     */
    fun getCollectMovieList(pageIndex: Int, pageSize: Int, userId: Long): Observable<MovieListResult>
    {
        // Needs the user id, unlike getCollectMusicList, which sends only the paging values.
        return RepositoryUtils.extractData(api.getCollectMovies(pageIndex, pageSize, userId))
    }

    /**
     * 获取电影列表
     */
    fun getMovieList(requestBody: RequestBody): Observable<MovieListResult>
    {
        return RepositoryUtils.extractData(api.getMovieList(requestBody))
    }

    /**
     * 获取音乐列表
     */
    fun getMusicList(req: RequestBody): Observable<MusicListResult>
    {
        // The body is built by the caller, as with getMovieList and getPrevueList.
        return RepositoryUtils.extractData(api.getMusicList(req))
    }

    /**
     * 获取电影系列表信息
     */
    fun getFilmListInfo(filmListId: Long): Observable<FilmListInfoResult>
    {
        return RepositoryUtils.extractData(api.getFilmListInfo(filmListId))
    }

    /**
     * 保存prevue
     */
    fun savePrevue(req: RequestBody): Observable<CommonResult>
    {
        // Saves from a caller-built body; no fields are added or checked here.
        return RepositoryUtils.extractData(api.savePrevue(req))
    }

    /**
     * 收藏列表
     */
    fun getCollectMusicList(pageIndex: Int, pageSize: Int): Observable<MusicListResult>
    {
        return RepositoryUtils.extractData(api.getCollectMusic(pageIndex, pageSize))
    }

    /**
     * 用户收藏 MusicInfo
     */
    fun collectMusic(isCollect: Int, musicId: Long): Observable<CommonResult>
    {
        return RepositoryUtils.extractData(api.switchCollectMusic(isCollect, musicId))
    }

    /**
     * 支付
     */
    fun payMovie(movieId: Long, payType: Int, paySource: Int): Observable<OrderMovieResult>
    {
        // payMovie and createMovieOrder take the same three values and both return
        // OrderMovieResult, but they call different endpoints: orderMovie here and orderObjective
        // below.
        return RepositoryUtils.extractData(api.orderMovie(movieId, payType, paySource))
    }

    /**
     * 创建网上 pay 订单
     */
    fun createMovieOrder(movieId: Long, payType: Int, paySource: Int): Observable<OrderMovieResult>
    {
        return RepositoryUtils.extractData(api.orderObjective(movieId, payType, paySource))
    }

    /**
     * 获取上传Token
     */
    fun getBucketToken(req: RequestBody): Observable<StringResult>
    {
        // The token comes back inside a StringResult, and the body describing the request is built
        // by the caller.
        return RepositoryUtils.extractData(api.getBucketToken(req))
    }

    /**
     * 删除提名作品
     */
    fun deletePrevue(prevueId: Long): Observable<CommonResult>
    {
        return RepositoryUtils.extractData(api.deletePrevue(prevueId))
    }

    /**
     * 获取电影类型列表
     */
    fun getMovieTypeList(): Observable<TypeListResult>
    {
        return RepositoryUtils.extractData(api.getMovieTypes())
    }

    /**
     * 消息中心列表
     */
    fun getMessageList(type: Int, pageIndex: Int, pageSize: Int): Observable<MessageListResult>
    {
        // type is forwarded ahead of the paging values, with no check on any of them.
        return RepositoryUtils.extractData(api.getMessages(type, pageIndex, pageSize))
    }

    /**
     * 获取电影分类列表
     */
    fun getMovieSortList(): Observable<SortListResult>
    {
        return RepositoryUtils.extractData(api.getMovieClasses())
    }

    /**
     * 删除 user 的评论
     */
    fun deletePrevueComment(prevueCommentId: Long): Observable<CommonResult>
    {
        return RepositoryUtils.extractData(api.deletePrevueComment(prevueCommentId))
    }

    /**
     * 获取消息中心一级目录数据
     */
    fun getMessageIndex(): Observable<MessageIndexResult>
    {
        return RepositoryUtils.extractData(api.getMessageIndex())
    }

    /**
     * PrevueInfo comment list
     */
    fun getCommentList2(prevueId: Long, pageIndex: Int, pageSize: Int): Observable<CommentListResult>
    {
        // Reads prevue comments through getPrevueComments. getCommentList further down reads movie
        // comments with the same argument layout of id, page index and page size.
        return RepositoryUtils.extractData(api.getPrevueComments(prevueId, pageIndex, pageSize))
    }

    /**
     * Send a comment for movie
     */
    fun commentMovie(content: String, movieId: Long): Observable<CommonResult>
    {
        // The content text is forwarded as given; an empty string is not rejected here.
        return RepositoryUtils.extractData(api.commentMovie(content, movieId))
    }

    /**
     * Send a comment for prevue
     */
    fun commentPrevue(content: String, prevueId: Long): Observable<CommonResult>
    {
        return RepositoryUtils.extractData(api.commentPrevue(content, prevueId))
    }

    /**
     * Movie comment list
     */
    fun getCommentList(movieId: Long, pageIndex: Int, pageSize: Int): Observable<CommentListResult>
    {
        return RepositoryUtils.extractData(api.getMovieComments(movieId, pageIndex, pageSize))
    }

    /**
     * 转场动画
     */
    fun getTransitionMovie(status: Int): Observable<TransitionListResult>
    {
        // status is forwarded unchanged to getTransitionMovies.
        return RepositoryUtils.extractData(api.getTransitionMovies(status))
    }

    /**
     * 删除电影评论
     */
    fun deleteMovieComment(movieCommentId: Long): Observable<CommonResult>
    {
        // Pairs with deletePrevueComment: each deletes by its own comment id, a movie comment here
        // and a prevue comment there.
        return RepositoryUtils.extractData(api.deleteMovieComment(movieCommentId))
    }
}
