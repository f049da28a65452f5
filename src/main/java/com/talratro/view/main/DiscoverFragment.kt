/*
 * Builds the discover screen once: it inflates a data-bound layout, fills a three-column grid with
 * six entries taken from three parallel arrays, and wires the header views either to navigation or
 * to the binding's cardChange flag. The inflated root is kept in mFragmentView, so later
 * onCreateView calls reuse it after removing it from its old parent. Grid taps reach
 * DiscoverItemListener, the adapter's presenter, which picks a destination from the entry's url.
 * onAttach must run before onCreateView, because the adapter and every navigation call use
 * mActivity.
 */
package com.talratro.view.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.base.BaseLazyFragment
import com.talratro.databinding.UserCardBinding2
import com.talratro.model.DiscoverViewModel
import com.example.webdemo.network.ApiConfig
import com.github.markzhai.recyclerview.BaseViewAdapter
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.utils.SpUtils

class DiscoverFragment : BaseLazyFragment() {

    /**
     * Set in onAttach by casting the host context; a host that is not a BaseActivity makes that
     * cast throw ClassCastException.
     */
    private lateinit var mActivity: BaseActivity
    private lateinit var mBinding: UserCardBinding2
    private lateinit var mAdapter: SingleTypeAdapter<DiscoverViewModel>
    private lateinit var mList: ArrayList<DiscoverViewModel>

    /**
     * titles, imageIds and urls are read with the same index from 0 to 5, so all three must keep
     * six entries in matching order.
     */
    private val titles = arrayOf(
        "#创投市场#", "#原创集市#", "#组剧#", "#活动#", "#人才/机构#", "#先导片#"
    )

    private val imageIds = arrayOf(
        R.mipmap.discover_bg_1, R.mipmap.discover_bg_2, R.mipmap.discover_bg_3, R.mipmap.discover_bg_4,
        R.mipmap.discover_bg_5, R.mipmap.discover_bg_6
    )

    private val urls = arrayOf(
        "venture", "material", "accept", "panorama", "authuser", "prevue"
    )

    /**
     * Not in a companion object, so an existing instance is needed to call it; each call returns a
     * new, separate fragment.
     */
    fun newInstance(): DiscoverFragment {
        return DiscoverFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as BaseActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Only the first creation inflates and wires listeners; the binding, list and adapter then
        // stay with this fragment instance.
        if (mFragmentView == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false)
            mList = ArrayList()
            (0..5).forEach { i ->
                val model = DiscoverViewModel()
                model.let {
                    it.title = titles[i]
                    it.imageId = imageIds[i]
                    it.url = urls[i]
                }
                mList.add(model)
            }
            mAdapter = SingleTypeAdapter(mActivity, R.layout.item_discover)
            mAdapter.setPresenter(DiscoverItemListener())
            // Three columns with six entries gives two full rows.
            mBinding.rvDiscover.layoutManager = GridLayoutManager(mActivity, 3)
            mBinding.rvDiscover.adapter = mAdapter
            mAdapter.set(mList)
            mBinding.badgeImage.setOnClickListener {
                Navigator.openSearch(mActivity)
            }
            // Starts false; photoImage turns it true, and either divider turns it back to false.
            mBinding.cardChange = false
            mBinding.photoImage.setOnClickListener {
                mBinding.cardChange = true
            }
            mBinding.dividerBottom.setOnClickListener {
                mBinding.cardChange = false
            }
            mBinding.dividerMiddle.setOnClickListener {
                mBinding.cardChange = false
            }
            // The cover view does not navigate here; it only posts an event.
            mBinding.coverImage.setOnClickListener(EventPostClickListener)
            mBinding.logoImage.setOnClickListener {
                Navigator.openMine(mActivity)
            }
            mBinding.vipImage.setOnClickListener {
                Navigator.openSelectMovie(mActivity)
            }
            mFragmentView = mBinding.root
        } else {
            // Reuse the cached view: detach it from its previous parent first
            (mFragmentView.parent as? ViewGroup)?.removeView(mFragmentView)
        }

        return mFragmentView
    }

    /**
     * Left empty because all setup happens in onCreateView.
     */
    override fun lazyLoad() {

    }

    // Click handler for the discover grid items, bound through the item layout
    inner class DiscoverItemListener : BaseViewAdapter.Presenter {
        fun onItemClick(model: DiscoverViewModel) {
            // For a url such as "venture", the fallback branch opens the base URL plus
            // "venture?app=1&client=3&token=" and the access_token stored under "account", which
            // defaults to empty.
            when (model.url) {
                "prevue" -> {
                    Navigator.openVideoPrevue(mActivity)
                }
                "panorama" -> {
                    Navigator.openMovieAction(mActivity,
                        ApiConfig.getBaseUrl() + model.url +
                                "?app=1&client=3&token=${SpUtils.getString("access_token", "", "account")}")
                }
                else ->
                    Navigator.openWebView(
                        mActivity, ApiConfig.getBaseUrl() + model.url +
                                "?app=1&client=3&token=${SpUtils.getString("access_token", "", "account")}", model.title)
            }

        }
    }
}
