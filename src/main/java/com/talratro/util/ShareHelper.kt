/*
 * Builds and shows a OnekeyShare share through one lazily created ShareHelper. create() must run
 * first: it stores a fresh OnekeyShare, and each with* call forwards one setting to it and returns
 * the helper for chaining, ending in show(context). Calling any of these before create() reads the
 * uninitialized lateinit field and throws. Because the helper is shared, a later create() discards
 * settings made by any earlier chain.
 */
package com.talratro.util

import android.content.Context
import android.graphics.Bitmap
import cn.sharesdk.onekeyshare.OnekeyShare

class ShareHelper private constructor() {

    companion object {
        private var instance: ShareHelper? = null
            get() {
                if (field == null) {
                    field = ShareHelper()
                }
                return field
            }

        fun getInstanceNotNull(): ShareHelper {
            return instance!!
        }

        @JvmName("getInstanceOrCreate")
        fun getInstance() = getInstanceNotNull()

        fun create() = getInstanceNotNull().create()
    }

    private lateinit var oks: OnekeyShare

    fun create(): ShareHelper{
        // Replaces any previous OnekeyShare, so settings never carry over between shares.
        oks = OnekeyShare().also {
            it.disableSSOWhenAuthorize()
        }
        return this
    }

    fun withPlatform(platform: String): ShareHelper {
        oks.setPlatform(platform)
        return this
    }

    fun withDialogMode(dialogMode: Boolean): ShareHelper {
        oks.setDialogMode(dialogMode)
        return this
    }

    fun withImageUrl(imageUrl: String): ShareHelper {
        oks.setImageUrl(imageUrl)
        return this
    }

    fun withImageData(bitmap: Bitmap): ShareHelper {
        oks.setImageData(bitmap)
        return this
    }

    fun show(context: Context) {
        oks.show(context)
    }

    fun withSite(site: String): ShareHelper {
        oks.setSite(site)
        return this
    }

    fun withSiteUrl(siteUrl: String): ShareHelper {
        oks.setSiteUrl(siteUrl)
        return this
    }

    fun withText(text: String): ShareHelper {
        oks.setText(text)
        return this
    }

    fun withTitle(title: String): ShareHelper {
        oks.setTitle(title)
        return this
    }

    fun withTitleUrl(titleUrl: String): ShareHelper {
        oks.setTitleUrl(titleUrl)
        return this
    }

    fun withUrl(url: String): ShareHelper {
        oks.setUrl(url)
        return this
    }
}
