/*
 * Turns three kinds of network response beans (movie, prevue and a plain movie entry) into one
 * persistable, bindable model for movie lists and details. Each secondary constructor first runs
 * the empty constructor, then copies and reshapes fields: media paths get a base prefix from
 * ApiConfig.media, integer flags become booleans, and counts of seconds become mm:ss text. The
 * parse helpers map lists of beans through those constructors and return a new list each time.
 * Bindable setters push changes through a callback registry that is created lazily, so views see
 * updates only after they register a callback.
 */
package com.talratro.model

import android.text.TextUtils
import com.example.webdemo.network.ApiConfig
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.talratro.network.bean.response.FilmBean
import com.talratro.network.bean.response.Movie
import com.talratro.network.bean.response.MovieBean
import com.talratro.network.bean.response.PrevueBean
import com.talratro.util.AccountPrefs
import io.realm.RealmObject
import io.realm.annotations.Ignore
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Realm stores the plain fields; the class is open and keeps a no-argument constructor, as Realm
 * requires of model classes in Kotlin.
 */
open class MovieViewModel : RealmObject, Observable {

    var movieId: Long = 0

    var movieName: String = ""
    var time: String = ""
    var movieTime: String = ""
    var movieUrl: String = ""
    var director: String = ""
    var cover: String = ""

