/*
 * Shows a three-column grid of movies under a full-width banner header, filtered by a chosen type
 * and sort. A refresh first fetches the banner, and only when that succeeds does
 * BannerListCallback reset the adapter, put the header back at position 0 and ask for the first
 * movie page. loadNextPage asks for later pages, and MovieListCallback appends them. typeId,
 * sortId, their names and pageIndex are shared state that both request paths read. The type and
 * sort lists load once, when the view is first built, and feed popups built on demand; a choice in
 * a popup resets paging to page one and refreshes.
 */
package com.talratro.view.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.Navigator
import com.talratro.R
import com.talratro.banner.BannerAdapter
import com.talratro.base.BaseActivity
import com.talratro.base.BaseLazyPageFragment
import com.talratro.callback.MovieListener
import com.talratro.databinding.BaseCommentBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.loadmore.RecyclerViewWithFooter
import com.talratro.model.BannerViewModel
import com.talratro.model.MovieViewModel
import com.talratro.model.TypeViewModel
import com.talratro.mvp.film.presenter.MovieSearchRequest
import com.talratro.mvp.film.presenter.SortListRequest
import com.talratro.mvp.film.presenter.TypeListRequest
import com.talratro.network.result.BannerListResult
import com.talratro.network.result.MovieListResult
import com.talratro.network.result.SortListResult
import com.talratro.network.result.TypeListResult
import com.talratro.presenter.BannerListUseCase
import com.talratro.ptr.PtrFrameLayout
import com.talratro.view.widget.SortPopupWindow
import com.talratro.view.widget.TypePopupWindow
import com.utils.ScreenUtils

class RecommendFragment : BaseLazyPageFragment() {

    /**
     * Filter id sent with every movie request; it stays 0 until the user picks from the type
     * popup.
     */
    private var typeId: Int = 0

    private var sortId = 0

    /**
     * Computed only when the view is first built and never recomputed afterwards; both popups take
     * their width from it.
     */
    private var screenWidth: Int = 0

    private lateinit var binding: BaseCommentBinding

    private lateinit var activity: BaseActivity

    private lateinit var adapter: BannerAdapter

    /**
     * Null until first shown, and reset to null when a newer list arrives, which forces a rebuild
     * on the next tap.
     */
    private var typePopup: TypePopupWindow? = null

    private var sortPopup: SortPopupWindow? = null

    private val movieRequest = MovieSearchRequest()

    private val bannerRequest = BannerListUseCase()

    private val typeRequest = TypeListRequest()

    private val sortRequest = SortListRequest()

    /**
     * Replaced, never mutated, by SortListCallback and TypeListCallback.
     */
    private var sortList: List<TypeViewModel> = ArrayList()

    private var typeList: List<TypeViewModel> = ArrayList()

    /**
     * Header labels pushed to the adapter on each successful banner load; these defaults show
     * until a choice is made.
     */
    private var typeName = "全部类型"

    private var sortName = "全部分类"

    override fun refreshData() {
        // Starts the refresh chain. Movies are requested only from BannerListCallback.onSuccess,
        // so a failed banner load leaves the list as it was.
        bannerRequest.execute(BannerListCallback(activity))
    }

    override fun getRecyclerView(): RecyclerViewWithFooter = binding.rvRecommend
    override fun getPtrFrame(): PtrFrameLayout = binding.ptrFrameLayout

    override fun loadNextPage() {
        // Same arguments as the first-page request in BannerListCallback, so later pages follow
        // the current filters.
        movieRequest.setSearchParams(pageIndex, 10, 1, "", 0)
        movieRequest.setTypeFilter(typeId, sortId)
        movieRequest.execute(MovieListCallback(activity))
    }


