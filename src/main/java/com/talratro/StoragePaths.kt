/*
 * Builds fixed path strings under an AME folder in the external storage root once, when the object
 * is first used; nothing here creates the folders.
 */
package com.talratro

import android.os.Environment

object StoragePaths {

    /**
     * Every directory ends with a slash so file names append directly, as in composed.mp4.
     */
    private val rootDir = Environment.getExternalStorageDirectory().toString() + "/AME/"

    /**
     * JvmField lets Java read movieDir, preDir and OUTPUT_DIR as static fields without getters.
     */
    @JvmField
    val movieDir = rootDir+"movie/"

    private val musicDir = rootDir+"music/"

    private val transitionDir = rootDir+"transition/"
    //合成预览视频路径
    fun getComposedVideoPath() = rootDir+"composed.mp4"
    //预览视频路径
    @JvmField
    val preDir = rootDir+"pre/"


    val instance get() = this

    /** Where VideoDetailActivity downloads movies: the folder the cached-movie and select-movie lists read. */
    fun getRootDir() = movieDir

    fun getMovieDir(): String {
        return movieDir
    }

    fun getMusicDir(): String {
        return musicDir
    }

    fun getTransitionDir(): String {
        return transitionDir
    }

    fun getPreDir(): String {
        return preDir
    }

    // 视频剪辑、编辑的输出
    @JvmField
    val OUTPUT_DIR = rootDir + "output/"

    val trimDir = rootDir + "trim/"

    val trimOutputPath = trimDir + "trimmed.mp4"

    val editDestPath = OUTPUT_DIR + "edited.mp4"

    val DEST_FILE_PATH = OUTPUT_DIR + "published.mp4"
}
