package com.ralrafen

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Fluent API for building media select specification.
 */
class Matisse {

    /**
     * Weak references let the host be collected while a Matisse is still held; the getters then
     * return null.
     */
    private val activity: WeakReference<Activity>
    private val fragment: WeakReference<Fragment>?

    val activity_get: Activity?
        get() = activity.get()

    val fragment_get: Fragment?
        get() = fragment?.get()

    constructor(activity: Activity?, fragment: Fragment? = null) {
        this.activity = WeakReference(activity)
        // The fragment is always wrapped, even when null, so fragment_get returns null both
        // without a fragment and after collection.
        this.fragment = WeakReference(fragment)
    }


    /**
     * Start to select media.
     *
     * @param mimeTypes Supported MimeTypes, e.g. [MimeTypeUtils.Companion.imageTypes] or [MimeTypeUtils.Companion.videoTypes].
     * @return [SelectionCreator] to build select specification.
     */
    @JvmOverloads
    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean = true): SelectionCreator {
        // Media types are exclusive unless false is passed.
        return SelectionCreator(this, mimeTypes, mediaTypeExclusive)
    }

    companion object {

        /** The extra under which the picker returns the picked paths. */
        internal const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"

        /**
         * Create Matisse instance from a activity.
         *
         * @param activity activity instance.
         * @return [Matisse] instance.
         */
        fun from(activity: Activity?): Matisse {
            return Matisse(activity)
        }

        /**
         * Obtain user selected media' path list in `Activity#onActivityResult(int, int, Intent)`.
         *
         * @param data Intent passed by `Activity#onActivityResult(int, int, Intent)`.
         * @return User selected media' path list.
         */
        fun obtainPathResult(data: Intent): List<String>? {
            // Returns null when the intent has no extra under this key.
            return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH)
        }
    }
}
