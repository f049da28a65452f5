/*
 * Data-binding adapters that let layout XML fill an ImageView from an attribute: a URL, an asset
 * path, a Bitmap or a drawable resource id. URL attributes pass the view to ImageLoader with the
 * application instance, while asset, bitmap and resource attributes set the image on the view
 * directly.
 */
package com.talratro.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.talratro.AmeApplication
import com.talratro.R
import com.talratro.util.glide.ImageLoader

object ImageBindingKt {

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        ImageLoader.load(AmeApplication.getInstance(), url, imageView)
    }

    @BindingAdapter("assetImage")
    @JvmStatic
    fun loadAssetImage(imageView: ImageView, assets: String) {
        // Decodes the asset on the calling thread; use closes the stream afterwards, and
        // AssetManager.open throws IOException when the path is missing.
        AmeApplication.getInstance().assets.open(assets).use { inputStream ->
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream))
        }
    }

    @BindingAdapter("avatarUrl")
    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?) {
        // A null or empty URL goes to the placeholder loader with default_avatar as both
        // placeholder and error image; any other URL is loaded circle-cropped.
        if (TextUtils.isEmpty(url)) {
            ImageLoader.loadWithPlaceholder(AmeApplication.getInstance(), url,
                    R.mipmap.default_avatar, R.mipmap.default_avatar, imageView)
        } else {
            ImageLoader.loadCircle(AmeApplication.getInstance(), url, imageView)
        }
    }

    @BindingAdapter("urlImage")
    @JvmStatic
    fun loadUrlImage(imageView: ImageView, url: String?) {
        ImageLoader.load(AmeApplication.getInstance(), url, imageView)
    }

    @JvmStatic
    fun setImageUrl(imageView: ImageView, url: String?) = loadUrlImage(imageView, url)

    @BindingAdapter("bitmap")
    @JvmStatic
    fun setBitmap(imageView: ImageView, bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }

    @BindingAdapter("imageRes")
    @JvmStatic
    fun setImageRes(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}
