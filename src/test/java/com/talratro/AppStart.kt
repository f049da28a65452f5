package com.talratro

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start command (README): starts the app from its launcher and prints the screen it reaches. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        var screen = AppDriver.launch()
        println("started ${screen.javaClass.name}")
        screen = AppDriver.next()
        println("reached ${screen.javaClass.name}: ${AppDriver.texts(screen.window.decorView)}")
    }
}
