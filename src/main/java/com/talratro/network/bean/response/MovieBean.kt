/*
 * Holds one movie's details together with the viewer's relation to it and its uploader, such as
 * follow, collection and purchase flags, as an immutable data class.
 */
package com.talratro.network.bean.response

/**
 * Unlike Movie, intro and movieTypeName are nullable here, and price stays a String while the
 * flags are Ints.
 */
data class MovieBean(
    val director: String,
    val duration: Long,
    val movieId: Long,
    val movieName: String,
    val url: String,
    val cover: String,
    val userId: Long,
    val avatar: String,
    val collectCount: Int,
    val commentCount: Int,
    val isAttent: Int,
    val isAuth: Int,
    val isCollected: Int,
    val actorInfo:String? ,//角色信息
    val intro:String?, //简介
    val movieTypeName:String?, //影片类型
    val isFree : Int,
    val isBuy : Int,
    val price : String,
    val isRoadshow: Int,
    val movieStatus:Int
)
