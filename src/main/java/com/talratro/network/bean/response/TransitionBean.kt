/*
 * Immutable record of a transition movie's id, name, duration, cover, URL and status.
 */
package com.talratro.network.bean.response

data class TransitionBean(
    val transitionMovieId: Long,
    val transitionMovieName: String,
    val duration: Long,
    val cover: String,
    val url: String,
    val status: Int
)
