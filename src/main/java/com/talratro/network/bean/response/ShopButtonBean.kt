/*
 * Immutable response record pairing a button's display text with its URL.
 */
package com.talratro.network.bean.response

data class ShopButtonBean(
	val url: String,
	val text: String
)
