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
import com.talratro.stub.server.User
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

    /** The bindings of the rows a list shows, once it holds [count] rows and those shown show each of [texts]. */
    private fun <T : ViewDataBinding> rows(list: RecyclerView, count: Int, vararg texts: String): List<T> {
        val shown = { AppDriver.texts(list).joinToString(" | ").replace("\n", "") }
        try {
            AppDriver.await {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                list.adapter!!.itemCount == count && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested &&
                    texts.all { it in shown() }
            }
        } catch (e: IllegalStateException) {
            throw AssertionError("expected $count rows with ${texts.toList()}, shown ${list.childCount}: ${shown()}")
        }
        return (0 until list.childCount).map { DataBindingUtil.getBinding<T>(list.getChildAt(it))!! }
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

    /** Eleven more users, named [name] 0 to 10, who follow [follow] if given. */
    private fun moreUsers(name: String, follow: Long? = null) = repeat(11) {
        StubServer.backend.users.add(User(userId = 100L + it, userName = "$name $it"))
        follow?.let { followed -> StubServer.backend.follows.add(100L + it to followed) }
    }

    @Test
    fun searchListsMoviesUsersAndPrevuesPagesInAndOpensThem() {
        moreUsers("Cat")
        home(AppDriver.signIn()).endIcon.performClick()
        val search = AppDriver.binding<ActivitySearchBinding>(AppDriver.next())
        search.etSearch.setText("ca")
        search.tvSearch.performClick()
        rows<ViewDataBinding>(search.rvSearch, 1, "Paper Moon Café")[0].root.performClick()
        assertEquals("VideoDetailActivity" to 2L, opened().let { it.first to it.second["videoId"] })

        search.tvUser.performClick()
        rows<SearchUserBinding>(search.rvSearch, 10, "Cai")[0].avatarImage.performClick()
        assertEquals("OtherUserActivity" to 3L, opened().let { it.first to it.second["userId"] })
        search.rvSearch.scrollToPosition(9)
        rows<SearchUserBinding>(search.rvSearch, 12)
        search.rvSearch.scrollToPosition(11)
        rows<SearchUserBinding>(search.rvSearch, 12, "Cat 10")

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
    fun followingAndFansListsPageInFollowFromARowAndOpenAUser() {
        moreUsers("Fan", follow = 1L)
        val mine = mine()
        val header = rows<ViewDataBinding>(AppDriver.binding<AbstractVideoListBinding>(mine).rvMineMovie, 3)[0] as MineBinding
        header.uploadView.performClick()
        val following = AppDriver.binding<ListBaseBinding>(AppDriver.next())
        val ben = rows<AttentionFansBinding>(following.rvAttention, 1, "Ben")[0]
        val followed = ben.nicknameText.text.toString()
        ben.nicknameText.performClick()
        AppDriver.await { ben.nicknameText.text.toString() == "关注" && 1L to 2L !in StubServer.backend.follows }
        ben.avatarImage.performClick()
        assertEquals("OtherUserActivity" to 2L, opened().let { it.first to it.second["userId"] })

        header.fansView.performClick()
        val fans = AppDriver.binding<RecyclerBaseBinding>(AppDriver.next())
        rows<AttentionFansItemBinding>(fans.rvFans, 10, "Fan 10")
        fans.rvFans.scrollToPosition(9)
        rows<AttentionFansItemBinding>(fans.rvFans, 13)
        fans.rvFans.scrollToPosition(12)
        val cai = rows<AttentionFansItemBinding>(fans.rvFans, 13, "Cai", "Ben").first { it.tvDesc.text.toString() == "Cai" }
        cai.tvNickname.performClick()
        AppDriver.await { cai.tvNickname.text.toString() == "互相关注" && 1L to 3L in StubServer.backend.follows }
        cai.avatarImage.performClick()
        assertEquals("OtherUserActivity" to 3L, opened().let { it.first to it.second["userId"] })
        assertEquals("已关注", followed)
    }

    @Test
    fun messagesShowBadgesAndListWhatOthersDidPerTab() {
        AppDriver.binding<AbstractVideoListBinding>(mine()).ivBack.performClick()
        val messages = AppDriver.binding<ContentListBinding>(AppDriver.next())
        rows<ViewDataBinding>(messages.rvMessage, 2, "Ben", "Cai", "赞了你的作品")
        // The likes shown are read at once, so only the other tabs' badges are sure to stay.
        AppDriver.await { messages.tvFansCount.text.toString() == "2" }
        assertEquals(listOf("2", View.GONE), listOf(messages.tvCommentCount.text.toString(), messages.tvCollectCount.visibility))

        messages.dividerMiddle.performClick()
        rows<ViewDataBinding>(messages.rvMessage, 2, "Ben", "Cai", "关注了你")
        messages.dividerBottom.performClick()
        rows<ViewDataBinding>(messages.rvMessage, 2, "Lovely light.", "Can't wait!")
        messages.dividerExtra.performClick()
        rows<ViewDataBinding>(messages.rvMessage, 0)
        assertEquals("还没有收藏作品", messages.tvNoData.text.toString())
    }
}
