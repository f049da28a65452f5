package com.talratro.util.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads images (network urls or local paths) into ImageViews with Glide.
 */
object ImageLoader {

    fun load(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    fun loadWithPlaceholder(context: Context, url: String?, placeholder: Int, error: Int, imageView: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions().placeholder(placeholder).error(error)).into(imageView)
    }

    fun loadCircle(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    /**
     * A ".gif" path plays as an animation, anything else is shown as a still image; circle crops it
     * round.
     */
    fun loadGifOrBitmap(context: Context, path: String?, imageView: ImageView, circle: Boolean) {
        val options = if (circle) RequestOptions.circleCropTransform() else RequestOptions()
        if (path != null && path.endsWith(".gif", true)) {
            Glide.with(context).asGif().load(path).apply(options).into(imageView)
        } else {
            Glide.with(context).asBitmap().load(path).apply(options).into(imageView)
        }
    }
}
