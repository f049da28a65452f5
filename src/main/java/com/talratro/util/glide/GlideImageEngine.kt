/*
 * Loads a picker thumbnail from a uri as a bitmap, scaled to a resize by resize square and
 * centre-cropped, straight into the given ImageView.
 */
package com.talratro.util.glide

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrafen.ImageEngine

/**
 * The picker's thumbnails, loaded with Glide.
 */
class GlideImageEngine : ImageEngine {
    override fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context).asBitmap().load(uri)
            .apply(RequestOptions().override(resize, resize).centerCrop())
            .into(imageView)
    }
}
