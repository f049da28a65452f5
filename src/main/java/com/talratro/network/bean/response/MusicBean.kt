/*
 * Immutable response record for one music track: ids, names, playback URL, and duration kept as
 * text.
 */
package com.talratro.network.bean.response

data class MusicBean(
	val author: String,
	val isCollected: Int,
	val musicId: Long,
	val musicName: String,
	val url: String,
	val duration: String
)
