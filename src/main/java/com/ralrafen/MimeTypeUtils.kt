/*
 * Classifies media by MIME type and checks whether a content URI matches a set of allowed
 * extensions. The companion returns fixed EnumSets of image and video types. Its string checks
 * lowercase the input in the default locale, treating null as an empty string, and compare it with
 * each MimeType's mimeTypeName. isAcceptable tries the extension mapped from the resolver's
 * reported type first, then falls back to a substring test on the URI's file name.
 */
package com.ralrafen

import android.content.ContentResolver
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.collection.ArraySet
import com.ralrafen.MimeType.*
import com.ralrafen.utils.UriUtils
import java.util.EnumSet
import java.util.Locale

class MimeTypeUtils {

    companion object {

        fun imageTypes(): EnumSet<MimeType> {
            return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP)
        }

        /**
         * Same three types that isStaticImage accepts; GIF and WEBP are left out.
         */
        fun staticImageTypes(): EnumSet<MimeType> {
            return EnumSet.of(JPEG, PNG, BMP)
        }

        fun videoTypes(): EnumSet<MimeType> {
            return EnumSet.of(
                MPEG,
                MP4,
                QUICKTIME,
                THREEGPP,
                THREEGPP2,
                MKV,
                WEBM,
                TS,
                AVI
            )
        }

        fun ofSuffixes(vararg suffixes: String): ArraySet<String> {
            return ArraySet(suffixes.asList())
        }

        private fun lowerCase(s: String?): String {
            return s?.lowercase(Locale.getDefault()) ?: ""
        }

        /**
         * Lowercasing first means mixed-case input matches too; GIF and WEBP count as images but
         * not as static ones.
         */
        fun isImage(mimeType: String?): Boolean {
            return isStaticImage(mimeType) || lowerCase(mimeType) == GIF.mimeTypeName || lowerCase(mimeType) == WEBP.mimeTypeName
        }

        private fun isStaticImage(mimeType: String?): Boolean {
            return lowerCase(mimeType) == JPEG.mimeTypeName || lowerCase(mimeType) == PNG.mimeTypeName || lowerCase(
                mimeType
            ) == BMP.mimeTypeName
        }

        fun isGif(mimeType: String): Boolean {
            return lowerCase(mimeType) == GIF.mimeTypeName
        }

        fun isVideo(mimeType: String): Boolean {
            return lowerCase(mimeType) == MPEG.mimeTypeName ||
                    lowerCase(mimeType) == MP4.mimeTypeName ||
                    lowerCase(mimeType) == QUICKTIME.mimeTypeName ||
                    lowerCase(mimeType) == THREEGPP.mimeTypeName ||
                    lowerCase(mimeType) == THREEGPP2.mimeTypeName ||
                    lowerCase(mimeType) == MKV.mimeTypeName ||
                    lowerCase(mimeType) == WEBM.mimeTypeName ||
                    lowerCase(mimeType) == TS.mimeTypeName ||
                    lowerCase(mimeType) == AVI.mimeTypeName
        }

        /**
         * Returns true at the first extension that matches either way; a null uri or an empty
         * extension set gives false.
         */
        fun isAcceptable(
            resolver: ContentResolver,
            uri: Uri?,
            mExtensions: Set<String>
        ): Boolean {
            val map = MimeTypeMap.getSingleton()
            if (uri == null) return false
            // The resolver may report no type, so type can be null and then only the file-name
            // test can succeed.
            val type = map.getExtensionFromMimeType(resolver.getType(uri))
            var fileName: String? = null
            var nameLoad = false
            for (extension in mExtensions) {
                if (extension == type) {
                    return true
                }
                if (!nameLoad) {
                    // The file name is only looked up once, on the first extension that misses
                    fileName = UriUtils.getFileName(resolver, uri)
                    // A null or empty name is left as is, so the name test below never passes for
                    // it.
                    if (!TextUtils.isEmpty(fileName)) {
                        fileName = if (fileName != null) fileName.lowercase(
                            Locale.US
                        ) else null
                    }
                    nameLoad = true
                }
                // This is a substring test on the lowercased name, so extension "png" also matches
                // "a.png.txt"; extensions given in upper case can never match here.
                if (fileName != null && fileName.contains(extension)) {
                    return true
                }
            }
            return false
        }
    }
}