    /**
     * Each bindable setter stores the value and then reports the generated binding id it passes.
     * The notify calls do nothing while no callback is registered, and that includes every
     * assignment made inside the constructors.
     */
    @Bindable
    var commentCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    @Bindable
    var collectCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    @Bindable
    var collected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    @Bindable
    var attention: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }

    var avatar: String = ""
    var userName: String = ""

    @Bindable
    var praiseCount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }

    @Bindable
    var actor: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1)
        }

    @Bindable
    var intro: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    @Bindable
    var movieTypeName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    var localUrl: String = ""

    /**
     * Kept as text rather than a number; stays "0.00" unless the MovieBean or Movie constructor
     * copies a price in.
     */
    var price: String = "0.00"

    @Bindable
    var index: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    var userId: Long = 0
    var movieStatus: Int = 0
    /**
     * True when isFree is any nonzero value or the item was bought. So isFree 2 with isBuy 0 gives
     * free true but freeFlag false.
     */
    var free: Boolean = false

    @Bindable
    var minePre: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    @Bindable
    var select: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }

    var freeFlag: Boolean = false
    var roadshowFlag: Boolean = false

    /**
     * Every other constructor delegates here, so all fields hold their declared defaults before
     * any copying starts.
     */
    constructor() : super()

    /**
     * Realm ignores this field and it is marked transient, so it is never persisted. It stays null
     * until the first callback is added.
     */
    @Transient
    @Ignore
    private var mCallbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        if (mCallbacks == null) {
            mCallbacks = PropertyChangeRegistry()
        }
        mCallbacks?.add(callback)
    }

    constructor(movieBean: MovieBean) : this() {
        movieId = movieBean.movieId
        movieName = movieBean.movieName
        movieTime = movieBean.duration.toString()
        movieUrl = ApiConfig.media("https://movie.cinema-app.example/") + movieBean.url
        director = movieBean.director
        // A null or empty cover stays empty instead of becoming a bare base prefix; the same holds
        // for avatar below.
        cover = if (TextUtils.isEmpty(movieBean.cover)) ""
        else ApiConfig.media("https://pic.cinema-app.example/") + movieBean.cover
        commentCount = movieBean.commentCount
        collected = movieBean.isCollected == 1
        collectCount = movieBean.collectCount
        userId = movieBean.userId
        // Marked as followed either when the movie's owner is the signed-in account in
        // AccountPrefs or when the server flag equals 1.
        attention = userId == AccountPrefs.userId ||
                movieBean.isAttent == 1
        avatar = if (TextUtils.isEmpty(movieBean.avatar)) ""
        else ApiConfig.media("https://pic.cinema-app.example/") + movieBean.avatar
        actor = movieBean.actorInfo ?: ""
        intro = movieBean.intro ?: ""
        movieTypeName = movieBean.movieTypeName ?: ""
        // duration is in seconds, shown as mm:ss
        time = String.format(
            Locale.CHINA, "%02d:%02d",
            TimeUnit.SECONDS.toMinutes(movieBean.duration),
            TimeUnit.SECONDS.toSeconds(movieBean.duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.SECONDS.toMinutes(
                    movieBean.duration
                )
            )
        )
        free = movieBean.isFree != 0 || movieBean.isBuy == 1
        freeFlag = movieBean.isFree == 1
        roadshowFlag = movieBean.isRoadshow == 1
        movieStatus = movieBean.movieStatus
        price = movieBean.price
    }

    constructor(prevueBean: PrevueBean) : this() {
        movieId = prevueBean.prevueId
        // names longer than ten characters are broken onto a second line
        movieName = if (prevueBean.prevueName.length > 10) {
            prevueBean.prevueName.substring(
                0,
                10
            ) + "\n" + prevueBean.prevueName.substring(10, prevueBean.prevueName.length)
        } else {
            prevueBean.prevueName
        }
        praiseCount = prevueBean.likeCount.toString()
        userName = prevueBean.userName
        // Director and duration come from the referenced movie info rather than from the prevue
        // itself. movieTime, the counts and the flags keep their defaults.
        director = prevueBean.movieRefInfo.director
        movieUrl = ApiConfig.media("https://movie.cinema-app.example/") + prevueBean.url
        cover = if (TextUtils.isEmpty(prevueBean.cover)) ""
        else ApiConfig.media("https://pic.cinema-app.example/") + prevueBean.cover
        // Minutes are the whole minutes of the duration and seconds are the remainder, so 125
        // seconds gives 02:05. Durations of 100 minutes or more print three minute digits, so 6000
        // seconds gives 100:00.
        time = String.format(
            Locale.CHINA, "%02d:%02d",
            TimeUnit.SECONDS.toMinutes(prevueBean.movieRefInfo.duration),
            TimeUnit.SECONDS.toSeconds(prevueBean.movieRefInfo.duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.SECONDS.toMinutes(prevueBean.movieRefInfo.duration)
            )
        )
    }

    /**
     * Same mapping as the MovieBean constructor, except that collected, attention and actor keep
     * their defaults. intro and movieTypeName are copied without an empty-string fallback.
     */
    constructor(movieBean: Movie) : this() {
        movieId = movieBean.movieId
        movieName = movieBean.movieName
        movieTime = movieBean.duration.toString()
        movieUrl = ApiConfig.media("https://movie.cinema-app.example/") + movieBean.url
        director = movieBean.director
        cover = if (TextUtils.isEmpty(movieBean.cover)) ""
        else ApiConfig.media("https://pic.cinema-app.example/") + movieBean.cover
        commentCount = movieBean.commentCount
        collectCount = movieBean.collectCount
        userId = movieBean.userId
        intro = movieBean.intro
        movieTypeName = movieBean.movieTypeName
        time = String.format(
                Locale.CHINA, "%02d:%02d",
                TimeUnit.SECONDS.toMinutes(movieBean.duration),
                TimeUnit.SECONDS.toSeconds(movieBean.duration) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.SECONDS.toMinutes(
                                movieBean.duration
                        )
                )
        )
        free = movieBean.isFree != 0 || movieBean.isBuy == 1
        freeFlag = movieBean.isFree == 1
        roadshowFlag = movieBean.isRoadshow == 1
        movieStatus = movieBean.movieStatus
        price = movieBean.price
    }

    /**
     * An instance method that ignores the receiver's own fields. Null or empty input yields an
     * empty list; otherwise it makes one new model per bean, in input order.
     */
    fun parseFromData(data: List<MovieBean>?): List<MovieViewModel> {
        val list: MutableList<MovieViewModel> = mutableListOf()
        if (data.isNullOrEmpty()) {
            return list
        }

        for (bean in data) {
            list.add(MovieViewModel(bean))
        }

        return list
    }

    fun parseFromData(bean: MovieBean): MovieViewModel {
        return MovieViewModel(bean)
    }

    /**
     * Same shape as the MovieBean list helper, but each prevue goes through the prevue
     * constructor, so names may gain a line break.
     */
    fun parseFromPrevueData(data: List<PrevueBean>?): List<MovieViewModel> {
        val list: MutableList<MovieViewModel> = mutableListOf()
        if (data.isNullOrEmpty()) {
            return list
        }

        for (bean in data) {
            list.add(MovieViewModel(bean))
        }

        return list
    }

    /**
     * Each element of the film's movie list goes through the constructor that matches its type; an
     * empty movie list returns an empty list.
     */
    fun parseFromFilmData(film: FilmBean): List<MovieViewModel> {
        val list: MutableList<MovieViewModel> = mutableListOf()
        val movieList = film.movieList
        if (movieList.isEmpty()) {
            return list
        }

        for (bean in movieList) {
            list.add(MovieViewModel(bean))
        }

        return list
    }

    /**
     * Does nothing if no callback was ever added.
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        mCallbacks?.remove(callback)
    }

    /**
     * Field id 0 is the data binding convention for "all properties changed", so observers refresh
     * every bound value. The call is synchronized on this instance.
     */
    @Synchronized
    open fun notifyChange() {
        mCallbacks?.notifyCallbacks(this, 0, null)
    }

    /** [brId] is the generated data binding id of the changed property. */
    fun notifyPropertyChanged(brId: Int) {
        mCallbacks?.notifyCallbacks(this, brId, null)
    }
}
