/*
 * Immutable movie-type record; isDeleted and both timestamps are held as plain strings.
 */
package com.talratro.network.bean.response

data class TypeBean(
    val createTime: String,
    val createUserId: Int,
    val isDeleted: String,
    val movieTypeId: Int,
    val typeName: String,
    val updateTime: String,
    val updateUserId: Int
)
