package com.talratro

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talratro.databinding.AbstractVideoListBinding
import com.talratro.databinding.ActivitySearchBinding
import com.talratro.databinding.AttentionFansBinding
import com.talratro.databinding.AttentionFansItemBinding
import com.talratro.databinding.ContentListBinding
import com.talratro.databinding.DiscoverBinding
import com.talratro.databinding.ListBaseBinding
import com.talratro.databinding.MineBaseBinding
import com.talratro.databinding.MineBinding
import com.talratro.databinding.OtherUserInfoBindingBase
import com.talratro.databinding.RecyclerBaseBinding
import com.talratro.databinding.SearchUserBinding
import com.talratro.stub.server.Backend
import com.talratro.stub.server.StubServer
import com.talratro.view.main.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 9: search, the own and other users' pages, following and fans lists, messages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class PeopleJobsTest {
    @Before
    fun seed() {
        StubServer.backend = Backend()
    }

    private fun home(main: Activity): DiscoverBinding = DataBindingUtil.getBinding(
        (main as FragmentActivity).supportFragmentManager.fragments.first { it is HomeFragment }.requireView())!!

    /** The bindings of the rows a list shows, once there are [count] of them and they show each of [texts]. */
    private fun <T : ViewDataBinding> rows(list: RecyclerView, count: Int, vararg texts: String): List<T> {
        val shown = { AppDriver.texts(list).joinToString(" | ").replace("\n", "") }
        try {
            AppDriver.await {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                list.childCount == count && list.adapter!!.itemCount == count && texts.all { it in shown() }
            }
        } catch (e: IllegalStateException) {
            throw AssertionError("expected $count rows with ${texts.toList()}, shown ${list.childCount}: ${shown()}")
        }
        return (0 until count).map { DataBindingUtil.getBinding<T>(list.getChildAt(it))!! }
    }

    /** The screen the app starts next, not started: its class and the intent's extras. */
    private fun opened(): Pair<String, Map<String, Any?>> {
        val intent = shadowOf(AppDriver.app).nextStartedActivity
        return intent.component!!.shortClassName.substringAfterLast('.') to
            (intent.extras?.keySet() ?: emptySet()).associateWith { intent.extras!!.get(it) }
    }

    private fun mine(): Activity {
        home(AppDriver.signIn()).startIcon.performClick()
        return AppDriver.next()
    }

    @Test
    fun searchListsMoviesUsersAndPrevuesAndOpensThem() {
        home(AppDriver.signIn()).endIcon.performClick()
        val search = AppDriver.binding<ActivitySearchBinding>(AppDriver.next())
        search.etSearch.setText("ca")
        search.tvSearch.performClick()
        rows<ViewDataBinding>(search.rvSearch, 1, "Paper Moon Café")[0].root.performClick()
        assertEquals("VideoDetailActivity" to 2L, opened().let { it.first to it.second["videoId"] })

        search.tvUser.performClick()
        rows<SearchUserBinding>(search.rvSearch, 1, "Cai")[0].avatarImage.performClick()
        assertEquals("OtherUserActivity" to 3L, opened().let { it.first to it.second["userId"] })

        search.tvPrevue.performClick()
        rows<ViewDataBinding>(search.rvSearch, 1, "Midnight at the café")[0].root.performClick()
        assertEquals("VideoPreviewActivity", opened().first)
    }

    @Test
    fun emptySearchKeywordSendsNothingAndClearsTheList() {
        home(AppDriver.signIn()).endIcon.performClick()
        val search = AppDriver.binding<ActivitySearchBinding>(AppDriver.next())
        search.etSearch.setText("Harbor")
        search.tvSearch.performClick()
        rows<ViewDataBinding>(search.rvSearch, 1, "Harbor Lights")
        search.etSearch.setText("")
        search.tvSearch.performClick()
        rows<ViewDataBinding>(search.rvSearch, 0)
        assertEquals(View.GONE, search.tvNoData.visibility)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun minePageShowsCountsAndTabsDeletesOwnPrevueAndOpensHeaderScreens() {
        val page = AppDriver.binding<AbstractVideoListBinding>(mine())
        var header = rows<ViewDataBinding>(page.rvMineMovie, 3, "Harbor Lights", "Paper Moon Café")[0] as MineBinding
        assertEquals(listOf("Ava", "关注 1", "粉丝 2", "作品 2", "预告 1"),
            header.run { listOf(userNameView, attentView, fansView, movieView, prevueView).map { it.text.toString() } })

        header.likeView.performClick()
        header = rows<ViewDataBinding>(page.rvMineMovie, 2, "Orbit teaser")[0] as MineBinding
        header.collectView.performClick()
        header = rows<MineBinding>(page.rvMineMovie, 1)[0]
        header.prevueView.performClick()
        val prevue = rows<ViewDataBinding>(page.rvMineMovie, 2, "Harbor Lights trailer")[1]
        prevue.root.findViewById<View>(R.id.iv_delete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_right)!!.performClick()
        header = rows<MineBinding>(page.rvMineMovie, 1, "预告 0")[0]
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())

        val screens = header.run { listOf(page.ivAvatar, page.ivBack, locationView, (root as ViewGroup).getChildAt(1),
            uploadView, fansView) }.map { it.performClick(); opened().first }
        assertEquals(listOf("SettingActivity", "MessageActivity", "EditMaterialActivity", "BusinessCardActivity",
            "AttentionListActivity", "FansListActivity"), screens)
    }

    @Test
    fun otherUserPageFollowsAndUnfollowsAndOpensTheStore() {
        Navigator.openOtherUser(AppDriver.signIn(), 3L)
        val page = AppDriver.binding<MineBaseBinding>(AppDriver.next())
        var header = rows<OtherUserInfoBindingBase>(page.rvMineMovie, 1, "Cai", "粉丝 0")[0]
        assertEquals("关注", header.attentionBtn.text.toString())
        header.attentionBtn.performClick()
        AppDriver.await { header.attentionBtn.text.toString() == "已关注" }

        header.tvPrevueCount.performClick()
        header = rows<ViewDataBinding>(page.rvMineMovie, 2, "粉丝 1", "Midnight at the café")[0] as OtherUserInfoBindingBase
        header.attentionBtn.performClick()
        AppDriver.await { header.attentionBtn.text.toString() == "关注" }
        header.tvLikeCount.performClick()
        header = rows<OtherUserInfoBindingBase>(page.rvMineMovie, 1, "粉丝 0")[0]

        header.storeBtn.performClick()
        val (screen, extras) = opened()
        assertEquals("WebViewActivity", screen)
        assertTrue(extras.values.any { it.toString().contains("store?uid=3") })
    }

    @Test
    fun followingAndFansListsFollowFromARowAndOpenAUser() {
        val mine = mine()
        val header = rows<ViewDataBinding>(AppDriver.binding<AbstractVideoListBinding>(mine).rvMineMovie, 3)[0] as MineBinding
        header.uploadView.performClick()
        val following = AppDriver.binding<ListBaseBinding>(AppDriver.next())
        val ben = rows<AttentionFansBinding>(following.rvAttention, 1, "Ben")[0]
        val followed = ben.nicknameText.text.toString()
        ben.nicknameText.performClick()
        AppDriver.await { ben.nicknameText.text.toString() == "关注" }
        ben.avatarImage.performClick()
        assertEquals("OtherUserActivity" to 2L, opened().let { it.first to it.second["userId"] })

        header.fansView.performClick()
        val fans = AppDriver.binding<RecyclerBaseBinding>(AppDriver.next())
        val rows = rows<AttentionFansItemBinding>(fans.rvFans, 2)
        assertEquals(listOf("Cai", "Ben"), rows.map { it.tvDesc.text.toString() })
        rows[0].tvNickname.performClick()
        AppDriver.await { rows[0].tvNickname.text.toString() != "关注" }
        rows[0].avatarImage.performClick()
        assertEquals("OtherUserActivity" to 3L, opened().let { it.first to it.second["userId"] })
        assertEquals("已关注", followed)
    }

    @Test
    fun messagesShowBadgesAndListWhatOthersDidPerTab() {
        AppDriver.binding<AbstractVideoListBinding>(mine()).ivBack.performClick()
        val messages = AppDriver.binding<ContentListBinding>(AppDriver.next())
        rows<ViewDataBinding>(messages.rvMessage, 2, "Ben", "Cai", "赞了你的作品")
        assertEquals(listOf("2", "2", "2", View.GONE),
            listOf(messages.tvPraiseCount.text, messages.tvFansCount.text, messages.tvCommentCount.text)
                .map { it.toString() } + messages.tvCollectCount.visibility)

        messages.dividerMiddle.performClick()
        rows<ViewDataBinding>(messages.rvMessage, 2, "Ben", "Cai", "关注了你")
        messages.dividerBottom.performClick()
        rows<ViewDataBinding>(messages.rvMessage, 2, "Lovely light.", "Can't wait!")
        messages.dividerExtra.performClick()
        rows<ViewDataBinding>(messages.rvMessage, 0)
        assertEquals("还没有收藏作品", messages.tvNoData.text.toString())
    }
}
