/*
 * Immutable response record for an order, carrying order number, price and signing fields, all as
 * strings.
 */
package com.talratro.network.bean.response

data class OrderMovieBean(
	val noncestr: String,
	val orderNo: String,
	val payPrice: String,
	val prepayId: String,
	val sign: String,
	val timeStamp: String
)
