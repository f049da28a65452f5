/*
 * Wraps exactly one AppVersionVO, which is non-null and has no default.
 */
package com.talratro.network.bean.response

data class AppInfoBean(val appVersionVO: AppVersionVO)
