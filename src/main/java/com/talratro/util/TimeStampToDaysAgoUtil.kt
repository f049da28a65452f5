package com.talratro.util

/**
 * A past time (epoch milliseconds) as how long ago it was: 刚刚, N分钟前, N小时前 or N天前.
 */
object TimeStampToDaysAgoUtil {
    private const val MINUTE = 60_000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    fun format(timeStamp: Long): String {
        val ago = System.currentTimeMillis() - timeStamp
        return when {
            ago < MINUTE -> "刚刚"
            ago < HOUR -> "${ago / MINUTE}分钟前"
            ago < DAY -> "${ago / HOUR}小时前"
            else -> "${ago / DAY}天前"
        }
    }
}
