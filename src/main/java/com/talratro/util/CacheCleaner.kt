/*
 * Deletes app data: clearAll empties the internal cache, external cache, databases and files
 * directories through clearDirectory, then passes a fixed external-storage folder to
 * FileUtils.deleteFolder. clearDirectory removes a directory's contents but keeps the directory
 * itself. It catches and prints any exception, so one failure does not stop clearAll's later
 * steps.
 */
package com.talratro.util

import android.content.Context
import android.os.Environment
import com.utils.FileUtils
import java.io.File

class CacheCleaner {
    private var appDirectory: String

    init {
        appDirectory = Environment.getExternalStorageDirectory().toString() + "/AME/"
    }

    companion object

    // filepath 参数未被使用
    fun clearAll(context: Context, vararg filepath: String) {
        clearCacheDir(context)
        clearExternalCache(context)
        clearDatabases(context)
        clearFilesDir(context)
        FileUtils.deleteFolder(appDirectory)
    }

    /**
     *  * 清除外部cache下的内容
     * @param context
     */
    fun clearExternalCache(context: Context) {
        // Runs only when external storage is mounted; clearDirectory tolerates a null
        // externalCacheDir.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            clearDirectory(context.externalCacheDir)
        }
    }

    /**
     *
     * 清除files下的内容
     *
     */
    fun clearFilesDir(context: Context) {
        clearDirectory(context.filesDir)

    }

    /**
     * 清除内部cache中的内容
     * @param context
     */
    fun clearCacheDir(context: Context) {
        clearDirectory(context.cacheDir)
    }


    /**
     * 清除数据库
     * @param context
     */
    fun clearDatabases(context: Context) {
        clearDirectory(File("/data/data/" + context.packageName + "/databases"))
    }

    /**
     * 清除制定目录下的文件
     * @param path
     */
    private fun clearDirectory(path: File?) {
        try {
            // Null, missing or non-directory paths are skipped, so a plain file is never deleted.
            if (null != path && path.exists()) {
                if (path.isDirectory) {
                    val files = path.listFiles()
                    for (file in files) {
                        // For example, a cache holding a.txt and sub/b.txt loses both files, while
                        // the cache directory itself remains.
                        file.deleteRecursively()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
