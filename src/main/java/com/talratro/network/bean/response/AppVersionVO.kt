/*
 * Version record; appVersionId is typed Any, and forceUpdate is an Int.
 */
package com.talratro.network.bean.response

data class AppVersionVO(
        val appVersionId: Any,
        val applicationClient: Int,
        val currentVersion: Int,
        val forceUpdate: Int,
        val text: String,
        val url: String
)