    fun newInstance(): RecommendFragment {
        return RecommendFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a BaseActivity; every callback and
        // navigation call uses this reference.
        activity = context as BaseActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The inflated view is kept across view re-creation so loaded content is kept. The else
        // branch detaches it from its old parent, because a view that still has a parent cannot be
        // added to another.
        if (mFragmentView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend, container, false)
            // Keeps pull-to-refresh from reacting to sideways drags.
            ptrFrame.disableWhenHorizontalMove(true)

            // For rotation values 1 and 3 the height is used; for any other value the width is
            // used.
            screenWidth = when(ScreenUtils.getScreenRotation()){
                1 -> ScreenUtils.getScreenHeight(activity)
                2 -> ScreenUtils.getScreenWidth(activity)
                3 -> ScreenUtils.getScreenHeight(activity)
                else -> ScreenUtils.getScreenWidth(activity)
            }

            adapter = BannerAdapter(activity)

            // View type 0 is the banner header that BannerListCallback adds at position 0; type 1
            // is each movie row that MovieListCallback adds.
            adapter.addViewTypeToLayoutMap(0, R.layout.item_banner)
            adapter.addViewTypeToLayoutMap(1, R.layout.item_movie)

            val layoutManager = GridLayoutManager(activity, 3)
            // Makes position 0 span all three columns, which relies on the header always being the
            // first item.
            layoutManager.setSpanSizeLookup(RecommendSpanSizeLookup())
            binding.rvRecommend.setLayoutManager(layoutManager)
            binding.rvRecommend.setAdapter(adapter)

            adapter.setSelectListener(object : BannerAdapter.OnTypeSelectListener {
                override fun onTypeClick(anchorView: View) {
                    showTypePopup(anchorView)
                }

                override fun onSortClick(anchorView: View) {
                    showSortPopup(anchorView)
                }
            })


            adapter.setPresenter(object : MovieListener {
                override fun onMovieClick(movieViewModel: MovieViewModel) {
                    Navigator.openVideoDetail(activity, movieViewModel.movieUrl, movieViewModel.movieId)
                }
            })

            // showComment drives the bound layout: the right image sets it, and either divider
            // clears it.
            binding.showComment = false

            binding.rightImage.setOnClickListener { binding.showComment = true }

            binding.bottomDivider.setOnClickListener { binding.showComment = false }
            binding.dividerTwo.setOnClickListener { binding.showComment = false }

            binding.leftImage.setOnClickListener(RefreshClickListener)

            binding.closeImage.setOnClickListener { Navigator.openMine(activity) }

            binding.searchImage.setOnClickListener { Navigator.openSelectMovie(activity) }

            // The type and sort lists arrive asynchronously; a popup opened earlier shows the empty
            // initial list until they arrive.
            typeRequest.execute(TypeListCallback(activity))

            // Runs alongside the type request; neither waits for the other.
            sortRequest.execute(SortListCallback(activity))

            binding.sendImage.setOnClickListener { Navigator.openSearch(activity) }

            // Cached so that the next onCreateView skips this setup, and the adapter, listeners
            // and list requests are not created again.
            mFragmentView = binding.root

        } else {
            (mFragmentView!!.parent as? ViewGroup)?.removeView(mFragmentView)
        }

