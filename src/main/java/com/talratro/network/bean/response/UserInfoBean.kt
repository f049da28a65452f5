/*
 * Immutable value that pairs a UserBean and a UserMovieBean with two flat fields.
 */
package com.talratro.network.bean.response

data class UserInfoBean(
    val `baseUserVO`: UserBean,
    val userMovieInfo: UserMovieBean,
    val isAttent: Int,
    val userDuty: String
)
