/*
 * Runs settings flows: opening subpages, clearing caches, logging out, the update check and its
 * download, listing and deleting cached movies, and certification pages chosen by account status.
 * Every test starts from the seeded backend. settings() signs in, opens the own page and taps its
 * avatar, which opens settings. The certification test checks several accounts in one run by
 * clearing the "account" preferences before each sign-in.
 */
package com.talratro

import android.app.Activity
import android.content.Context
import android.os.Environment
import com.google.gson.JsonObject
import com.talratro.databinding.AbstractSettingsBinding
import com.talratro.databinding.AbstractVideoListBinding
import com.talratro.databinding.BaseTitleBinding
import com.talratro.databinding.MineBinding
import com.talratro.databinding.MovieListBinding
import com.talratro.databinding.UserInfoBinding
import com.talratro.model.MovieViewModel
import com.talratro.view.certification.CertificationActivity
import com.talratro.view.certification.CertificationFailActivity
import com.talratro.view.certification.CertificationIngActivity
import com.talratro.view.certification.CertificationNotActivity
import com.talratro.view.certification.CertificationReasonActivity
import com.talratro.view.certification.HowUploadMovieActivity
import com.talratro.view.certification.WebPageActivity
import com.talratro.view.login.LoginSelectActivity
import com.talratro.view.user.CacheMovieActivity
import com.talratro.view.user.EditMaterialActivity
import com.talratro.view.WebViewActivity
import com.talratro.view.widget.MessageDialog
import com.talratro.view.widget.UpdateDialog
import com.vicpin.krealmextensions.save
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Settings, cached movies, app update, certification. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = AppDriver.app

    @Before
    fun seed() = AppDriver.seed()

    /** Signs in and opens the user's own page from the app's navigation. */
    private fun mine(email: String): Activity {
        Navigator.openMine(AppDriver.signIn(email))
        return AppDriver.next()
    }

    /** The header of the own page: the first item of its list. */
    private fun header(mine: Activity) = AppDriver.row<MineBinding>(AppDriver.binding<AbstractVideoListBinding>(mine).rvMineMovie, 0)

    private fun settings(email: String = "ava@example.com"): Activity {
        // The avatar on the own page opens settings.
        AppDriver.binding<AbstractVideoListBinding>(mine(email)).ivAvatar.performClick()
        return AppDriver.next()
    }

    @Test
    fun settingsOpenPagesClearCacheAndLogOut() {
        val s = AppDriver.binding<AbstractSettingsBinding>(settings())
        s.editMaterial.performClick()
        assertTrue(AppDriver.next() is EditMaterialActivity)
        s.cacheMovie.performClick()
        assertTrue(AppDriver.next() is CacheMovieActivity)
        // Each button opens the web screen with a URL containing its page.
        for ((button, page) in listOf(s.aboutUs to "about?", s.userAgreement to "login.html", s.privacyPolicy to "privacy.html")) {
            button.performClick()
            val web = AppDriver.next()
            assertTrue(web is WebViewActivity && web.intent.getStringExtra("webUrl")!!.contains(page))
        }

        // One stray file in each place the clear is expected to empty, including a subdirectory of
        // the cache; directories are created first.
        val cached = listOf(app.cacheDir, app.filesDir, app.externalCacheDir!!, File(Environment.getExternalStorageDirectory(), "AME/movie"))
            .map { File(it.apply { mkdirs() }, "old.tmp").apply { writeText("x") } } +
            File(File(app.cacheDir, "images").apply { mkdirs() }, "old.tmp").apply { writeText("x") }
        // External storage reads as mounted so the external locations are part of the clear.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        AppDriver.allowStorage()
        s.clearCache.performClick()
        AppDriver.await { ShadowToast.getTextOfLatestToast() == "清除缓存成功" }
        // Comparing with an empty list makes a failure name the files that survived.
        assertEquals(listOf<File>(), cached.filter { it.exists() })

        s.logout.performClick()
        // tv_right confirms the logout dialog.
        AppDriver.dialogButton(R.id.tv_right).performClick()
        assertTrue(AppDriver.next() is LoginSelectActivity)
        // Logging out empties the account preferences.
        assertTrue(app.getSharedPreferences("account", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun updateCheckShowsNewerVersionAndDownloadsThePackage() {
        val s = AppDriver.binding<AbstractSettingsBinding>(settings())
        val backend = AppDriver.backend
        val shipped = backend.appVersion
        backend.files["ame-2.apk"] = "not this app's package".toByteArray()
        // forceUpdate 0 gives a cancellable dialog with two buttons, 1 a single button;
        // getShownDialogs keeps dismissed dialogs, so the count is 1 and then 2.
        for ((force, buttons) in listOf(0 to listOf("取消", "更新"), 1 to listOf("立马更新"))) {
            backend.appVersion = JsonObject().apply {
                addProperty("appVersionId", 2); addProperty("applicationClient", 3); addProperty("currentVersion", 2)
                addProperty("forceUpdate", force); addProperty("text", "Version 2"); addProperty("url", System.getProperty("api.base.url") + "ame-2.apk")
            }
            s.checkUpdate.performClick()
            AppDriver.await { ShadowDialog.getShownDialogs().count { it is UpdateDialog } == force + 1 }
            assertEquals(listOf("版本更新", "Version 2") + buttons, AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView))
            if (force == 0) AppDriver.dialogButton(R.id.tv_left).performClick() // cancel
        }
        // Installs are allowed, so the flow goes on to the package check.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // tv_left is the forced dialog's only button, which starts the download.
        AppDriver.dialogButton(R.id.tv_left).performClick()
        // the package arrives; not signed with this app's key, the code's check refuses it and no installer starts
        AppDriver.await { ShadowToast.getTextOfLatestToast() == "安装包校验失败" }
        // The download is saved as ame.apk in the public Downloads directory.
        val apk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ame.apk")
        assertEquals("not this app's package", apk.readText())
        assertNull(shadowOf(app).nextStartedActivity)

        backend.appVersion = shipped // the installed version again: the server names no newer release, no dialog
        s.checkUpdate.performClick()
        // Real and looper time for a reply to arrive; the count staying 2 shows no new dialog
        // opened.
        Thread.sleep(500)
        AppDriver.await { true }
        assertEquals(2, ShadowDialog.getShownDialogs().count { it is UpdateDialog })
    }

    @Test
    fun cachedMoviesListAndDelete() {
        // as the movie page's download leaves them: a file under StoragePaths.getRootDir() and a record with its path
        val dir = File(StoragePaths.getRootDir()).apply { mkdirs() }
        // Three files, only the first two of which get a record; the stray file has none.
        val files = listOf("1Harbor Lights.mp4", "2Paper Moon Café.mp4", "stray.mp4").map { File(dir, it).apply { writeText("m") } }
        files.take(2).forEachIndexed { i, f ->
            MovieViewModel().apply { movieId = i + 1L; movieName = f.name.drop(1).removeSuffix(".mp4"); localUrl = f.path }.save()
        }
        AppDriver.allowStorage()
        AppDriver.binding<AbstractSettingsBinding>(settings()).cacheMovie.performClick()
        val screen = AppDriver.next()
        val b = AppDriver.binding<MovieListBinding>(screen)
        // Lays the list out at 1,080×1,920 each time so rows are attached, then keeps only the
        // movie titles.
        val shown = { b.rvMovie.layout(0, 0, 1080, 1920); AppDriver.texts(b.rvMovie).filter { it.endsWith("Lights") || it.endsWith("Café") }.toSet() }
        AppDriver.await { shown() == setOf("Harbor Lights", "Paper Moon Café") }

        // Edit mode, select the first row, delete, and confirm with tv_right.
        b.tvEdit.performClick()
        b.rvMovie.getChildAt(0).performClick()
        b.btnDelete.performClick()
        AppDriver.dialogButton(R.id.tv_right).performClick()
        AppDriver.await { shown().size == 1 }
        // The title still shown is the one whose file remains on disk, whichever row was deleted.
        assertEquals(shown(), files.take(2).filter { it.exists() }.map { it.name.drop(1).removeSuffix(".mp4") }.toSet())
        // the deleted movie is no longer selected: delete again asks nothing, the count reads 0
        b.btnDelete.performClick()
        assertTrue(ShadowDialog.getShownDialogs().none { it is MessageDialog && it.isShowing })
        // The count text is the select_count string with 0.
        assertEquals(app.getString(R.string.select_count, 0), b.tvCount.text.toString())
    }

    @Test
    fun deleteWithNothingSelectedDoesNothing() {
        AppDriver.binding<AbstractSettingsBinding>(settings()).cacheMovie.performClick()
        val b = AppDriver.binding<MovieListBinding>(AppDriver.next())
        b.tvEdit.performClick()
        // With nothing selected, delete opens no confirm dialog.
        b.btnDelete.performClick()
        assertTrue(ShadowDialog.getShownDialogs().none { it is MessageDialog && it.isShowing })
    }

    @Test
    fun certificationStatusOpensItsPage() {
        val h = header(mine("ava@example.com"))
        // For the default account, introView opens the upload guide and settingsView a web page.
        h.introView.performClick()
        assertTrue(AppDriver.next() is HowUploadMovieActivity)
        h.settingsView.performClick()
        assertTrue(AppDriver.next() is WebPageActivity)
        // Each account's status maps to the page its certification screen opens.
        for ((email, page) in listOf("ben@example.com" to CertificationNotActivity::class.java,
                "dov@example.com" to CertificationIngActivity::class.java, "eli@example.com" to CertificationFailActivity::class.java)) {
            // Clearing the account preferences lets the next sign-in take a different account.
            app.getSharedPreferences("account", Context.MODE_PRIVATE).edit().clear().commit()
            header(mine(email)).introView.performClick()
            val certification = AppDriver.next()
            assertTrue(certification is CertificationActivity)
            // titleText on the certification screen opens the status page.
            AppDriver.binding<BaseTitleBinding>(certification).titleText.performClick()
            val opened = AppDriver.next()
            assertEquals(page, opened.javaClass)
            if (opened is CertificationFailActivity) {
                // A failed status also offers its reason page through titleView.
                AppDriver.binding<UserInfoBinding>(opened).titleView.performClick()
                assertTrue(AppDriver.next() is CertificationReasonActivity)
            }
        }
    }
}
