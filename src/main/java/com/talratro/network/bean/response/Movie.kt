package com.talratro.network.bean.response

/**
 * 电影实体类
 **/
data class Movie(
    val collectCount: Int,
    val commentCount: Int,
    val cover: String,
    val director: String,
    val duration: Long,
    val intro: String,
    val isJoinSelection: Int,
    val isRecommend: Int,
    val movieId: Long,
    val movieName: String,
    val movieTypeName: String,
    val pv: Int,
    val url: String,
    val userId: Long,
    val userInfo: UserInfo,
    val isFree : Int,
    val isBuy : Int,
    val price : String,
    val isRoadshow: Int,
    val movieStatus:Int
)
