/*
 * Drives the Discover tab and the screens it reaches under Robolectric, checking both what the
 * screens show and what the test server records. Each test starts from a reseeded backend, with
 * storage granted and every media source playable. tile signs in and opens a Discover tile, and
 * page calls the web page's JavaScript bridge by reflection. detail chains the two to reach a
 * movie detail screen. Server effects are read from backend's collections, usually after
 * AppDriver.await, because replies arrive on other threads.
 */
package com.talratro

import android.app.AlertDialog
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.webkit.WebView
import com.example.webdemo.network.ApiConfig
import com.talratro.AppDriver.backend
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talratro.databinding.AbstractCommentItemBinding
import com.talratro.databinding.CopyBinding
import com.talratro.databinding.MovieDetailBinding2
import com.talratro.databinding.PtrListBinding
import com.talratro.databinding.VideoPlayerBinding
import com.talratro.databinding.WebBinding
import com.talratro.model.MovieViewModel
import com.talratro.stub.server.Prevue
import com.talratro.view.MovieActionActivity
import com.talratro.view.WebViewActivity
import com.talratro.view.certification.WebPageActivity
import com.talratro.view.user.OtherUserActivity
import com.talratro.view.video.AddVideoActivity
import com.talratro.view.video.VideoDetailActivity
import com.talratro.view.video.VideoPreviewActivity
import com.talratro.view.video.VideoPrevueActivity
import com.talratro.view.video.VideoTrimActivity
import com.talratro.view.widget.PaySuccessDialog
import com.vicpin.krealmextensions.queryFirst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Discover, web pages, the prevue list, movie detail and preview, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {
    /**
     * Runs before each test, so no test sees orders, comments or collects left behind by another.
     */
    @Before
    fun host() {
        AppDriver.seed()
        AppDriver.allowStorage()   // movie detail checks for a downloaded copy
        // Robolectric's MediaPlayer plays any source it has media info for: every file the server hands out.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** Signs in, opens the Discover tab and taps tile [index]; returns the screen it opens. */
    private fun tile(index: Int, email: String = "ava@example.com", main: Activity = AppDriver.signIn(email)): Activity {
        // When a main screen is passed in, the default that signs in is never evaluated, so
        // several tiles can be opened from one session.
        main.findViewById<View>(R.id.tv_discover)!!.performClick()
        // row scrolls the grid until tile index is laid out, because a tile off screen has no view
        // to click.
        AppDriver.row<ViewDataBinding>(main.findViewById(R.id.rv_discover)!!, index).root.performClick()
        return AppDriver.next()
    }

    /** Calls the page's `Android` bridge the way the page's script does. */
    private fun page(web: Activity, method: String, vararg args: String) {
        // Robolectric's WebView shadow keeps each object added with addJavascriptInterface under
        // its name, here the one the page script calls as Android.
        val bridge = shadowOf(AppDriver.binding<WebBinding>(web).webView).getJavascriptInterface("Android")
        // Picks the first declared method with that name, whatever its parameters, and passes
        // every argument as a string, as a page script would. isAccessible allows the call even
        // when the bridge class is not public.
        bridge.javaClass.declaredMethods.first { it.name == method }.apply { isAccessible = true }.invoke(bridge, *args)
    }

    /** The page is loaded with the token the server gave Ava at sign-in. */
    private fun assertSignedInPage(path: String, url: String) {
        // Requires the base URL, the path, the fixed query app=1&client=3 and then the token last,
        // so substringAfter yields exactly the token.
        assertTrue(url.startsWith(ApiConfig.getBaseUrl() + path + "?app=1&client=3&token="))
        // The backend maps each token it issued to a user ID, and 1 is the user signIn uses by
        // default.
        assertEquals(1L, backend.tokens[url.substringAfter("token=")])
    }

    /** From Discover's first page, the page opens movie [movieId]. */
    private fun detail(movieId: Long, name: String, email: String = "dov@example.com"): Pair<Activity, MovieDetailBinding2> {
        // Bridge action 4 opens a movie by its ID. This helper's default e-mail differs from
        // signIn's, so it signs in as another seed user.
        page(tile(0, email), "androidPage", "4", movieId.toString())
        val detail = AppDriver.next() as VideoDetailActivity
        // Waits until the movie's name appears on screen, which shows the detail reply has been
        // bound.
        AppDriver.await { name in AppDriver.texts(detail.window.decorView) }
        return detail to AppDriver.binding(detail)
    }

    @Test
    fun discoverTilesOpenTheirPages() {
        // One sign-in is shared by the three tiles below, each opened from the same main screen.
        val main = AppDriver.signIn()
        val web = tile(0, main = main) as WebViewActivity
        assertSignedInPage("venture", shadowOf(AppDriver.binding<WebBinding>(web).webView).lastLoadedUrl)
        assertTrue("#创投市场#" in AppDriver.texts(web.window.decorView))
        // Tile 3 opens a screen whose WebView is found by its ID rather than through a data
        // binding.
        val action = tile(3, main = main) as MovieActionActivity
        assertSignedInPage("panorama", shadowOf(action.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(tile(5, main = main) is VideoPrevueActivity)
    }

    @Test
    fun webPageBridgeOpensPagesOrdersAndGoesBack() {
        val web = tile(1)
        // The action codes traced here are: 1 opens another user's page, 3 opens WebPageActivity,
        // 4 opens video detail with the ID in videoId, 5 opens WebViewActivity on the given URL,
        // and 2 places an order.
        page(web, "androidPage", "1", "2")
        // Only the intent is checked here, so OtherUserActivity is never actually started.
        assertEquals(OtherUserActivity::class.java.name, AppDriver.nextIntent().component!!.className)
        page(web, "androidPage", "3", "")
        assertTrue(AppDriver.next() is WebPageActivity)
        page(web, "androidPage", "4", "1")
        assertEquals(1L, AppDriver.nextIntent().getLongExtra("videoId", 0))
        page(web, "androidPage", "5", ApiConfig.getBaseUrl() + "about")
        val other = AppDriver.next() as WebViewActivity
        assertEquals(ApiConfig.getBaseUrl() + "about", shadowOf(AppDriver.binding<WebBinding>(other).webView).lastLoadedUrl)
        // The order is made; WeChat is not on this device, so it stays unpaid.
        page(web, "androidPage", "2", "2")
        // The order arrives from another thread, so this waits for the backend to record one for
        // movie 2 and user 1; order fields are stored as strings.
        AppDriver.await { backend.orders.any { it["movieId"] == "2" && it["userId"] == "1" } }
        assertTrue(backend.orders.filter { it["movieId"] == "2" }.all { it["paid"] == "0" })
        // No payment success dialog appears while the order stays unpaid.
        assertFalse(ShadowDialog.getLatestDialog() is PaySuccessDialog)
        page(web, "goBack")
        // goBack finishes the web activity, and await watches for that through isFinishing.
        AppDriver.await { web.isFinishing }
    }

    @Test
    fun webPageShowsItsTextAndCopiesIt() {
        // Action 3 with an empty argument still opens the copy screen.
        page(tile(0), "androidPage", "3", "")
        val binding = AppDriver.binding<CopyBinding>(AppDriver.next())
        val text = binding.tv2.text.toString()
        assertTrue(text.isNotBlank())
        binding.tvCopy.performClick()
        val clipboard = AppDriver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the shown text into the clipboard as its first item and then
        // confirms with a toast.
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("内容已复制到剪贴板", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun prevueListTabsAndPages() {
        // Twelve prevues: more than one page of ten.
        backend.prevues.addAll((4L..12L).map { Prevue(it, 2, 3, "Orbit take $it", "clip.mp4", "cover.png") })
        // Tile 5 opens the prevue list.
        val binding = AppDriver.binding<PtrListBinding>(tile(5))
        val list = binding.rvVideo
        // Scrolled to the end of the first page, the next page comes in.
        AppDriver.await { list.adapter!!.itemCount >= 10 }
        // Bringing row 9, the last row of page one, into view is what triggers the load of the
        // next page.
        AppDriver.row<ViewDataBinding>(list, 9)
        // With nine prevues added, the second page brings the count up to everything the backend
        // holds.
        AppDriver.await { list.adapter!!.itemCount == backend.prevues.size }
        binding.footerText.performClick()          // recommended only
        // The recommended filter must show exactly the prevues flagged isRecommend 1.
        AppDriver.await { list.adapter!!.itemCount == backend.prevues.count { it.isRecommend == 1 } }
        binding.titleText.performClick()           // 最热: by likes
        // Waits for a full first page and for its top row to be laid out before reading that row.
        AppDriver.await { list.adapter!!.itemCount >= 10 && list.findViewHolderForAdapterPosition(0) != null }
        // The expected top is the prevue with the most likes in the backend; maxBy keeps the first
        // one on a tie.
        val top = backend.prevues.maxBy { p -> backend.likes.count { it.second == p.prevueId } }
        // Names longer than ten characters break onto a second line.
        assertTrue(top.prevueName in AppDriver.texts(list.findViewHolderForAdapterPosition(0)!!.itemView).map { it.replace("\n", "") })
    }

    @Test
    fun videoPreviewPlaysAPrevueWithItsTitle() {
        // Keeps row 0's view so its texts can be compared with the player's title later.
        val item = AppDriver.row<ViewDataBinding>(AppDriver.binding<PtrListBinding>(tile(5)).rvVideo, 0).root
        item.performClick()
        val player = AppDriver.binding<VideoPlayerBinding>(AppDriver.next() as VideoPreviewActivity)
        // The prevue's name, as the list shows it, is the title.
        assertTrue(player.tvContent.text.isNotBlank() && player.tvContent.text.toString() in AppDriver.texts(item))
        // Playback starts because setup gave every source media info.
        AppDriver.await { player.videoTextureView.isPlaying }
    }

    @Test
    fun movieDetailPlaysCommentsCollects() {
        // Movie 1 is free, so it shows no price panel and starts playing straight away.
        val (_, binding) = detail(1, "Harbor Lights")
        assertEquals(View.GONE, binding.priceLayout.visibility)
        AppDriver.await { binding.videoView.isPlaying }
        binding.commentButton.performClick()
        // Opening comments loads the comment already seeded for this movie.
        AppDriver.await { "Lovely light." in AppDriver.texts(binding.commentList) }
        // Post a comment, then delete it.
        binding.commentEdit.setText("Quiet and warm.")
        binding.sureButton.performClick()
        // User 4 is the user that detail signs in as by default.
        AppDriver.await { backend.comments.any { it.userId == 4L && it.content == "Quiet and warm." } }
        AppDriver.await { "Quiet and warm." in AppDriver.texts(binding.commentList) }
        // Searches the laid-out children for the new comment, because its position in the list is
        // not fixed.
        val mine = (0 until binding.commentList.childCount).map { binding.commentList.getChildAt(it) }
            .first { "Quiet and warm." in AppDriver.texts(it) }
        // On the user's own comment, ivPraise acts as delete, and the dialog's right button
        // confirms it.
        DataBindingUtil.getBinding<AbstractCommentItemBinding>(mine)!!.ivPraise.performClick()
        AppDriver.dialogButton(R.id.tv_right).performClick()
        AppDriver.await { backend.comments.none { it.content == "Quiet and warm." } }
        // Collect, then uncollect.
        binding.collectButton.performClick()
        // The same button toggles: the first click collects the pair of user 4 and movie 1, and
        // the second click removes that pair.
        AppDriver.await { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertTrue((4L to 1L) in backend.movieCollects)
        binding.collectButton.performClick()
        AppDriver.await { ShadowToast.getTextOfLatestToast() == "取消收藏" }
        assertFalse((4L to 1L) in backend.movieCollects)
        binding.captureButton.performClick()
        // Capture reports through a toast synchronously, so this needs no await.
        assertEquals("截图已保存至相册", ShadowToast.getTextOfLatestToast())
        // Share offers the share SDK's platforms.
        binding.shareButton.performClick()
        // The share dialog lists the configured platforms as its items.
        assertEquals(listOf("Wechat"), shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).items.map { it.toString() })
    }

    @Test
    fun lockedMovieFollowsAuthorAndStaysLockedUnpaid() {
        // Movie 3 is locked, so its price panel shows.
        val (detail, binding) = detail(3, "Orbit")
        assertEquals(View.VISIBLE, binding.priceLayout.visibility)
        binding.attentionView.performClick()
        // Follow records user 4 following user 2, the movie's author.
        AppDriver.await { (4L to 2L) in backend.follows }
        binding.payText.performClick()
        AppDriver.await { backend.orders.any { it["movieId"] == "3" && it["userId"] == "4" } }
        // An unpaid order leaves the detail screen open and locked, with the video not playing.
        assertFalse(detail.isFinishing)
        assertTrue(backend.orders.filter { it["movieId"] == "3" }.all { it["paid"] == "0" })
        assertEquals(View.VISIBLE, binding.priceLayout.visibility)
        assertFalse(binding.videoView.isPlaying)
    }

    @Test
    fun downloadMovieToMakeAPrevue() {
        val (_, binding) = detail(1, "Harbor Lights")
        // The download icon opens a popup whose download entry starts fetching the file.
        binding.downloadView.performClick()
        popupView(R.id.tv_download).performClick()
        // Names the file by the movie ID followed by its name, under the app's root storage
        // directory.
        val file = File(StoragePaths.getRootDir() + "1Harbor Lights.mp4")
        // The download counts as done once a Realm MovieViewModel record holds the local path.
        AppDriver.await { MovieViewModel().queryFirst { equalTo("localUrl", file.path) } != null }
        // Checks that the saved bytes equal the backend's clip.
        assertTrue(backend.file("clip.mp4")!!.contentEquals(file.readBytes()))
        // With the file now present, the same entry opens the trim screen with the file's path
        // instead of downloading again.
        popupView(R.id.tv_download).performClick()
        val trim = AppDriver.nextIntent()
        assertEquals(VideoTrimActivity::class.java.name, trim.component!!.className)
        assertEquals(file.path, trim.getStringExtra("videoPath"))
        // The local entry opens the add-video screen instead.
        popupView(R.id.tv_local).performClick()
        assertEquals(AddVideoActivity::class.java.name, AppDriver.nextIntent().component!!.className)
    }

    /** A view of the popup shown last (BasePopup's window finds no ids by itself: its children are searched). */
    private fun popupView(id: Int): View {
        // The most recently added window view belongs to the popup. It is searched again on each
        // call because the popup may not be attached yet.
        val popup = { AppDriver.find(WindowManagerGlobal.getInstance().windowViews.last()) { it.id == id } }
        AppDriver.await { popup() != null }
        return popup()!!
    }

    @Test
    fun emptyCommentIsNotSent() {
        val (_, binding) = detail(1, "Harbor Lights")
        // Counts the comments first, so any send would show up as a change.
        val before = backend.comments.size
        binding.commentEdit.setText("")
        // The send button is disabled for empty text. The click is still tried and the looper
        // idled, to show that nothing reaches the server.
        assertFalse(binding.sureButton.isEnabled)
        binding.sureButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, backend.comments.size)
    }
}
