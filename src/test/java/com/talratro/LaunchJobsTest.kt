/*
 * Drives the app from its launcher under Robolectric and checks which screen each start leads to.
 * Every test begins from AppDriver.seed(). The first test launches once, signs in, then launches
 * again, so the route changes from the login select screen to the main screen. The last test sets
 * IntHolder to -1 before building MainActivity directly, and the activity must then finish and
 * start the launcher instead.
 */
package com.talratro

import com.talratro.databinding.CoverBinding
import com.talratro.util.IntHolder
import com.talratro.view.WebViewActivity
import com.talratro.view.login.LoginSelectActivity
import com.talratro.view.main.MainActivity
import com.talratro.view.start.LauncherActivity
import com.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchJobsTest {
    @Before
    fun seed() = AppDriver.seed()

    @Test
    fun firstLaunchStoresTheSplashAndOpensLoginSelectOrMainWhenSignedIn() {
        AppDriver.launch()
        assertEquals(LoginSelectActivity::class.java, AppDriver.next().javaClass)
        // The first launch saves the splash image path in the "stay" preferences, so only its file
        // name ending is checked.
        assertTrue(SpUtils.getString("splashImage", "", "stay").endsWith("cover.png"))

        AppDriver.signIn()
        AppDriver.launch()
        assertEquals(MainActivity::class.java, AppDriver.next().javaClass)
    }

    @Test
    fun laterLaunchShowsTheCachedSplashAndItsTapOpensTheStoredPage() {
        AppDriver.launch()
        // The screen from the first launch is read first, so the second launch's splash tap is the
        // next start read below.
        AppDriver.next()
        AppDriver.binding<CoverBinding>(AppDriver.launch()).ivSplash.performClick()
        // The tap's target is read from the application's started intents, checked by class name
        // and its "webUrl" extra.
        val page = shadowOf(AppDriver.app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.com/splash", page.getStringExtra("webUrl"))
    }

    @Test
    fun restoredProcessIsSentBackThroughTheLauncher() {
        // With -1 held in IntHolder, building MainActivity directly is expected to finish it and
        // restart the launcher.
        IntHolder.setValue(-1)
        val restored = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(restored.isFinishing)
        assertEquals(LauncherActivity::class.java.name, shadowOf(AppDriver.app).nextStartedActivity.component!!.className)
    }
}
