package com.ralrafen.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

object UriUtils {

    /**
     * The display name the resolver knows for the uri, else the last path segment.
     */
    fun getFileName(resolver: ContentResolver, uri: Uri): String? {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return uri.lastPathSegment
    }
}
