/*
 * Shows the notification screen: four tabs of messages, each with a count badge, plus follow
 * toggles and profile links on each row. onCreate wires the back button, the list with its
 * load-more hook, and the four tab handlers. It then fires the index request for the badges and
 * the first page of the current tab. Tab switches and load-more both go through requestMessages,
 * whose callback clears the adapter only when page is 1, so a tab switch replaces the list while
 * later pages are appended. Follow taps update the row at once, and MessageActionCallback undoes
 * the change if the request fails.
 */
package com.talratro.view.user

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.ContentListBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.loadmore.OnLoadMoreListener
import com.talratro.model.MessageViewModel
import com.talratro.mvp.film.presenter.MessageIndexRequest
import com.talratro.mvp.film.presenter.MessageListRequest
import com.talratro.network.request.attention.AttentionStatusLoader
import com.talratro.network.result.MessageIndexResult
import com.talratro.network.result.MessageListResult
import com.talratro.util.AccountPrefs
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.github.markzhai.recyclerview.BaseViewAdapter
import base.network.bean.result.CommonResult

/**
 * 消息通知列表页面
 */
class MessageActivity : BaseActivity() {

    private lateinit var binding: ContentListBinding

    private lateinit var adapter: SingleTypeAdapter<MessageViewModel>

    private val listRepo: MessageListRequest = MessageListRequest()

    private val indexRepo: MessageIndexRequest =MessageIndexRequest()

    private val attentionRepo: AttentionStatusLoader = AttentionStatusLoader()

    /**
     * This is the message category sent to the server. The tab handlers use 2 for the praise tab,
     * 4 for comment, 1 for fans and 3 for collect, matching the icons each one highlights. The
     * screen starts on 2.
     */
    private var tabType: Int = 2

