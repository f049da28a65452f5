/*
 * Banner record whose isEnable and redirectType flags are stored as Int, not Boolean.
 */
package com.talratro.network.bean.response

data class BannerBean(
        val bannerId: Int,
        val cover: String,
        val description: String,
        val isEnable: Int,
        val redirectType: Int,
        val refId: Int,
        val url: String
)
