/*
 * Maps PrevueBean responses into observable items for data binding. The bean constructor fills
 * every field, prefixing media paths with fixed hosts through ApiConfig.media, wrapping long
 * names, formatting the linked movie's duration and nesting a MovieViewModel for that movie. The
 * attention, praise, praiseCount and commentCount setters notify bound views when they change,
 * while iconDrawable is recomputed from the three integer auth fields on each read. parseFromData
 * is called on a blank instance to convert a whole list.
 */
package com.talratro.model

import android.graphics.drawable.Drawable
import com.example.webdemo.network.ApiConfig
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.talratro.AmeApplication
import com.talratro.R
import com.talratro.network.bean.response.PrevueBean
import com.talratro.util.AccountPrefs

import java.util.Locale
import java.util.concurrent.TimeUnit

class PrevueViewModel : BaseObservable {
    var avatar: String = ""
    @get:Bindable
    var attention: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }
    var auth: Boolean = false
    var prevueId: Long = 0
    var prevueName: String = ""
    var url: String = ""
    var time: String = ""
    var duration: Long = 0
    var cover: String = ""
    var movieId: Long = 0
    var userName: String = ""
    var userId: Long = 0
    @get:Bindable
    var praise: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }
    @get:Bindable
    var praiseCount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }

    @get:Bindable
    var commentCount : Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    var isAuth : Int = 0
    var isVip: Int = 0
    var authType : Int = 0

    @get:Bindable
    var iconDrawable : Drawable? = null
        get() {
            return when {
                isAuth == 2 && authType == 2 && isVip == 0 -> {
                    ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_a)
                }
                isAuth == 2 && authType == 2 && isVip == 1 -> {
                    ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_a_vip)
                }
                isAuth == 2 && authType == 3 && isVip == 0 -> {
                    ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_e)
                }
                isAuth == 2 && authType == 1 && isVip == 0 -> {
                    ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_m)
                }
                else -> {
                    ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_a)
                }
            }
        }

    var movieViewModel: MovieViewModel? = null

    constructor()

    /**
     * Returns a new list in input order, empty for null or empty input.
     */
    fun parseFromData(list: MutableList<PrevueBean>?) : MutableList<PrevueViewModel>{
        val listVM = mutableListOf<PrevueViewModel>()
        if(list != null && list.isNotEmpty()){
            for (bean in list){
                listVM.add(PrevueViewModel(bean))
            }
        }
        return listVM
    }

    /**
     * An empty avatar or cover stays an empty string instead of a built URL. A 13-character name
     * becomes its first 10 characters, a newline and the last 3; a name of exactly 10 characters
     * is kept whole.
     */
    constructor(prevueBean: PrevueBean) : this() {
        this.avatar = if(TextUtils.isEmpty(prevueBean.avatar)) "" else ApiConfig.media("https://pic.movieapp.example/${prevueBean.avatar}")
        this.auth = prevueBean.isAuth == 2
        this.praise = prevueBean.isLiked == 1
        this.praiseCount = prevueBean.likeCount.toString()
        this.movieId = prevueBean.movieId
        this.prevueId = prevueBean.prevueId
        // Names longer than ten characters are wrapped onto a second line
        this.prevueName = if(prevueBean.prevueName.length > 10) prevueBean.prevueName.substring(0,10) + "\n" + prevueBean.prevueName.substring(10,prevueBean.prevueName.length) else prevueBean.prevueName
        this.url = ApiConfig.media("https://movie.movieapp.example/${prevueBean.url}")
        this.cover = if(!TextUtils.isEmpty(prevueBean.cover)) ApiConfig.media("https://pic.movieapp.example/${prevueBean.cover}") else ""
        this.userName = prevueBean.userName
        this.userId = prevueBean.userId
        // Must follow the userId assignment above; a prevue whose userId matches the id stored in
        // AccountPrefs is always marked as attended.
        this.attention = userId == AccountPrefs.getUserId() || prevueBean.isAttent == 1
        this.isAuth = prevueBean.isAuth
        this.isVip = prevueBean.isVip
        this.authType = prevueBean.authType
        this.commentCount = prevueBean.commentCount
        this.movieViewModel = MovieViewModel().parseFromData(prevueBean.movieRefInfo)
        // Formatted below as zero-padded minutes and seconds: 125 becomes 02:05, and 6000 becomes
        // 100:00 because minutes are not capped.
        this.duration = prevueBean.movieRefInfo.duration
        // Duration in seconds shown as mm:ss
        this.time = String.format(Locale.CHINA, "%02d:%02d",
            TimeUnit.SECONDS.toMinutes(duration),
            TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(duration))
        )
    }
}
