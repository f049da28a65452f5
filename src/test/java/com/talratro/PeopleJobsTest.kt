/*
 * Exercises search, user pages, following and fans lists and messages for a signed-in user,
 * checking RecyclerView rows and the intents the app starts. rows waits until a list has an exact
 * row count with no pending adapter updates and each expected text shows in some row, and it turns
 * a timeout into an AssertionError that lists what was shown. opened reads the next started intent
 * as a short class name and its extras without launching that screen. moreUsers adds eleven users
 * with ids 100 to 110, who can all follow one user. Tests swap backend routes for handlers that
 * throw Fail to check failure paths, and put the real route back when later steps need it.
 */
package com.talratro

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.talratro.view.user.OtherUserActivity
import com.talratro.databinding.MessageItemBinding
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talratro.databinding.AbstractVideoListBinding
import com.talratro.databinding.ActivitySearchBinding
import com.talratro.databinding.AttentionFansBinding
import com.talratro.databinding.AttentionFansItemBinding
import com.talratro.databinding.ContentListBinding
import com.talratro.databinding.ListBaseBinding
import com.talratro.databinding.MineBaseBinding
import com.talratro.databinding.MineBinding
import com.talratro.databinding.OtherUserInfoBindingBase
import com.talratro.databinding.RecyclerBaseBinding
import com.talratro.databinding.SearchUserBinding
import com.talratro.stub.server.Fail
import com.talratro.stub.server.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Search, the own and other users' pages, following and fans lists, messages. */
@RunWith(RobolectricTestRunner::class)
class PeopleJobsTest {
    @Before
    fun seed() = AppDriver.seed()

    /**
     * Signs in, then opens and returns the signed-in user's own page.
     */
    private fun mine(): Activity = AppDriver.mine(AppDriver.signIn())

    /** Waits until a list holds [count] rows that show each of [texts], read row by row. */
    private fun rows(list: RecyclerView, count: Int, vararg texts: String) {
        var shown = listOf<String>()
        try {
            AppDriver.await(step = 20) {
                // The count and pending updates are checked before any text is read, so rows are
                // read only after the adapter has settled. Newlines are removed so wrapped labels
                // still match.
                list.adapter!!.itemCount == count && !list.hasPendingAdapterUpdates() && run {
                    shown = AppDriver.rowTexts(list).map { it.joinToString(" ") }
                    // Each text needs only one row showing it, so texts spread over several rows
                    // pass.
                    texts.all { text -> shown.any { text in it.replace("\n", "") } }
                }
            }
        } catch (e: IllegalStateException) {
            // A failed wait surfaces as IllegalStateException. It is rethrown as an AssertionError
            // that holds the last rows read, or an empty list if the count never matched.
            throw AssertionError("expected $count rows with ${texts.toList()}, shown: $shown")
        }
    }

    /** Opens search from the home feed of a signed-in user. */
    private fun openSearch(): ActivitySearchBinding {
        AppDriver.home(AppDriver.signIn()).endIcon.performClick()
        return AppDriver.binding(AppDriver.next())
    }

    /** The screen the app starts next, not started: its class and the intent's extras. */
    private fun opened(): Pair<String, Map<String, Any?>> {
        val intent = shadowOf(AppDriver.app).nextStartedActivity
        // Only the part after the last dot is kept, giving names such as "VideoDetailActivity".
        return intent.component!!.shortClassName.substringAfterLast('.') to
            (intent.extras?.keySet() ?: emptySet()).associateWith { intent.extras!!.get(it) }
    }

    /** Eleven more users, named [name] 0 to 10, who follow [follow] if given. */
    private fun moreUsers(name: String, follow: Long? = null) = repeat(11) {
        // Ids run from 100 to 110, clear of the seeded users 1 to 3 that the tests use.
        AppDriver.backend.users.add(User(userId = 100L + it, userName = "$name $it"))
        follow?.let { followed -> AppDriver.backend.follows.add(100L + it to followed) }
    }

