/*
 * Shows trailers in a three-column grid with pull-to-refresh and load-more paging, filtered by
 * three tabs. Each tab click highlights that tab, sets category and sortType, and calls
 * refreshData. refreshData and loadNextPage both fill the one shared request with the page and
 * filter, then execute it with a new PrevueListCallback. On success the callback clears the list
 * for page 1, sets the footer from hasNext and appends the parsed items. Tapping an item passes
 * its URL and name to Navigator.
 */
package com.talratro.view.video

import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BasePageActivity
import com.talratro.callback.MovieListener
import com.talratro.databinding.PtrListBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.loadmore.RecyclerViewWithFooter
import com.talratro.model.MovieViewModel
import com.talratro.mvp.film.presenter.PrevueSearchRequest
import com.talratro.network.result.PrevueListResult
import com.talratro.ptr.PtrFrameLayout
import com.github.markzhai.recyclerview.SingleTypeAdapter

/**
 * @Description:    视频预告
 *
 */
class VideoPrevueActivity : BasePageActivity() {
    private lateinit var binding: PtrListBinding
    private lateinit var adapter: SingleTypeAdapter<MovieViewModel>
    private var category:String?=null
    /**
     * One request object is reused for every page; its search and sort params are set again before
     * each execute.
     */
    private val request: PrevueSearchRequest = PrevueSearchRequest()
    /**
     * Starts as "1" with category null, the same filter the titleText tab selects.
     */
    private var sortType:String?="1"
    override fun getRecyclerView(): RecyclerViewWithFooter {
        return binding.rvVideo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_prevue)
        binding.coverImage.setOnClickListener { finish() }
        initPullRefresh()
        // Each row is bound with item_movie_prevue; the presenter set below receives item clicks.
        adapter = SingleTypeAdapter(context, R.layout.item_movie_prevue)
        adapter.setPresenter(object : MovieListener {
            override fun onMovieClick(movie: MovieViewModel) {
                Navigator.openVideoPreviewWithTitle(context,movie.movieUrl,movie.movieName)
            }
        })
        recyclerView.layoutManager = GridLayoutManager(context,3)
        recyclerView.adapter = adapter
        // Exactly one of category and sortType is non-null per tab: titleText sets sort "1",
        // footerText sets category "1", subtitleText sets sort "2".
        binding.titleText.setOnClickListener {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.sixty_white))
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.sixty_white))
            category = null
            sortType = "1"
            refreshData()
        }
        binding.footerText.setOnClickListener {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.sixty_white))
            binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.sixty_white))
            category = "1"
            sortType = null
            refreshData()
        }
        binding.subtitleText.setOnClickListener {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.sixty_white))
            binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.sixty_white))
            binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.white))
            category = null
            sortType = "2"
            refreshData()
        }
        // First load, using the default filter from the field initializers.
        refreshData()
    }

    override fun getPtrFrame(): PtrFrameLayout {
        return binding.ptrFrameLayout
    }

    /**
     * Starts again from the first page (a tab switch after paging too); loadNextPage asks for pageIndex.
     */
    override fun refreshData() {
        pageIndex = 1
        request.setSearchParams(pageIndex, pageSize, "", 0)
        request.setSortParams(category, sortType)
        request.execute(PrevueListCallback(this))
    }

    /**
     * Sends pageIndex as it stands; this method does not advance it.
     */
    override fun loadNextPage() {
        request.setSearchParams(pageIndex, pageSize, "", 0)
        request.setSortParams(category, sortType)
        request.execute(PrevueListCallback(this))
    }

    /**
     * Inner, so it can reach adapter, pageIndex and recyclerView of the activity.
     */
    private inner class PrevueListCallback(activity: Activity) :
        ApiErrorObserver<PrevueListResult>(activity) {


        override fun onSuccess(result: PrevueListResult) {
            super.onSuccess(result)
            // clear() is called only for the first page, before addAll(data). Later pages skip it.
            if (pageIndex == 1) {
                adapter.clear()
            }
            // hasNext decides whether the footer offers more loading or shows the end.
            if (result.hasNext) {
                recyclerView.setPullToLoad()
            } else {
                recyclerView.setEmpty()
            }
            // Converts the raw result data into view models before appending.
            val data = MovieViewModel().parseFromPrevueData(result.data)
            adapter.addAll(data)
        }

    }
}
