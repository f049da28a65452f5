/*
 * Immutable splash record whose online and offline times stay raw strings, with no parsing here.
 */
package com.talratro.network.bean.response

data class SplashBean(
    val offlineTime: String,
    val onlineTime: String,
    val pic1: String,
    val pic2: String,
    val pic3: String,
    val pic4: String,
    val redirectInfo: String,
    val redirectType: Int,
    val splashId: Int,
    val splashVersion: Int
)
