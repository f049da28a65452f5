/*
 * Shows a paged list of the users that one user follows, and lets the viewer follow or unfollow
 * each entry. Pages of 10 are fetched through AttentListLoader, starting at page 1. The list's
 * load-more callback advances page and fetches again, and each result is added to the end of the
 * adapter. Toggling flips a row's flag at once and sends the new status through
 * AttentionStatusLoader, and AttentionActionCallback flips the row back if that request fails.
 * Both loaders are disposed in onDestroy.
 */
package com.talratro.view.user

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import base.network.bean.result.CommonResult
import com.talratro.Navigator
import com.talratro.R
import com.talratro.error.ApiErrorObserver
import com.talratro.network.request.attention.AttentListLoader
import com.talratro.network.request.attention.AttentionStatusLoader
import com.talratro.base.BaseActivity
import com.talratro.callback.AttentionFansListener
import com.talratro.databinding.ListBaseBinding
import com.talratro.loadmore.OnLoadMoreListener
import com.talratro.model.AttentionFansViewModel
import com.talratro.network.result.AttentListResult
import com.talratro.util.AccountPrefs
import com.github.markzhai.recyclerview.SingleTypeAdapter

class AttentionListActivity : BaseActivity() {

    private lateinit var mBinding: ListBaseBinding
    private lateinit var mAdapter: SingleTypeAdapter<AttentionFansViewModel>
    private val attentionListLoader = AttentListLoader()
    private val attentionActionLoader = AttentionStatusLoader()
    private var page = 1
    /**
     * Stays 0 when the intent carries no "userId" extra.
     */
    private var userId: Long = 0
    /**
     * Copied into every loaded row so the item layout can tell whether the list belongs to the
     * viewer.
     */
    private var self: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView<ListBaseBinding>(this,R.layout.activity_attention_list)
        mBinding.ivBack.setOnClickListener { finish() }
        initListAdapter()

        userId = intent.getLongExtra("userId", 0)

        // If the id differs from the logged-in user's, the title is changed and self becomes
        // false, so rows loaded later are marked as not the viewer's own.
        if(userId != AccountPrefs.getUserId()){
            mBinding.tvTitle.text = "他的关注"
            self = false
        }

        loadAttentions()

    }

    private fun initListAdapter(){
        mAdapter = SingleTypeAdapter(context, R.layout.item_attention)
        mBinding.rvAttention.layoutManager= LinearLayoutManager(context)
        mBinding.rvAttention.adapter = mAdapter
        mBinding.rvAttention.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                // The page is advanced before the request, so loadAttentions asks for the next
                // one, for example page 1 becomes 2.
                page++
                loadAttentions()
            }
        })
        mAdapter.setPresenter(object : AttentionFansListener{
            override fun onFansClick(param: AttentionFansViewModel) {
                // The flag is flipped before any reply arrives so the row updates at once: a row
                // with attention false becomes true and sends status 1.
                param.attention = !param.attention
                val status = if(param.attention) 1 else 0
                attentionActionLoader.setParams(status, param.userId)
                // Each click gets its own callback holding the clicked row, so a failure reverts
                // that row even when several requests are pending.
                attentionActionLoader.execute(AttentionActionCallback(this@AttentionListActivity).apply { target = param })
            }

            override fun onAttentionClick(param: AttentionFansViewModel) {
                Navigator.openOtherUser(context,param.userId)
            }
        })
    }

    private fun loadAttentions() {
        // The page size is fixed at 10, and page is whatever the load-more callback last set.
        attentionListLoader.setParams(userId, 1, page, 10)
        attentionListLoader.execute(AttentionListCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        attentionListLoader.dispose()
        attentionActionLoader.dispose()
    }

    private inner class AttentionListCallback internal constructor(activity: Activity)
        : ApiErrorObserver<AttentListResult>(activity) {

        override fun onNext(param: AttentListResult) {
            super.onNext(param)
            val data = AttentionFansViewModel().parseFromData(param.data)
            for(item in data){
                item.self = self
            }
            // hasNext decides whether the list keeps offering load-more or shows its end state.
            if(param.hasNext){
                mBinding.rvAttention.setPullToLoad()
            }else{
                mBinding.rvAttention.setEnd()
            }
            // addAll appends to the end, so pages build up in the order they were requested.
            mAdapter.addAll(data)
        }
    }

    private inner class AttentionActionCallback constructor(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {

        var target: AttentionFansViewModel? = null

        /**
         * Undoes the earlier flip so the row matches the server again, and a null target leaves
         * nothing to revert.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            target?.let { it.attention = !it.attention }
        }

        /**
         * On success the flipped flag is kept as it is.
         */
        override fun onNext(param: CommonResult) {
            super.onNext(param)
        }
    }
}