    @Test
    fun searchListsMoviesUsersAndPrevuesPagesInAndOpensThem() {
        moreUsers("Cat")
        val search = openSearch()
        search.etSearch.setText("ca")
        search.tvSearch.performClick()
        // The keyword "ca" matches one movie, which opens its detail with videoId 2.
        rows(search.rvSearch, 1, "Paper Moon Café")
        AppDriver.row<ViewDataBinding>(search.rvSearch, 0).root.performClick()
        assertEquals("VideoDetailActivity" to 2L, opened().let { it.first to it.second["videoId"] })

        search.tvUser.performClick()
        // The first page of user results holds ten rows, with Cai among them.
        rows(search.rvSearch, 10, "Cai")
        // Reading down to the last row brings in the next page.
        rows(search.rvSearch, 12, "Cat 10")
        // Row 0 is Cai, whose avatar opens user 3.
        AppDriver.row<SearchUserBinding>(search.rvSearch, 0).avatarImage.performClick()
        assertEquals("OtherUserActivity" to 3L, opened().let { it.first to it.second["userId"] })
        // Movie and prevue answers that come after the user tab is back leave its rows (its own search fails here).
        AppDriver.backend.routes["GET oauth/oauth-rest/search-user"] = { throw Fail(5000, "搜索失败") }
        search.tvMovie.performClick()
        search.tvPrevue.performClick()
        // All three tabs are tapped in quick order, and the user search is the one that fails. The
        // answers for the movie and prevue tabs must not replace the user rows.
        search.tvUser.performClick()
        AppDriver.await { ShadowToast.getTextOfLatestToast() == "搜索失败" }
        // The sleep gives late movie or prevue answers time to arrive before the rows are checked.
        Thread.sleep(200)
        // The twelve user rows from before the failed search are still shown.
        rows(search.rvSearch, 12, "Cai", "Cat 10")

        search.tvPrevue.performClick()
        rows(search.rvSearch, 1, "Midnight at the café")
        AppDriver.row<ViewDataBinding>(search.rvSearch, 0).root.performClick()
        assertEquals("VideoPreviewActivity", opened().first)
    }

