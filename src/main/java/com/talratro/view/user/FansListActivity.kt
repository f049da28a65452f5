/*
 * Shows a paged list of one user's fans and lets the viewer follow or unfollow each of them.
 * onCreate wires the back button, the RecyclerView with its load-more hook and the item presenter,
 * then reads the target user from the intent and calls requestFans for the first page. Each later
 * page comes from the load-more hook advancing page before calling requestFans, and
 * FansListCallback appends the parsed rows to the adapter. Follow taps go through the shared
 * attentionRepo and a FansActionCallback, which writes the new flag into the row only when the
 * request succeeds; onDestroy disposes both loaders.
 */
package com.talratro.view.user

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.callback.AttentionFansListener
import com.talratro.databinding.RecyclerBaseBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.loadmore.OnLoadMoreListener
import com.talratro.model.AttentionFansViewModel
import com.talratro.network.request.attention.AttentListLoader
import com.talratro.network.request.attention.AttentionStatusLoader
import com.talratro.network.result.AttentListResult
import com.talratro.util.AccountPrefs
import com.github.markzhai.recyclerview.SingleTypeAdapter
import base.network.bean.result.CommonResult

/**
 * 粉丝页面
 */
class FansListActivity : BaseActivity() {

    private lateinit var binding: RecyclerBaseBinding

    private lateinit var adapter: SingleTypeAdapter<AttentionFansViewModel>

    private val fansRepo: AttentListLoader = AttentListLoader()

    private val attentionRepo: AttentionStatusLoader = AttentionStatusLoader()

    /**
     * This is a 1-based page number sent with every list request; only the load-more hook advances
     * it, so pages are appended in order and the list is never reset.
     */
    private var page: Int = 1

    /**
     * Whose fans are listed, read from the "userId" intent extra, with 0 when the extra is
     * missing.
     */
    private var targetUserId: Long = 0

    /**
     * This is true when the list belongs to the signed-in user; FansListCallback copies it into
     * every parsed row.
     */
    private var self: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fans_list)
        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        });
        adapter = SingleTypeAdapter(context, R.layout.item_fans)
        binding.rvFans.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvFans.adapter = adapter
        binding.rvFans.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                page += 1
                requestFans()
            }
        })
        adapter.setPresenter(object : AttentionFansListener {
            override fun onAttentionClick(model: AttentionFansViewModel) {
                // Tapping this entry only opens the tapped fan's profile; it does not change
                // follow state.
                Navigator.openOtherUser(context, model.userId)
            }

            override fun onFansClick(model: AttentionFansViewModel) {
                // The request carries the new state: 1 to follow, 0 to unfollow. The flag flips
                // once the request succeeds.
                val attention = !model.attention
                attentionRepo.setParams(if (attention) 1 else 0, model.userId)
                // Each tap gets its own callback holding its row and target state, so the success
                // handler updates the row that was tapped.
                val callback = FansActionCallback(this@FansListActivity)
                callback.model = model
                callback.attention = attention
                attentionRepo.execute(callback)
            }
        })
        targetUserId = intent.getLongExtra("userId", 0)
        // If the target differs from the signed-in account, the title is switched and the list is
        // marked as someone else's.
        if (targetUserId != AccountPrefs.getUserId()) {
            binding.tvTitle.text = "他的粉丝"
            self = false
        }
        requestFans()
    }

    override fun onDestroy() {
        super.onDestroy()
        fansRepo.dispose()
        attentionRepo.dispose()
    }

    /**
     * 获取粉丝列表
     */
    private fun requestFans() {
        // Parameters are overwritten before each execute because the same loader instance serves
        // every page.
        fansRepo.setParams(targetUserId, 2, page, 10)
        fansRepo.execute(FansListCallback(this))
    }

    private inner class FansListCallback(activity: Activity) :
        ApiErrorObserver<AttentListResult>(activity) {

        override fun onSuccess(result: AttentListResult) {
            super.onSuccess(result)
            val data: List<AttentionFansViewModel> = AttentionFansViewModel().parseFromData(result.data)
            for (item: AttentionFansViewModel in data) {
                item.self = self
            }
            // hasNext decides whether the list keeps its load-more trigger or is marked as
            // finished.
            if (result.hasNext) {
                binding.rvFans.setPullToLoad()
            } else {
                binding.rvFans.setEnd()
            }
            adapter.addAll(data)
        }
    }

    /**
     * 操作关注/取消关注
     */
    private inner class FansActionCallback(activity: Activity) :
        ApiErrorObserver<CommonResult>(activity) {

        var model: AttentionFansViewModel? = null

        var attention: Boolean = false

        override fun onSuccess(result: CommonResult) {
            super.onSuccess(result)
            // Only a successful call changes the row; on failure the flag keeps its previous
            // value.
            model?.attention = attention
        }
    }
}
