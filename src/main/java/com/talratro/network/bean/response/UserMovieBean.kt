/*
 * Immutable holder of seven non-null Int counts, compared field by field for equality.
 */
package com.talratro.network.bean.response

data class UserMovieBean(
    val attentCount: Int,
    val fansCount: Int,
    val prevueCount: Int,
    val movieCount: Int,
    val likeCount: Int,
    val collectCount: Int,
    val hot: Int
)