    /**
     * This is the 1-based page within the current tab. Load-more increments it and every tab
     * switch resets it to 1, so the next response replaces the list instead of appending.
     */
    private var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        binding.coverImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        binding.rvMessage.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = SingleTypeAdapter(context, R.layout.item_message)
        // The presenter reaches the activity only through its activity field, so that field is
        // assigned here before any row can call back.
        adapter.setPresenter(MessageItemListener().also { it.activity = this })
        binding.rvMessage.adapter = adapter
        binding.rvMessage.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                page += 1
                requestMessages()
            }
        })
        binding.dividerTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Tapping the tab that is already selected does nothing, so no duplicate request
                // is sent.
                if (tabType != 2) {
                    tabType = 2
                    page = 1
                    requestMessages()
                    // All tabs are first returned to their normal icon and background, then only
                    // the tapped tab is highlighted; doing these two steps in reverse order would
                    // wipe the new highlight.
                    resetTabIcons()
                    binding.playIcon.setImageResource(R.mipmap.ic_notice_praise_selected)
                    binding.dividerTop.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_select))
                }
            }
        });
        binding.dividerBottom.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (tabType != 4) {
                    tabType = 4
                    page = 1
                    requestMessages()
                    resetTabIcons()
                    binding.shareIcon.setImageResource(R.mipmap.ic_notice_comment_selected)
                    binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_select))
                }
            }
        })
        binding.dividerMiddle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (tabType != 1) {
                    tabType = 1
                    page = 1
                    requestMessages()
                    resetTabIcons()
                    binding.likeIcon.setImageResource(R.mipmap.ic_notice_fans_selected)
                    binding.dividerMiddle.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_select))
                }
            }
        })
        binding.dividerExtra.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (tabType != 3) {
                    tabType = 3
                    page = 1
                    requestMessages()
                    resetTabIcons()
                    binding.avatarImage.setImageResource(R.mipmap.ic_notice_collect_selected)
                    binding.dividerExtra.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_select))
                }
            }
        })
        // The badge counts and the first page are requested independently, and neither callback
        // waits for the other.
        indexRepo.execute(MessageIndexCallback(this))
        requestMessages()
    }

    override fun onDestroy() {
        super.onDestroy()
        indexRepo.dispose()
        listRepo.dispose()
        attentionRepo.dispose()
    }

    /**
     * 获取消息列表
     */
    private fun requestMessages() {
        // The shared request's parameters are rewritten before every execute, so each call carries
        // the current tabType and page.
        listRepo.setParams(tabType, page, 10)
        listRepo.execute(MessageListCallback(this))
    }

    /**
     * 获取消息页面数据
     */
    private inner class MessageIndexCallback(activity: Activity) :
        ApiErrorObserver<MessageIndexResult>(activity) {

        override fun onSuccess(result: MessageIndexResult) {
            super.onSuccess(result)
            // The response body must be present here; the non-null assertion throws if it is not.
            val data = result.data!!
            val collectNum: Int = data.collect.count
            val commentNum: Int = data.comment.count
            val fansNum: Int = data.fans.count
            val likeNum: Int = data.like.count
            // Each badge is hidden when its count is zero and shown with the number otherwise. For
            // example, a like count of 5 makes tvPraiseCount visible with the text 5, while 0
            // hides it.
            binding.tvPraiseCount.visibility = if (likeNum == 0) View.GONE else View.VISIBLE
            binding.tvPraiseCount.text = likeNum.toString()
            binding.tvCommentCount.visibility = if (commentNum == 0) View.GONE else View.VISIBLE
            binding.tvCommentCount.text = commentNum.toString()
            binding.tvFansCount.visibility = if (fansNum == 0) View.GONE else View.VISIBLE
            binding.tvFansCount.text = fansNum.toString()
            binding.tvCollectCount.visibility = if (collectNum == 0) View.GONE else View.VISIBLE
            binding.tvCollectCount.text = collectNum.toString()
        }
    }

    /**
     * 获取消息列表数据
     */
    private inner class MessageListCallback(activity: Activity) :
        ApiErrorObserver<MessageListResult>(activity) {

        override fun onSuccess(result: MessageListResult) {
            super.onSuccess(result)
            val data: List<MessageViewModel> = MessageViewModel().parseFromData(result.data)
            // Only a first-page response clears the rows and updates the empty-state views. A
            // later page is appended, and an empty later page leaves the current rows and the
            // empty-state views as they are.
            if (page == 1) {
                adapter.clear()
                if (data.isEmpty()) {
                    binding.ivNoData.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.VISIBLE
                    // The empty-state message is chosen by tab type; a value outside 1 to 4 leaves
                    // the previous text in place.
                    when (tabType) {
                        1 -> binding.tvNoData.text = "还没有人关注你"
                        2 -> binding.tvNoData.text = "还没有人为你的作品点赞"
                        3 -> binding.tvNoData.text = "还没有收藏作品"
                        4 -> binding.tvNoData.text = "暂无评论"
                    }
                } else {
                    binding.ivNoData.visibility = View.GONE
                    binding.tvNoData.visibility = View.GONE
                }
            }
            if (result.hasNext) {
                binding.rvMessage.setPullToLoad()
            } else {
                // When there are no more pages, setEmpty takes the list out of pull-to-load mode.
                binding.rvMessage.setEmpty()
            }
            adapter.addAll(data)
        }
    }

    /**
     * 切换Tab，重置Revert icon
     */
    private fun resetTabIcons() {
        binding.playIcon.setImageResource(R.mipmap.ic_notice_praise_normal)
        binding.shareIcon.setImageResource(R.mipmap.ic_notice_comment_normal)
        binding.likeIcon.setImageResource(R.mipmap.ic_notice_fans_normal)
        binding.avatarImage.setImageResource(R.mipmap.ic_notice_collect_normal)
        binding.dividerTop.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_normal))
        binding.dividerBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_normal))
        binding.dividerMiddle.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_normal))
        binding.dividerExtra.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_normal))
    }

    /**
     * 消息列表点击事件
     */
    inner class MessageItemListener : BaseViewAdapter.Presenter {

        /**
         * This must be set before either presenter method runs, because both of them dereference
         * it.
         */
        lateinit var activity: MessageActivity

        fun onToggleAttention(model: MessageViewModel) {
            // The flag is flipped before the request, so the row shows the new state at once. The
            // request then sends that new state, 1 to follow or 0 to unfollow, and
            // MessageActionCallback flips the flag back on error.
            model.attention = !model.attention
            activity.attentionRepo.setParams(if (model.attention) 1 else 0, model.userId)
            activity.attentionRepo.execute(MessageActionCallback(activity).apply { target = model })
        }

        fun onItemClick(model: MessageViewModel) {
            // Both ids are widened to Long before the comparison. The signed-in user's own rows
            // open the mine page, and every other row opens that user's profile.
            if (model.userId.toLong() == AccountPrefs.getUserId().toLong()) {
                Navigator.openMine(activity.context)
            } else {
                Navigator.openOtherUser(activity.context, model.userId)
            }
        }
    }

    /**
     * 操作关注/取消关注
     */
    private inner class MessageActionCallback(activity: Activity) :
        ApiErrorObserver<CommonResult>(activity) {

        /**
         * This is the row whose flag was flipped in advance; when it is null there is nothing to
         * roll back.
         */
        var target: MessageViewModel? = null

        override fun onError(e: Throwable) {
            super.onError(e)
            // This reverts the flip that onToggleAttention made before sending, so the row again
            // matches the server state.
            target?.let { it.attention = !it.attention }
        }

        /**
         * 接口成功回调
         */
        public override fun onSuccess(result: CommonResult) {
            // Only base handling is needed on success, because the row already shows the new
            // state.
            super.onSuccess(result)
        }
    }
}
