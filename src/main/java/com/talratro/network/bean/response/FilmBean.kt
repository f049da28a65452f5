/*
 * List record that bundles its Movie entries; updateTime is Long, and index is Int.
 */
package com.talratro.network.bean.response

data class FilmBean(
    val filmListCover: String,
    val filmListId: Int,
    val filmListName: String,
    val index: Int,
    val movieList: List<Movie>,
    val updateTime: Long,
    val filmListDesc: String
)
