/*
 * Builds comment-row models from either CommentBean or MessageBean responses. The comment
 * constructor fills ids, author, avatar URL, content and a relative time, and it sets show when
 * the comment's author is the user whose id AccountPrefs holds. The message path copies only the
 * content and leaves every other field at its default.
 */
package com.talratro.model

import android.text.TextUtils
import com.example.webdemo.network.ApiConfig

import androidx.databinding.BaseObservable

import com.talratro.network.bean.response.CommentBean
import com.talratro.network.bean.response.MessageBean
import com.talratro.util.AccountPrefs
import com.talratro.util.TimeStampToDaysAgoUtil

import java.util.ArrayList

class CommentViewModel : BaseObservable {
    var mId:Long = 0
    /**
     * This is filled separately from mId, so one model carries both the movie comment id and the
     * prevue comment id from the bean.
     */
    var mPrevueCommentId:Long =0
    var username: String = ""
    var avatar: String = ""
    var content: String = ""
    var time: String = ""
    var cover: String = ""
    var collect: Boolean = false
    var praise: Boolean = false

    var movieId:Long=0
    var show =false

    /**
     * Acts as a factory on any instance. A null or empty list gives an empty result, and otherwise
     * the result holds one model per bean.
     */
    fun parseFromData(list: List<CommentBean>?): List<CommentViewModel> {
        val arrayList = ArrayList<CommentViewModel>()
        if (list == null || list.isEmpty()) {
            return arrayList
        }
        for (userBean in list) {
            arrayList.add(CommentViewModel(userBean))
        }
        return arrayList
    }

    /**
     * Returns models that carry only the message content, with ids, username, avatar and time left
     * empty or zero.
     */
    fun parseFromDataMessage(list: List<MessageBean>?): List<CommentViewModel> {
        val arrayList = ArrayList<CommentViewModel>()
        if (list == null || list.isEmpty()) {
            return arrayList
        }
        for (userBean in list) {
            arrayList.add(CommentViewModel(userBean))
        }
        return arrayList
    }

    constructor() {}
    constructor(commentBean: CommentBean) : this() {
        this.mId = commentBean.movieCommentId
        this.mPrevueCommentId = commentBean.prevueCommentId
        this.movieId = commentBean.movieId
        this.username = commentBean.userName
        this.avatar = if (TextUtils.isEmpty(commentBean.userAvatar)) "" else ApiConfig.media("https://pic.example/") + commentBean.userAvatar
        this.content = commentBean.content
        // TimeStampToDaysAgoUtil.format turns the raw comment timestamp into the display string.
        this.time = TimeStampToDaysAgoUtil.format(commentBean.commentTime)
        // This is true only for the signed-in user's own comments, found by comparing the
        // comment's author id with the id saved in AccountPrefs.
        this.show =commentBean.userId== AccountPrefs.getUserId()
    }

    constructor(messageBean: MessageBean) : this() {
        this.content = messageBean.content
    }
}
