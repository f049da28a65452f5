/*
 * Immutable index that groups four message categories into one value, each category with content,
 * count and messageType.
 */
package com.talratro.network.bean.response

data class MessageIndexBean(
    val collect: Collect,
    val comment: Comment,
    val fans: Fans,
    val like: Like
) {
    /**
     * The four nested classes share one shape but are distinct types, so one category can't be
     * assigned where another is expected.
     */
    data class Collect(
        val content: String,
        val count: Int,
        val messageType: Int
    )

    data class Comment(
        val content: String,
        val count: Int,
        val messageType: Int
    )

    data class Fans(
        val content: String,
        val count: Int,
        val messageType: Int
    )

    data class Like(
        val content: String,
        val count: Int,
        val messageType: Int
    )
}