    @Test
    fun emptySearchKeywordSendsNothingAndClearsTheList() {
        val search = openSearch()
        search.etSearch.setText("Harbor")
        search.tvSearch.performClick()
        rows(search.rvSearch, 1, "Harbor Lights")
        search.etSearch.setText("")
        search.tvSearch.performClick()
        // An empty keyword empties the list, shows no empty label and raises no toast.
        rows(search.rvSearch, 0)
        assertEquals(View.GONE, search.tvNoData.visibility)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun minePageShowsCountsAndTabsDeletesOwnPrevueAndOpensHeaderScreens() {
        // The pair (1, 3) in movieCollects makes the collect count in the header read 1.
        AppDriver.backend.movieCollects.add(1L to 3L)
        val page = AppDriver.binding<AbstractVideoListBinding>(mine())
        val list = page.rvMineMovie
        rows(list, 3, "Harbor Lights", "Paper Moon Café")
        // Row 0 is the header, followed by the user's two works, which gives three rows.
        assertEquals(listOf("Ava", "关注 1", "粉丝 2", "作品 2", "收藏 1", "预告 1", "喜欢 1"), AppDriver.row<MineBinding>(list, 0).run {
            listOf(userNameView, attentView, fansView, movieView, collectView, prevueView, likeView).map { it.text.toString() } })

        // Tapping a count in the header switches the list to that tab, leaving the header and one
        // item.
        AppDriver.row<MineBinding>(list, 0).likeView.performClick()
        rows(list, 2, "Orbit teaser")
        AppDriver.row<MineBinding>(list, 0).collectView.performClick()
        rows(list, 2, "Orbit")
        AppDriver.row<MineBinding>(list, 0).prevueView.performClick()
        rows(list, 2, "Harbor Lights trailer")
        // Row 1 is the prevue. Its delete needs the confirm dialog's right button.
        AppDriver.row<ViewDataBinding>(list, 1).root.findViewById<View>(R.id.iv_delete)!!.performClick()
        AppDriver.dialogButton(R.id.tv_right).performClick()
        // After deleting, only the header is left, and its prevue count reads 0.
        rows(list, 1, "预告 0")
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(AppDriver.backend.prevues.none { it.prevueId == 1L })

        // Each view is clicked in turn, and the started screen is read at once, so the names pair
        // with the views by position. The header root's second child opens the business card.
        val screens = AppDriver.row<MineBinding>(list, 0).run { listOf(page.ivAvatar, page.ivBack, locationView,
            (root as ViewGroup).getChildAt(1), uploadView, fansView) }.map { it.performClick(); opened().first }
        assertEquals(listOf("SettingActivity", "MessageActivity", "EditMaterialActivity", "BusinessCardActivity",
            "AttentionListActivity", "FansListActivity"), screens)
    }

    @Test
    fun otherUserPageFollowsAndUnfollowsAndOpensTheStore() {
        Navigator.openOtherUser(AppDriver.signIn(), 3L)
        val list = AppDriver.binding<MineBaseBinding>(AppDriver.next()).rvMineMovie
        // The page for user 3 starts with Cai's header showing 0 fans and a follow button.
        rows(list, 1, "Cai", "粉丝 0", "关注")
        var header = AppDriver.row<OtherUserInfoBindingBase>(list, 0)
        header.attentionBtn.performClick()
        AppDriver.await { header.attentionBtn.text.toString() == "已关注" }

        // Switching to the prevue tab rebuilds the list, and the header now counts the new
        // follower.
        header.tvPrevueCount.performClick()
        rows(list, 2, "粉丝 1", "Midnight at the café")
        // The header is read again because the rebuilt list draws it in a new view.
        header = AppDriver.row(list, 0)
        header.attentionBtn.performClick()
        AppDriver.await { header.attentionBtn.text.toString() == "关注" }
        header.tvLikeCount.performClick()
        rows(list, 2, "粉丝 0", "Harbor Lights trailer")

        AppDriver.row<OtherUserInfoBindingBase>(list, 0).storeBtn.performClick()
        val (screen, extras) = opened()
        assertEquals("WebViewActivity", screen)
        // Some extra of the store intent carries the "store?uid=3" link.
        assertTrue(extras.values.any { it.toString().contains("store?uid=3") })
    }

    @Test
    fun followingAndFansListsPageInFollowFromARowAndOpenAUser() {
        // User 1 gets eleven new fans, which pushes the fans list past its first page.
        moreUsers("Fan", follow = 1L)
        val mineList = AppDriver.binding<AbstractVideoListBinding>(mine()).rvMineMovie
        // The own page must settle at its three rows before the header is used.
        rows(mineList, 3)
        val header = AppDriver.row<MineBinding>(mineList, 0)
        // uploadView opens the following list.
        header.uploadView.performClick()
        val following = AppDriver.binding<ListBaseBinding>(AppDriver.next()).rvAttention
        // User 1 follows only Ben, so the list has one row marked as followed.
        rows(following, 1, "Ben", "已关注")
        val ben = AppDriver.row<AttentionFansBinding>(following, 0)
        // A change the server refuses leaves the row as it was.
        val attention = AppDriver.backend.routes.getValue("POST oauth/oauth-rest/switch-user-attention")
        AppDriver.backend.routes["POST oauth/oauth-rest/switch-user-attention"] = { throw Fail(5000, "操作失败") }
        // nicknameText works as the follow toggle on these rows.
        ben.nicknameText.performClick()
        AppDriver.await { ShadowToast.getTextOfLatestToast() == "操作失败" }
        // The short wait gives the refused change time to reach the row before its label is
        // checked.
        AppDriver.await(step = 20) { true }
        assertEquals("已关注", ben.nicknameText.text.toString())
        AppDriver.backend.routes["POST oauth/oauth-rest/switch-user-attention"] = attention
        ben.nicknameText.performClick()
        // With the real route back, the same tap unfollows Ben and removes the pair (1, 2) from
        // follows.
        AppDriver.await { ben.nicknameText.text.toString() == "关注" && 1L to 2L !in AppDriver.backend.follows }
        ben.avatarImage.performClick()
        assertEquals("OtherUserActivity" to 2L, opened().let { it.first to it.second["userId"] })

        header.fansView.performClick()
        val fans = AppDriver.binding<RecyclerBaseBinding>(AppDriver.next()).rvFans
        rows(fans, 10, "Fan 10")
        // Reading down to the last row brings in the next page: Fan 10 to Fan 0, then Cai and Ben.
        rows(fans, 13, "Cai", "Ben")
        // Row 11 is Cai, just before Ben in the order noted above.
        val cai = AppDriver.row<AttentionFansItemBinding>(fans, 11)
        assertEquals("Cai", cai.tvDesc.text.toString())
        cai.tvNickname.performClick()
        // Following back a fan shows the mutual label and adds the pair (1, 3).
        AppDriver.await { cai.tvNickname.text.toString() == "互相关注" && 1L to 3L in AppDriver.backend.follows }
        cai.avatarImage.performClick()
        assertEquals("OtherUserActivity" to 3L, opened().let { it.first to it.second["userId"] })
    }

    @Test
    fun messagesShowBadgesAndListWhatOthersDidPerTab() {
        AppDriver.binding<AbstractVideoListBinding>(mine()).ivBack.performClick()
        val messages = AppDriver.binding<ContentListBinding>(AppDriver.next())
        // The first tab lists the likes from Ben and Cai.
        rows(messages.rvMessage, 2, "Ben", "Cai", "赞了你的作品")
        // The likes shown are read at once, so only the other tabs' badges are sure to stay.
        AppDriver.await { messages.tvFansCount.text.toString() == "2" }
        // The comment badge shows 2, and the collect badge is hidden.
        assertEquals(listOf("2", View.GONE), listOf(messages.tvCommentCount.text.toString(), messages.tvCollectCount.visibility))

        // dividerMiddle opens the follows tab, dividerBottom the comments and dividerExtra the
        // collects, which are empty here.
        messages.dividerMiddle.performClick()
        rows(messages.rvMessage, 2, "Ben", "Cai", "关注了你")
        AppDriver.row<MessageItemBinding>(messages.rvMessage, 0).avatarView.performClick()
        assertTrue(AppDriver.next() is OtherUserActivity)
        messages.dividerBottom.performClick()
        rows(messages.rvMessage, 2, "Lovely light.", "Can't wait!")
        messages.dividerExtra.performClick()
        rows(messages.rvMessage, 0)
        assertEquals("还没有收藏作品", messages.tvNoData.text.toString())
    }

    @Test
    fun fansMessageFollowsBack() {
        AppDriver.binding<AbstractVideoListBinding>(mine()).ivBack.performClick()
        val messages = AppDriver.binding<ContentListBinding>(AppDriver.next())
        rows(messages.rvMessage, 2, "赞了你的作品")
        messages.dividerMiddle.performClick()
        rows(messages.rvMessage, 2, "关注了你")
        // The row order is not fixed, so Cai's row is found by name among the two.
        val cai = (0..1).first { AppDriver.row<MessageItemBinding>(messages.rvMessage, it).nameText.text.toString() == "Cai" }
        // The row is read again each time: a change redraws it in a new view.
        val followBack = { AppDriver.row<MessageItemBinding>(messages.rvMessage, cai).attentionText }
        // The follow back label shows for a fan who is not yet followed.
        assertEquals(listOf(View.VISIBLE, "关注"), followBack().let { listOf(it.visibility, it.text.toString()) })
        followBack().performClick()
        AppDriver.await(step = 20) { followBack().text.toString() == "已关注" && 1L to 3L in AppDriver.backend.follows }
    }
}
