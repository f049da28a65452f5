/*
 * Runs a keyword search across three tabs (movies, users and prevues) that share one RecyclerView,
 * whose layout manager and adapter are swapped when a tab is picked. The search button stores the
 * typed keyword and resets the page to 1. Tab taps and load-more reuse that keyword and call
 * performSearch, which uses tabType to choose one of three request objects. Each request gets a
 * new callback that records the page it was sent for. On reply, the callback drops the result
 * unless its tab is still selected, clears every list on page 1 and otherwise appends.
 */
package com.talratro.view.search

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talratro.R
import com.talratro.Navigator
import com.talratro.base.BaseActivity
import com.talratro.callback.MovieListener
import com.talratro.databinding.ActivitySearchBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.loadmore.OnLoadMoreListener
import com.talratro.mvp.film.presenter.MovieSearchRequest
import com.talratro.mvp.film.presenter.PrevueSearchRequest
import com.talratro.model.MovieViewModel
import com.talratro.model.UserViewModel
import com.talratro.network.request.attention.AttentionStatusLoader
import com.talratro.network.request.attention.UserListLoader
import com.talratro.network.result.MovieListResult
import com.talratro.network.result.PrevueListResult
import com.talratro.network.result.UserListResult
import com.talratro.util.AccountPrefs
import com.github.markzhai.recyclerview.BaseViewAdapter
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.utils.KeyboardUtils

class SearchActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySearchBinding
    private lateinit var mMovieAdapter: SingleTypeAdapter<MovieViewModel>
    private lateinit var mUserAdapter: SingleTypeAdapter<UserViewModel>
    private lateinit var mPrevueAdapter: SingleTypeAdapter<MovieViewModel>

    /**
     * The selected tab: 0 is movies, 1 is users and 2 is prevues. performSearch dispatches on it
     * and each result callback compares it with its own tab, so each tab handler must set it
     * before searching.
     */
    private var tabType = 0

    private val movieRequest: MovieSearchRequest = MovieSearchRequest()
    private val prevueRequest: PrevueSearchRequest = PrevueSearchRequest()
    private val userRequest: UserListLoader = UserListLoader()

    private var requestCanceller: AttentionStatusLoader = AttentionStatusLoader()


    /**
     * The page of the current query, starting at 1. A new search or a tab switch sets it back to 1
     * and each load-more raises it by one, so two scrolls to the end after a search send page 3.
     */
    private var page = 1
    /**
     * Set only when the search button is tapped. Tab switches and load-more reuse it, so a switch
     * repeats the last submitted query in the new tab rather than the text now in the field.
     */
    private var keyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ActivitySearchBinding>(this, R.layout.activity_search)

        mBinding.ivBack.setOnClickListener { finish() }
        // Movie and prevue items both use MovieViewModel but open different screens: a movie item
        // opens the detail page with its URL and id, while a prevue item opens a preview with the
        // URL only.
        mMovieAdapter = SingleTypeAdapter<MovieViewModel>(context, R.layout.item_search_movie).apply {
            setPresenter(object : MovieListener {
                override fun onMovieClick(movie: MovieViewModel) {
                    Navigator.openVideoDetail(context, movie.movieUrl, movie.movieId)
                }
            })
        }
        mPrevueAdapter = SingleTypeAdapter<MovieViewModel>(context, R.layout.item_search_prevue).apply {
            setPresenter(object : MovieListener {
                override fun onMovieClick(movie: MovieViewModel) {
                    Navigator.openVideoPreview(context, movie.movieUrl)
                }
            })
        }

        // Movie results start in a three-column grid, matching the starting tabType of 0. The user
        // adapter is attached only when its tab is picked.
        mBinding.rvSearch.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvSearch.adapter = mMovieAdapter
        mBinding.rvSearch.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is raised before searching, so the callback built in performSearch
                // records the next page and appends rather than resets.
                page++
                performSearch()
            }
        })

        mUserAdapter = SingleTypeAdapter<UserViewModel>(context, R.layout.item_search_user).apply {
            setPresenter(UserClickListener())
        }

        // Starts a fresh query: the text is captured once here and the page goes back to 1, so the
        // reply replaces the list instead of extending it.
        mBinding.tvSearch.setOnClickListener {
            keyword = mBinding.etSearch.text.toString()
            page = 1
            performSearch()
            KeyboardUtils.hideKeyboard(this)
        }

        mBinding.tvMovie.setOnClickListener {
            if (tabType != 0) {
                tabType = 0
                // resetTabStyles paints all three tabs as unselected, so it has to run before the
                // clicked tab is given the selected colour and background.
                resetTabStyles()
                mBinding.tvMovie.setTextColor(ContextCompat.getColor(context, R.color.white))
                mBinding.tvMovie.setBackgroundResource(R.drawable.bg_tab_select)

                // Each tab switch resets the page and swaps both the layout manager and the
                // adapter. The adapter just left keeps its items until a page-1 reply clears all
                // three.
                page = 1
                mBinding.rvSearch.layoutManager = GridLayoutManager(context, 3)
                mBinding.rvSearch.adapter = mMovieAdapter

                performSearch()
            }
        }

        mBinding.tvUser.setOnClickListener {
            if (tabType != 1) {
                resetTabStyles()
                tabType = 1
                mBinding.tvUser.setTextColor(ContextCompat.getColor(context, R.color.white))
                mBinding.tvUser.setBackgroundResource(R.drawable.bg_tab_select)

                page = 1
                // Users are shown as a single vertical list instead of the three-column grid used
                // by the other two tabs.
                mBinding.rvSearch.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                mBinding.rvSearch.adapter = mUserAdapter
                performSearch()
            }
        }

        mBinding.tvPrevue.setOnClickListener {
            if (tabType != 2) {

                resetTabStyles()
                tabType = 2
                mBinding.tvPrevue.setTextColor(ContextCompat.getColor(context, R.color.white))
                mBinding.tvPrevue.setBackgroundResource(R.drawable.bg_tab_select)

                page = 1
                mBinding.rvSearch.layoutManager = GridLayoutManager(context, 3)
                mBinding.rvSearch.adapter = mPrevueAdapter
                performSearch()
            }
        }
    }

    /**
     * Disposes every request object this activity created, including the loader held in
     * requestCanceller.
     */
    override fun onDestroy() {
        super.onDestroy()
        userRequest.dispose()
        movieRequest.dispose()
        prevueRequest.dispose()
        requestCanceller.dispose()
        KeyboardUtils.hideKeyboard(this)
    }

    private fun resetTabStyles() {
        mBinding.tvMovie.setTextColor(ContextCompat.getColor(context, R.color.text_unselect))
        mBinding.tvUser.setTextColor(ContextCompat.getColor(context, R.color.text_unselect))
        mBinding.tvPrevue.setTextColor(ContextCompat.getColor(context, R.color.text_unselect))

        mBinding.tvMovie.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_normal))
        mBinding.tvUser.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_normal))
        mBinding.tvPrevue.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_tab_normal))
    }

    private fun performSearch() {
        // A blank keyword sends no request and empties all three lists instead.
        if (TextUtils.isEmpty(keyword)) {
            mMovieAdapter.clear()
            mUserAdapter.clear()
            mPrevueAdapter.clear()
        } else {
            when (tabType) {
                0 -> requestMovieList()
                1 -> requestUserList()
                2 -> requestPrevueList()
            }
        }
    }

    private fun requestMovieList() {
        movieRequest.setSearchParams(page, 10, 1, keyword, 0)
        // Each call builds a new callback, which captures the current page as its requestPage.
        movieRequest.execute(MovieResultCallback(this))
    }

    private fun requestPrevueList() {
        prevueRequest.setSearchParams(page, 10, keyword, 0)
        prevueRequest.execute(PrevueResultCallback(this))
    }

    private fun requestUserList() {
        userRequest.setParams(keyword, page, 10)
        userRequest.execute(UserResultCallback(this))
    }

    //用户点击事件处理
    inner class UserClickListener : BaseViewAdapter.Presenter {

        fun onUserItemClick(user: UserViewModel) {
            // Compares the tapped user's id with the logged-in account id from AccountPrefs. A
            // match opens the own business card; any other id opens the other-user card.
            if (user.userId == AccountPrefs.getUserId()) Navigator.openBusinessCard(context, user) else Navigator.openBusinessCardOther(context, user)
        }

        fun onAvatarClick(model: UserViewModel) {
            // The same own-versus-other check for the avatar, which instead opens the own profile
            // screen or the other user's page by id.
            if (model.userId == AccountPrefs.getUserId()) {
                Navigator.openMine(context)
            } else {
                Navigator.openOtherUser(context, model.userId)
            }
        }
    }

    private inner class PrevueResultCallback(activity: Activity) : ApiErrorObserver<PrevueListResult>(activity) {
        /**
         * Read from the outer page when requestPrevueList builds this callback, so it keeps the
         * page this request was sent for even if page changes before the reply.
         */
        private val requestPage = page

        override fun onNext(t: PrevueListResult) {
            super.onNext(t)
            // A reply that arrives after the prevue tab was left is dropped, so it cannot fill the
            // prevue adapter while another adapter is shown.
            if (tabType != 2) return
            val list = MovieViewModel().parseFromPrevueData(t.data)
            // On page 1, all three adapters are emptied and the no-data label shows only if this
            // first page is empty. Later pages skip this and only append.
            if (requestPage == 1) {
                mMovieAdapter.clear()
                mUserAdapter.clear()
                mPrevueAdapter.clear()
                if (list.isEmpty())
                    mBinding.tvNoData.visibility = View.VISIBLE
                else
                    mBinding.tvNoData.visibility = View.GONE
            }
            // hasNext sets the list's load-more state: if more pages exist, pull-to-load stays on;
            // otherwise setEmpty is called on the list.
            if (t.hasNext) {
                mBinding.rvSearch.setPullToLoad()
            } else {
                mBinding.rvSearch.setEmpty()
            }
            mPrevueAdapter.addAll(list)
        }
    }

    private inner class MovieResultCallback(activity: Activity) : ApiErrorObserver<MovieListResult>(activity) {
        private val requestPage = page

        override fun onNext(t: MovieListResult) {
            super.onNext(t)
            if (tabType != 0) return
            val list = MovieViewModel().parseFromData(t.data)
            // Only the first page of a search runs this reset and the no-data check. Later pages
            // skip it, so their results go into an adapter that already holds the earlier pages.
            // The check uses the page recorded when the request was sent, and a response that
            // arrives after the movie tab was left is ignored.
            if (requestPage == 1) {
                mMovieAdapter.clear()
                mUserAdapter.clear()
                mPrevueAdapter.clear()
                if (list.isEmpty())
                    mBinding.tvNoData.visibility = View.VISIBLE
                else
                    mBinding.tvNoData.visibility = View.GONE
            }
            if (t.hasNext) {
                mBinding.rvSearch.setPullToLoad()
            } else {
                mBinding.rvSearch.setEmpty()
            }
            mMovieAdapter.addAll(list)
        }
    }

    private inner class UserResultCallback(activity: Activity) : ApiErrorObserver<UserListResult>(activity) {
        /**
         * The page captured when requestUserList builds this callback, as in the movie and prevue
         * callbacks.
         */
        private val requestPage = page

        override fun onNext(t: UserListResult) {
            super.onNext(t)
            // Applied only while the user tab is selected. The page-1 reset and hasNext handling
            // below mirror the other two callbacks.
            if (tabType != 1) return
            val list = UserViewModel().parseFromData(t.data)
            if (requestPage == 1) {
                mMovieAdapter.clear()
                mUserAdapter.clear()
                mPrevueAdapter.clear()
                if (list.isEmpty())
                    mBinding.tvNoData.visibility = View.VISIBLE
                else
                    mBinding.tvNoData.visibility = View.GONE
            }
            if (t.hasNext) {
                mBinding.rvSearch.setPullToLoad()
            } else {
                mBinding.rvSearch.setEmpty()
            }
            // Appended after the optional reset, so a page-1 reply replaces the list and later
            // pages extend it.
            mUserAdapter.addAll(list)
        }
    }
}
