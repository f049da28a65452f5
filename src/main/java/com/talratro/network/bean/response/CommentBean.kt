/*
 * Comment record; identifiers and commentTime are Long, and every field is non-null with no
 * default.
 */
package com.talratro.network.bean.response

data class CommentBean(
    val content: String,
    val movieCommentId: Long,
    val prevueCommentId: Long,
    val movieId: Long,
    val userAvatar: String,
    val userName: String,
    val userId: Long,
    val commentTime: Long
)
