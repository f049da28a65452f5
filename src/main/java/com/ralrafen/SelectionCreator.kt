package com.ralrafen

import android.content.Intent
import android.content.pm.ActivityInfo

/**
 * Collects the picker settings, then starts the picker for a result.
 */
class SelectionCreator(private val matisse: Matisse, mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean) {

    init {
        SelectionSpec.reset(mimeTypes, mediaTypeExclusive)
    }

    fun theme(themeId: Int) = apply { SelectionSpec.themeId = themeId }

    /** Selected images show their order number instead of a check mark. */
    fun countable(countable: Boolean) = apply { SelectionSpec.countable = countable }

    fun maxSelectable(maxSelectable: Int) = apply { SelectionSpec.maxSelectable = maxSelectable }

    fun spanCount(spanCount: Int) = apply { SelectionSpec.spanCount = spanCount }

    fun restrictOrientation(orientation: Int) = apply { SelectionSpec.orientation = orientation }

    /** When above 0, the column count follows from this cell size in pixels instead of spanCount. */
    fun gridExpectedSize(size: Int) = apply { SelectionSpec.gridExpectedSize = size }

    fun thumbnailScale(scale: Float) = apply { SelectionSpec.thumbnailScale = scale }

    fun imageEngine(imageEngine: ImageEngine) = apply { SelectionSpec.imageEngine = imageEngine }

    fun forResult(requestCode: Int) {
        val activity = matisse.activity_get ?: return
        val intent = Intent(activity, MatisseActivity::class.java)
        val fragment = matisse.fragment_get
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

/**
 * The settings of the picker being opened.
 */
internal object SelectionSpec {
    var mimeTypes: Set<MimeType> = MimeType.ofImage()
    var mediaTypeExclusive = true
    var themeId = 0
    var countable = false
    var maxSelectable = 1
    var spanCount = 3
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var gridExpectedSize = 0
    var thumbnailScale = 0.5f
    var imageEngine: ImageEngine? = null

    fun reset(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean) {
        this.mimeTypes = mimeTypes
        this.mediaTypeExclusive = mediaTypeExclusive
        themeId = 0
        countable = false
        maxSelectable = 1
        spanCount = 3
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        gridExpectedSize = 0
        thumbnailScale = 0.5f
        imageEngine = null
    }
}
