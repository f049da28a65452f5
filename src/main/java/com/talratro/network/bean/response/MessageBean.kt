/*
 * Immutable message record holding content, time and numeric type, plus ref and user fields.
 */
package com.talratro.network.bean.response

data class MessageBean(
    val content: String,
    val messageTime: Long,
    val messageType: Int,

    val refId: Long,
    val refPic: String,
    val userAvatar: String,
    val userId: Long,
    val userName: String,
    val isAttent: Int
)
