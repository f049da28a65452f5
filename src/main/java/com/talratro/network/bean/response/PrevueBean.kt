/*
 * Immutable response record for a prevue item, combining its own ids, names, URLs and counts with
 * poster details and an embedded MovieBean.
 */
package com.talratro.network.bean.response

/**
 * Flag-like fields are plain Int values with no range checks here.
 */
data class PrevueBean(
    val avatar: String,
    val isAuth: Int,
    val isLiked: Int,
    val likeCount: Int,
    val movieId: Long,
    val movieRefInfo: MovieBean,
    val prevueId: Long,
    val prevueName: String,
    val url: String,
    val userName: String,
    val cover: String,
    val userId: Long,
    val isAttent: Int,
    val isVip: Int,
    val authType: Int,
    val commentCount: Int
)
