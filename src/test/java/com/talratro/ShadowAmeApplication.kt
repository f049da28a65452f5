package com.talratro

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication

// Robolectric ends each test with Application.onTerminate; the app's exitProcess there would end the test JVM.
@Implements(AmeApplication::class)
class ShadowAmeApplication : ShadowApplication() {
    @Implementation
    fun onTerminate() {
    }
}
