package com.ralrafen

import android.content.Intent
import android.content.pm.ActivityInfo

/**
 * Collects the picker settings, then starts the picker for a result. The app's callers pick
 * images only, one at a time, in a grid of spanCount columns: mediaTypeExclusive, countable and
 * gridExpectedSize are taken and have no effect.
 */
class SelectionCreator(private val matisse: Matisse, mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean) {

    private val spec = SelectionSpec(mimeTypes)

    fun theme(themeId: Int) = apply { spec.themeId = themeId }

    /** Picked images always show a check mark. */
    fun countable(countable: Boolean) = this

    fun maxSelectable(maxSelectable: Int) = apply { spec.maxSelectable = maxSelectable }

    fun spanCount(spanCount: Int) = apply { spec.spanCount = spanCount }

    fun restrictOrientation(orientation: Int) = apply { spec.orientation = orientation }

    /** The column count always comes from spanCount. */
    fun gridExpectedSize(size: Int) = this

    fun thumbnailScale(scale: Float) = apply { spec.thumbnailScale = scale }

    fun imageEngine(imageEngine: ImageEngine) = apply { spec.imageEngine = imageEngine }

    fun forResult(requestCode: Int) {
        val activity = matisse.activity_get ?: return
        SelectionSpec.current = spec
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
 * The settings of a picker; [current] holds those of the picker being opened.
 */
internal class SelectionSpec(val mimeTypes: Set<MimeType>) {
    var themeId = 0
    var maxSelectable = 1
    var spanCount = 3
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var thumbnailScale = 0.5f
    var imageEngine: ImageEngine? = null

    companion object {
        var current = SelectionSpec(MimeType.ofImage())
    }
}
