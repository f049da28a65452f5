package com.ralrafen

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/**
 * Loads the picker's thumbnails; the app supplies it through SelectionCreator.imageEngine.
 */
interface ImageEngine {
    fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri)
}
