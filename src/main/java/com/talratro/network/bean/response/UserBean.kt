/*
 * Immutable user record; all sixteen properties are non-null and required at construction.
 */
package com.talratro.network.bean.response

/**
 * Flags isAuth, isAttent and isVip are Int, while completeInfo is Boolean.
 */
data class UserBean(
    val age: Int,
    val completeInfo: Boolean,
    val gender: Int,
    val introductions: String,
    val isAuth: Int,
    val mobile: String,
    val token: String,
    val avatar: String,
    val userId: Long,
    val userName: String,
    val city: String,
    val birthday: String,
    val isAttent: Int,
    val backgroundUrl: String,
    val isVip: Int,
    val authType: Int,
)
