// Stands in for the app's backend server: the records it keeps in memory, as read from seed.json.
package com.talratro.stub.server

import com.google.gson.JsonObject

class Fail(val code: Int, message: String) : RuntimeException(message)

class User(
    var userId: Long = 0, var mobile: String = "", var email: String = "", var password: String = "",
    var unionid: String = "", var userName: String = "", var avatar: String = "", var gender: Int = 0,
    var birthday: String = "", var city: String = "", var introductions: String = "", var backgroundUrl: String = "",
    var isAuth: Int = 0, var authType: Int = 0, var isVip: Int = 0, var completeInfo: Boolean = false,
    var userDuty: String = ""
)

class Movie(
    var movieId: Long = 0, var userId: Long = 0, var movieName: String = "", var director: String = "",
    var duration: Long = 0, var url: String = "", var cover: String = "", var actorInfo: String = "",
    var intro: String = "", var movieTypeId: Int = 0, var movieClazzId: Int = 0, var isFree: Int = 0,
    var price: String = "0", var isRoadshow: Int = 0, var movieStatus: Int = 0, var isRecommend: Int = 0,
    var isJoinSelection: Int = 0, var pv: Int = 0
)

class Prevue(
    var prevueId: Long = 0, var userId: Long = 0, var movieId: Long = 0, var prevueName: String = "",
    var url: String = "", var cover: String = "", var isRecommend: Int = 0
)

/** kind is "movie" or "prevue"; refId is the movie's or the prevue's id. */
class Comment(
    var id: Long = 0, var kind: String = "", var refId: Long = 0, var userId: Long = 0, var content: String = "",
    var time: Long = 0
)

class Music(
    var musicId: Long = 0, var musicName: String = "", var author: String = "", var url: String = "",
    var duration: String = ""
)

class MovieType(
    var movieTypeId: Int = 0, var typeName: String = "", var createTime: String = "", var createUserId: Int = 0,
    var isDeleted: String = "0", var updateTime: String = "", var updateUserId: Int = 0
)

class FilmList(
    var filmListId: Int = 0, var filmListName: String = "", var filmListCover: String = "",
    var filmListDesc: String = "", var index: Int = 0, var movieIds: List<Long> = listOf(), var updateTime: Long = 0
)

/** What a user did that concerns the owner: type 1 follow, 2 like, 3 collect, 4 comment. */
class Message(
    val toUserId: Long, val messageType: Int, val fromUserId: Long, val refId: Long, val refPic: String,
    val content: String, val messageTime: Long, var read: Boolean = false
)

class Seed(
    val users: MutableList<User> = mutableListOf(), val follows: List<List<Long>> = listOf(),
    val types: List<MovieType> = listOf(), val classes: List<JsonObject> = listOf(),
    val movies: MutableList<Movie> = mutableListOf(), val prevues: MutableList<Prevue> = mutableListOf(),
    val likes: List<List<Long>> = listOf(), val comments: MutableList<Comment> = mutableListOf(),
    val music: List<Music> = listOf(), val transitions: List<JsonObject> = listOf(),
    val banners: List<JsonObject> = listOf(), val filmLists: List<FilmList> = listOf(),
    val splash: JsonObject = JsonObject(), val appVersion: JsonObject = JsonObject()
)
