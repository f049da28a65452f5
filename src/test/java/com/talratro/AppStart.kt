package com.talratro

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): starts the app from its launcher and prints the screen it reaches;
 * with -Dstart.email=<seed user's e-mail> it signs in first.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val email = System.getProperty("start.email")
        val screen = if (email.isNullOrEmpty()) AppDriver.launch().let { AppDriver.next() } else AppDriver.signIn(email)
        println("reached ${screen.javaClass.name}: ${AppDriver.texts(screen.window.decorView)}")
    }
}
