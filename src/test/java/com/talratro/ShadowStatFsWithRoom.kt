package com.talratro

import android.os.StatFs
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStatFs

// A device's storage has room; Robolectric's StatFs reports none, so a download of known length (okdownload) stops.
@Implements(StatFs::class)
class ShadowStatFsWithRoom : ShadowStatFs() {
    @Implementation
    override fun getAvailableBytes(): Long = 1L shl 30
}
