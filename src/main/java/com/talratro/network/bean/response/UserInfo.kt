/*
 * Immutable holder of one user's profile fields; equality compares every field, and birthday and
 * isAuth are plain Ints.
 */
package com.talratro.network.bean.response

data class UserInfo(
    val age: Int,
    val ameId: String,
    val avatar: String,
    val backgroundUrl: String,
    val birthday: Int,
    val city: String,
    val gender: Int,
    val introductions: String,
    val isAuth: Int,
    val userId: Int,
    val userName: String
)
