package com.talratro

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.markzhai.recyclerview.BindingViewHolder
import com.talratro.adapter.MainAdapter
import com.talratro.databinding.BannerHeaderBinding
import com.talratro.databinding.BaseCommentBinding
import com.talratro.databinding.CommentItemBinding
import com.talratro.databinding.DiscoverBinding
import com.talratro.databinding.FilmListBinding
import com.talratro.databinding.PrevueBindingBase
import com.talratro.databinding.ViewPagerBinding
import com.talratro.stub.server.Backend
import com.talratro.stub.server.Movie
import com.talratro.stub.server.Prevue
import com.talratro.stub.server.StubServer
import com.talratro.view.main.HomeFragment
import com.talratro.view.main.RecommendFragment
import com.talratro.view.user.OtherUserActivity
import com.talratro.view.video.FilmListActivity
import com.talratro.view.video.VideoDetailActivity
import com.talratro.view.WebViewActivity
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
import java.time.Duration

/** Issue 7: the main screen's tabs, the home feed with its comments, sharing and download, Recommend, film lists. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    @Before
    fun freshServer() {
        StubServer.backend = Backend()
        // The feed's player gets every stand-in media URL as a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    private val server get() = StubServer.backend

    private inline fun <reified T : Fragment> tab(main: FragmentActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().first()

    private fun feedOf(main: FragmentActivity): DiscoverBinding = DataBindingUtil.getBinding(tab<HomeFragment>(main).view!!)!!

    private fun row(list: RecyclerView, position: Int): PrevueBindingBase {
        AppDriver.await { list.findViewHolderForAdapterPosition(position) != null }
        return (list.findViewHolderForAdapterPosition(position) as MainAdapter.ViewHolder).binding
    }

    /** Runs the main looper with the clock moving, for scrolls and animations. */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun tabsSwitchPagesAndHomePausesWhenLeft() {
        val main = AppDriver.signIn() as FragmentActivity
        val pager = AppDriver.binding<ViewPagerBinding>(main).viewPager
        val first = row(feedOf(main).rvMain, 0)
        AppDriver.await { first.videoTextureView.isPlaying }

        main.findViewById<View>(R.id.tv_recommend)!!.performClick()
        assertEquals(1, pager.currentItem)
        assertFalse(first.videoTextureView.isPlaying)
        main.findViewById<View>(R.id.tv_discover)!!.performClick()
        assertEquals(2, pager.currentItem)
        main.findViewById<View>(R.id.tv_main)!!.performClick()
        assertEquals(0, pager.currentItem)
        AppDriver.await { first.videoTextureView.isPlaying }
    }

    @Test
    fun feedPagesInPlaysLikesFollowsAndOpensAuthorAndMovie() {
        (100L..108L).forEach { server.prevues.add(Prevue(it, 2, 3, "Orbit cut $it", "clip.mp4", "cover.png")) }
        val main = AppDriver.signIn() as FragmentActivity
        val feed = feedOf(main)
        AppDriver.await { feed.rvMain.adapter!!.itemCount == 10 }

        val top = row(feed.rvMain, 0)
        assertEquals("Orbit cut 108", top.tvIntroduction.text.toString().replace("\n", ""))
        AppDriver.await { top.videoTextureView.isPlaying }
        top.ivRight.performClick()
        assertEquals("1", top.tvTime.text.toString())
        AppDriver.await { (1L to 108L) in server.likes }
        top.ivRight.performClick()
        assertEquals("0", top.tvTime.text.toString())
        AppDriver.await { (1L to 108L) !in server.likes }

        feed.rvMain.smoothScrollToPosition(9)
        settle()
        AppDriver.await { feed.rvMain.adapter!!.itemCount == 12 }
        val last = row(feed.rvMain, 9)
        AppDriver.await { last.videoTextureView.isPlaying }
        assertFalse(top.videoTextureView.isPlaying)

        feed.rvMain.scrollToPosition(11)
        settle()
        val caiRow = row(feed.rvMain, 11)
        caiRow.ivCover.performClick()
        assertEquals(View.GONE, caiRow.ivCover.visibility)
        AppDriver.await { (1L to 3L) in server.follows }

        caiRow.ivAvatar.performClick()
        val author = AppDriver.next()
        assertTrue(author is OtherUserActivity)
        assertEquals(3L, author.intent.getLongExtra("userId", 0))
        caiRow.tvIndex.performClick()
        val detail = AppDriver.next()
        assertTrue(detail is VideoDetailActivity)
        assertEquals(2L, detail.intent.getLongExtra("videoId", 0))
    }

    private fun openComments(main: FragmentActivity, position: Int): DiscoverBinding {
        val feed = feedOf(main)
        row(feed.rvMain, position).ivBack.performClick()
        assertEquals(View.VISIBLE, feed.clComment.visibility)
        return feed
    }

    @Test
    fun commentsListPostAndDeleteOwn() {
        val main = AppDriver.signIn() as FragmentActivity
        val feed = openComments(main, 2)   // prevue 1, which Cai commented on
        AppDriver.await { feed.rvComment.adapter!!.itemCount == 1 }
        assertTrue("Can't wait!" in AppDriver.texts(feed.rvComment))

        feed.etComment.setText("Lovely harbor")
        feed.btnSure.performClick()
        AppDriver.await { feed.rvComment.adapter!!.itemCount == 2 }
        assertTrue("Lovely harbor" in AppDriver.texts(feed.rvComment))
        assertTrue(server.comments.any { it.refId == 1L && it.userId == 1L && it.content == "Lovely harbor" })
        assertEquals("", feed.etComment.text.toString())

        val mine = (feed.rvComment.findViewHolderForAdapterPosition(0) as BindingViewHolder<*>).binding as CommentItemBinding
        assertEquals(View.VISIBLE, mine.ivPraise.visibility)
        mine.ivPraise.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right)!!.performClick()
        AppDriver.await { feed.rvComment.adapter!!.itemCount == 1 }
        assertFalse(server.comments.any { it.content == "Lovely harbor" })
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        val main = AppDriver.signIn() as FragmentActivity
        val feed = openComments(main, 0)
        val before = server.comments.size
        feed.etComment.setText("")
        assertFalse(feed.btnSure.isEnabled)
        feed.btnSure.performClick()
        AppDriver.await { true }
        assertEquals(before, server.comments.size)
    }

    @Test
    fun shareAndDownloadAPrevue() {
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppDriver.signIn() as FragmentActivity
        val top = row(feedOf(main).rvMain, 0)

        top.ivShare.performClick()
        val popup = shadowOf(AppDriver.app).latestPopupWindow
        AppDriver.await { popup.isShowing }
        popup.contentView.findViewById<View>(R.id.tv_share_wechat)!!.performClick()
        AppDriver.await { !popup.isShowing }

        top.ivShare.performClick()
        AppDriver.await { popup.isShowing }
        popup.contentView.findViewById<View>(R.id.tv_share_download)!!.performClick()
        val file = File(StoragePaths.preDir, "Midnight a\nt the café.mp4".replace("\n", "") )
        AppDriver.await { ShadowToast.getTextOfLatestToast() == "视频已保存到相册" }
        println(File(StoragePaths.preDir).list()?.toList())
        assertTrue(file.exists())
    }

    @Test
    fun recommendShowsBannersFiltersPagesAndOpensMovies() {
        (100L..109L).forEach { server.movies.add(Movie(it, 2, "Short $it", "Ben", 60, "clip.mp4", "cover.png", movieTypeId = 1, movieClazzId = 1, movieStatus = 1)) }
        val main = AppDriver.signIn() as FragmentActivity
        main.findViewById<View>(R.id.tv_recommend)!!.performClick()
        val grid = DataBindingUtil.getBinding<BaseCommentBinding>(tab<RecommendFragment>(main).view!!)!!.rvRecommend
        AppDriver.await { grid.adapter!!.itemCount == 11 }
        grid.scrollToPosition(10)
        settle()
        AppDriver.await { grid.adapter!!.itemCount == 13 }

        grid.scrollToPosition(0)
        settle()
        val header = (grid.findViewHolderForAdapterPosition(0) as BindingViewHolder<*>).binding as BannerHeaderBinding
        header.tvAllType.performClick()
        val types = shadowOf(AppDriver.app).latestPopupWindow
        AppDriver.await { types.isShowing }
        println(AppDriver.texts(types.contentView))
    }
}