        return mFragmentView
    }


    private fun showTypePopup(anchorView: View) {
        // Built with the list and width held at first show; it is rebuilt when a new list
        // arrives. Width example: 1920 minus a 60 status bar gives 1860.
        if (typePopup == null) {
            typePopup = TypePopupWindow(activity, screenWidth - ScreenUtils.getStatusBarHeight(activity), ViewGroup.LayoutParams.MATCH_PARENT, typeList)
            typePopup!!.setClickListener(object : TypePopupWindow.OnTypeClickListener {
                override fun onTypeSelected(typeViewModel: TypeViewModel) {
                    // Name and id are set before refreshData because BannerListCallback reads them
                    // for the header and the first-page request.
                    typeName = typeViewModel.name
                    typeId = typeViewModel.id
                    // Restarts paging from the first page for the new filter.
                    pageIndex = 1
                    refreshData()
                    typePopup?.dismiss()
                }
            })
        }
        typePopup!!.showPopupWindow(anchorView)
    }

    private fun showSortPopup(anchorView: View) {
        // Built the same way as the type popup: it captures sortList at creation, and
        // SortListCallback resets it so the next tap rebuilds it with the loaded list.
        if (sortPopup == null) {
            sortPopup = SortPopupWindow(activity, screenWidth - ScreenUtils.getStatusBarHeight(activity), ViewGroup.LayoutParams.MATCH_PARENT, sortList)
            sortPopup!!.setClickListener(object : SortPopupWindow.OnSortClickListener {
                override fun onSortSelected(typeViewModel: TypeViewModel) {
                    // The chosen sort combines with the current type in every later movie request.
                    sortName = typeViewModel.name
                    sortId = typeViewModel.id
                    pageIndex = 1
                    refreshData()
                    sortPopup?.dismiss()
                }
            })
        }

        sortPopup!!.showPopupWindow(anchorView)
    }

    private inner class MovieListCallback(activity: Activity)
        : ApiErrorObserver<MovieListResult>(activity) {
        /**
         * refreshComplete runs on both outcomes so the refresh indicator stops after a failure
         * too.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            ptrFrame.refreshComplete()
        }

        override fun onSuccess(result: MovieListResult) {
            super.onSuccess(result)
            ptrFrame.refreshComplete()
            // hasNext decides whether the footer allows loading another page or shows the end of
            // the list.
            if (result.hasNext) {
                binding.rvRecommend.setPullToLoad()
            } else {
                binding.rvRecommend.setEnd()
            }
            val movies: List<MovieViewModel> = MovieViewModel().parseFromData(result.data)
            // Appends as view type 1 after the header and earlier pages; rows are cleared only in
            // BannerListCallback.
            adapter.addAll(movies, 1)
        }
    }

    private inner class BannerListCallback(activity: Activity)
        : ApiErrorObserver<BannerListResult>(activity) {
        /**
         * On failure the old rows stay and no movie request is made.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            ptrFrame.refreshComplete()
        }

        override fun onSuccess(result: BannerListResult) {
            super.onSuccess(result)
            val banner = BannerViewModel().parseFromData(result.data)
            adapter.setBannerList(banner)

            adapter.setTypeText(typeName)
            adapter.setSortText(sortName)
            // Clears all rows, then puts a null placeholder of view type 0 at position 0 for the
            // banner row, which keeps the span lookup's first-position rule true.
            adapter.clear()
            adapter.add(null, 0)
            // The footer shows loading while the first page is fetched; MovieListCallback then
            // switches it to pull-to-load or end.
            binding.rvRecommend.setLoading()
            movieRequest.setSearchParams(pageIndex, 10, 1, "", 0)
            movieRequest.setTypeFilter(typeId, sortId)
            //请求第一页
            movieRequest.execute(MovieListCallback(activity))
        }
    }


    private inner class TypeListCallback(activity: Activity)
        : ApiErrorObserver<TypeListResult>(activity) {
        /**
         * There is no onError override, so on failure typeList keeps its previous value and error
         * handling is left to ApiErrorObserver.
         */
        override fun onSuccess(result: TypeListResult) {
            super.onSuccess(result)
            typeList = TypeViewModel().parseTypeFromData(result.data)
            // An open popup holds the old list, so it is closed and dropped.
            typePopup?.dismiss()
            typePopup = null
        }
    }


    private inner class SortListCallback(activity: Activity)
        : ApiErrorObserver<SortListResult>(activity) {
        /**
         * Mirrors TypeListCallback for the sort list and its popup.
         */
        override fun onSuccess(result: SortListResult) {
            super.onSuccess(result)
            sortList = TypeViewModel().parseSortFromData(result.data)
            sortPopup?.dismiss()
            sortPopup = null
        }
    }
}
