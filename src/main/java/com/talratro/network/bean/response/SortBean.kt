/*
 * Immutable response record pairing a class name with its integer id.
 */
package com.talratro.network.bean.response

data class SortBean(
	val clazzName: String,
	val movieClazzId: Int
)
