/*
 * Exercises the main screen under Robolectric: tab switching and playback, and the home feed's
 * paging, likes, follows and navigation. It also covers the comment panel, share and download, the
 * Recommend grid with its banners, filters and paging, and a film list opened from a banner. Each
 * test reseeds the backend and makes every media URL a one-second clip, so feed rows can play.
 * Helpers find a tab's fragment, step the clock for animations and open filter popups; assertions
 * compare what screens show with what the backend recorded.
 */
package com.talratro

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talratro.AppDriver.backend
import com.talratro.adapter.MainAdapter
import com.talratro.databinding.BannerHeaderBinding
import com.talratro.databinding.BaseCommentBinding
import com.talratro.databinding.CommentItemBinding
import com.talratro.databinding.DiscoverBinding
import com.talratro.databinding.FilmListBinding
import com.talratro.databinding.MovieItemBaseBinding
import com.talratro.databinding.PrevueBindingBase
import com.talratro.databinding.ViewPagerBinding
import com.talratro.stub.server.Movie
import com.talratro.stub.server.Prevue
import com.talratro.view.main.RecommendFragment
import com.talratro.view.user.OtherUserActivity
import com.talratro.view.video.FilmListActivity
import com.talratro.view.video.VideoDetailActivity
import com.talratro.view.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The main screen's tabs, the home feed with its comments, sharing and download, Recommend, film lists. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    @Before
    fun freshServer() {
        AppDriver.seed()
        // The feed's player gets every stand-in media URL as a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * Takes the first fragment of type T that the fragment manager holds, and throws if none is
     * attached yet.
     */
    private inline fun <reified T : Fragment> tab(main: FragmentActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Feed rows are bound through the PrevueBindingBase layout.
     */
    private fun row(list: RecyclerView, position: Int) = AppDriver.row<PrevueBindingBase>(list, position)

    /** Runs the main looper with the clock moving, for scrolls and animations. */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun tabsSwitchPagesAndHomePausesWhenLeft() {
        val main = AppDriver.signIn() as FragmentActivity
        val pager = AppDriver.binding<ViewPagerBinding>(main).viewPager
        val first = row(AppDriver.home(main).rvMain, 0)
        // The first row starts playing once it is laid out.
        AppDriver.await { first.videoTextureView.isPlaying }

        main.findViewById<View>(R.id.tv_recommend)!!.performClick()
        // Each tab label selects its page: Recommend is 1, Discover is 2 and home is 0.
        assertEquals(1, pager.currentItem)
        // Leaving home pauses the playing row at once, and returning to home resumes it.
        assertFalse(first.videoTextureView.isPlaying)
        main.findViewById<View>(R.id.tv_discover)!!.performClick()
        assertEquals(2, pager.currentItem)
        main.findViewById<View>(R.id.tv_main)!!.performClick()
        assertEquals(0, pager.currentItem)
        AppDriver.await { first.videoTextureView.isPlaying }
    }

    @Test
    fun feedPagesInPlaysLikesFollowsAndOpensAuthorAndMovie() {
        (100L..108L).forEach { backend.prevues.add(Prevue(it, 2, 3, "Orbit cut $it", "clip.mp4", "cover.png")) }
        // The nine extra prevues, IDs 100 to 108, make twelve in all, so the feed gets a full
        // first page of ten and a second page of two.
        val main = AppDriver.signIn() as FragmentActivity
        val feed = AppDriver.home(main)
        AppDriver.await { feed.rvMain.adapter!!.itemCount == 10 }

        val top = row(feed.rvMain, 0)
        // Newest first, so the highest ID is on top; line breaks are stripped because long names
        // wrap.
        assertEquals("Orbit cut 108", top.tvIntroduction.text.toString().replace("\n", ""))
        AppDriver.await { top.videoTextureView.isPlaying }
        // ivRight toggles the like, and the count shown and the backend's user and prevue pair
        // change together.
        top.ivRight.performClick()
        AppDriver.await { top.tvTime.text.toString() == "1" && (1L to 108L) in backend.likes }
        top.ivRight.performClick()
        AppDriver.await { top.tvTime.text.toString() == "0" && (1L to 108L) !in backend.likes }

        // Scrolling to the last row of page one pulls in page two, and settle runs the frames of
        // the smooth scroll.
        feed.rvMain.smoothScrollToPosition(9)
        settle()
        AppDriver.await { feed.rvMain.adapter!!.itemCount == 12 }
        val cai = row(feed.rvMain, 9)   // prevue 3: Cai's, of movie 2
        AppDriver.await { cai.videoTextureView.isPlaying }
        // Only one row may play at a time, which is checked over every view holder laid out.
        val rows = (0 until feed.rvMain.childCount).map { (feed.rvMain.getChildViewHolder(feed.rvMain.getChildAt(it)) as MainAdapter.ViewHolder).binding }
        assertEquals(listOf(cai), rows.filter { it.videoTextureView.isPlaying })

        // ivCover shows while the author is not followed; tapping it follows the author and hides
        // it.
        assertEquals(View.VISIBLE, cai.ivCover.visibility)
        cai.ivCover.performClick()
        AppDriver.await { cai.ivCover.visibility == View.GONE && (1L to 3L) in backend.follows }

        // The avatar opens the author's page with their user ID, and tvIndex opens the prevue's
        // movie by its ID.
        cai.ivAvatar.performClick()
        val author = AppDriver.next()
        assertTrue(author is OtherUserActivity)
        assertEquals(3L, author.intent.getLongExtra("userId", 0))
        cai.tvIndex.performClick()
        val detail = AppDriver.next()
        assertTrue(detail is VideoDetailActivity)
        assertEquals(2L, detail.intent.getLongExtra("videoId", 0))

        // Scrolled past the last page, the feed asks for no more and shows no row twice.
        feed.rvMain.scrollToPosition(11)
        // Settling, then sleeping to let any late server reply land, then settling again shows
        // that no third page is requested and nothing is appended twice.
        settle()
        Thread.sleep(300)
        settle()
        assertEquals(12, feed.rvMain.adapter!!.itemCount)

        // A refresh starts again from page 1 in place of the rows shown.
        EventBus.getDefault().post(ValueHolder(10))
        // Posting ValueHolder(10) on EventBus triggers the refresh, so the count drops back to a
        // single page.
        AppDriver.await { feed.rvMain.adapter!!.itemCount == 10 }
        settle()
        // The extra settle checks that no second page slips back in after the refresh.
        assertEquals(10, feed.rvMain.adapter!!.itemCount)
    }

    /**
     * Opens a feed row's comment panel through its ivBack icon. The panel lives in the home
     * binding, so no new screen starts.
     */
    private fun openComments(main: FragmentActivity, position: Int): DiscoverBinding {
        val feed = AppDriver.home(main)
        // Waits until there are enough rows for the requested position to exist.
        AppDriver.await { feed.rvMain.adapter!!.itemCount > position }
        row(feed.rvMain, position).ivBack.performClick()
        assertEquals(View.VISIBLE, feed.clComment.visibility)
        return feed
    }

    @Test
    fun commentsListPostAndDeleteOwn() {
        val main = AppDriver.signIn() as FragmentActivity
        val feed = openComments(main, 2)   // prevue 1, which Cai commented on
        // The panel loads only that prevue's comments.
        AppDriver.await { feed.rvComment.adapter!!.itemCount == 1 }
        assertTrue("Can't wait!" in AppDriver.texts(feed.rvComment))

        feed.etComment.setText("Lovely harbor")
        feed.btnSure.performClick()
        // The new comment shows in the list and in the backend, and the input field is cleared.
        AppDriver.await { feed.rvComment.adapter!!.itemCount == 2 }
        assertTrue("Lovely harbor" in AppDriver.texts(feed.rvComment))
        assertTrue(backend.comments.any { it.refId == 1L && it.userId == 1L && it.content == "Lovely harbor" })
        assertEquals("", feed.etComment.text.toString())

        // Row 0 is the user's new comment; ivPraise is visible on it and acts as delete, confirmed
        // through the dialog.
        val mine = AppDriver.row<CommentItemBinding>(feed.rvComment, 0)
        assertEquals(View.VISIBLE, mine.ivPraise.visibility)
        mine.ivPraise.performClick()
        AppDriver.dialogButton(R.id.tv_right).performClick()
        AppDriver.await { feed.rvComment.adapter!!.itemCount == 1 }
        assertFalse(backend.comments.any { it.content == "Lovely harbor" })
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        val main = AppDriver.signIn() as FragmentActivity
        val feed = openComments(main, 0)
        val before = backend.comments.size
        feed.etComment.setText("")
        assertFalse(feed.btnSure.isEnabled)
        feed.btnSure.performClick()
        // await { true } runs the looper once, giving any send a chance before the count is
        // compared.
        AppDriver.await { true }
        assertEquals(before, backend.comments.size)
    }

    @Test
    fun shareAndDownloadAPrevue() {
        // Grants storage permission so the download path can write its file.
        AppDriver.allowStorage()
        val main = AppDriver.signIn() as FragmentActivity
        val top = row(AppDriver.home(main).rvMain, 0)

        top.ivShare.performClick()
        // The share popup is the app's latest PopupWindow, and the second share tap is expected to
        // show that same window again.
        val popup = shadowOf(AppDriver.app).latestPopupWindow
        AppDriver.await { popup.isShowing }
        popup.contentView.findViewById<View>(R.id.tv_share_wechat)!!.performClick()
        AppDriver.await { !popup.isShowing }

        top.ivShare.performClick()
        AppDriver.await { popup.isShowing }
        popup.contentView.findViewById<View>(R.id.tv_share_download)!!.performClick()
        // The download is complete when the toast reports it.
        AppDriver.await { ShadowToast.getTextOfLatestToast() == "视频已保存到相册" }
        // The file takes the name the feed shows, line break included.
        assertEquals(24L, File(StoragePaths.preDir, "Midnight a\nt the café.mp4").length())
    }

    /**
     * Switches to Recommend, then reads the grid from the fragment view's data binding.
     */
    private fun recommendGrid(main: FragmentActivity): RecyclerView {
        main.findViewById<View>(R.id.tv_recommend)!!.performClick()
        return DataBindingUtil.getBinding<BaseCommentBinding>(tab<RecommendFragment>(main).view!!)!!.rvRecommend
    }

    /**
     * Row 0 of the grid is the banner header, so movies start at position 1.
     */
    private fun header(grid: RecyclerView) = AppDriver.row<BannerHeaderBinding>(grid, 0)

    /** The banner's page views, in page order. */
    private fun bannerPages(header: BannerHeaderBinding): List<View> =
        (header.banner.getChildAt(0) as ViewGroup).let { pager -> (0 until pager.childCount).map { pager.getChildAt(it) } }

    /** Opens a filter popup from the grid's header and picks an entry. */
    private fun pick(grid: RecyclerView, label: (BannerHeaderBinding) -> View, entry: String) {
        // The header is fetched again through row, which scrolls it back into view before the
        // label is clicked.
        label(header(grid)).performClick()
        val popup = shadowOf(AppDriver.app).latestPopupWindow
        // Matches the entry by its exact text anywhere in the popup's view tree.
        val find = { AppDriver.find(popup.contentView) { it is TextView && it.text.toString() == entry } }
        AppDriver.await { popup.isShowing && find() != null }
        find()!!.performClick()
    }

    /**
     * Skips row 0, the header, and scrolls each row into view before reading it.
     */
    private fun movieNames(grid: RecyclerView): List<String> =
        (1 until grid.adapter!!.itemCount).map { AppDriver.row<MovieItemBaseBinding>(grid, it).movieNameText.text.toString() }

    @Test
    fun recommendShowsBannersFiltersPagesAndOpensMovies() {
        (100L..109L).forEach { backend.movies.add(Movie(it, 2, "Short $it", "Ben", 60, "clip.mp4", "cover.png", movieTypeId = 1, movieClazzId = 1, movieStatus = 1)) }
        // A first page that comes back slowly still comes before the second.
        val movieList = backend.routes.getValue("POST movie/movie-rest/movie-list")
        // Wraps the existing route so that page 1 replies 300 ms late; the grid must still show
        // page one ahead of page two rather than in arrival order.
        backend.routes["POST movie/movie-rest/movie-list"] = { if (i("pageIndex") == 1) Thread.sleep(300); movieList() }
        val main = AppDriver.signIn() as FragmentActivity
        val grid = recommendGrid(main)
        // Scrolled to the end of the first page, the second page comes in.
        AppDriver.await { grid.adapter!!.itemCount >= 11 }
        grid.scrollToPosition(10)
        // Thirteen items are the header and all twelve movies: the ten added and the two seeded.
        AppDriver.await { grid.adapter!!.itemCount == 13 }
        // The added movies come first with the highest ID on top, followed by the two seeded
        // movies.
        assertEquals((109 downTo 100).map { "Short $it" } + listOf("Paper Moon Café", "Harbor Lights"), movieNames(grid))
        // One indicator dot is shown for each of the two banner pages.
        assertEquals(2, header(grid).llIndicators.childCount)

        // Each pick reloads the grid, and counts include the header row, so 2 means one movie.
        pick(grid, { it.tvAllSort }, "长片")
        AppDriver.await { grid.adapter!!.itemCount == 2 }
        assertEquals(listOf("Paper Moon Café"), movieNames(grid))
        assertEquals("长片", header(grid).tvAllSort.text.toString())
        pick(grid, { it.tvAllType }, "剧情")
        AppDriver.await { grid.adapter!!.itemCount == 1 }
        pick(grid, { it.tvAllType }, "喜剧")
        AppDriver.await { grid.adapter!!.itemCount == 2 }
        assertEquals("喜剧", header(grid).tvAllType.text.toString())

        // Position 1 is the first movie left after filtering.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = AppDriver.next()
        assertTrue(detail is VideoDetailActivity)
        assertEquals(2L, detail.intent.getLongExtra("videoId", 0))

        // Banner page 1 opens a web page whose URL carries the token query.
        bannerPages(header(grid))[1].performClick()
        val web = AppDriver.next()
        assertTrue(web is WebViewActivity)
        assertTrue(web.intent.getStringExtra("webUrl")!!.startsWith("https://example.com/about?app=1&client=3&token="))
    }

    @Test
    fun filmListFromABannerShowsItsMoviesAndOpensOne() {
        val main = AppDriver.signIn() as FragmentActivity
        val grid = recommendGrid(main)
        AppDriver.await { grid.adapter!!.itemCount > 1 }
        // Banner page 0 opens a film list.
        bannerPages(header(grid))[0].performClick()
        val films = AppDriver.next()
        assertTrue(films is FilmListActivity)
        val list = AppDriver.binding<FilmListBinding>(films)
        // The title comes from the server, so the wait comes before the other fields are checked.
        AppDriver.await { list.tvFilmTitle.text.toString() == "This week's picks" }
        assertEquals("第1期片单", list.tvFilmIndex.text.toString())
        assertEquals("2部片子", list.tvFilmCount.text.toString())
        assertEquals(2, list.rvFilm.adapter!!.itemCount)
        AppDriver.row<ViewDataBinding>(list.rvFilm, 1).root.performClick()
        val detail = AppDriver.next()
        assertTrue(detail is VideoDetailActivity)
        assertEquals(2L, detail.intent.getLongExtra("videoId", 0))
    }
}
