/*
 * Shows another user's profile as a header row with that user's info above a three-column grid of
 * their movies, collected movies, prevues or liked prevues, chosen by the selected tab. Each
 * refresh first loads the user info. Its success clears the adapter, puts a new header at position
 * 0, and then starts the list request for the current tab, whose callback appends one page of
 * items. Tab taps reset pageIndex to 1 and run that same refresh, while loadNextPage fetches
 * further pages of the same tab. The follow button sends a follow or unfollow request and updates
 * the header's attention state on success.
 */
package com.talratro.view.user

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.R
import com.talratro.Navigator
import com.talratro.base.BasePageActivity
import com.talratro.databinding.MineBaseBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.loadmore.RecyclerViewWithFooter
import com.talratro.mvp.film.presenter.MovieListRequest
import com.talratro.mvp.film.presenter.MovieSearchRequest
import com.talratro.mvp.film.presenter.MovieSubscribeRequest
import com.talratro.mvp.film.presenter.PrevueListRequest
import com.talratro.mvp.film.presenter.PrevueSearchRequest
import com.talratro.model.MovieViewModel
import com.talratro.model.UserViewModel
import com.talratro.network.request.attention.AttentionStatusLoader
import com.talratro.network.request.attention.UserInfoLoader
import com.talratro.network.result.MovieListResult
import com.talratro.network.result.PrevueListResult
import com.talratro.network.result.UserInfoResult
import com.talratro.ptr.PtrFrameLayout
import com.talratro.util.glide.ImageLoader
import com.talratro.view.widget.MessageDialog
import com.example.webdemo.network.ApiConfig
import com.github.markzhai.recyclerview.BaseViewAdapter
import com.github.markzhai.recyclerview.MultiTypeAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.SpUtils
import base.network.bean.result.CommonResult

class OtherUserActivity : BasePageActivity() {
    /**
     * Set in onCreate before anything else, so getRecyclerView and getPtrFrame can only be used
     * after setContentView has run.
     */
    private lateinit var binding: MineBaseBinding
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Assigned only in UserInfoCallback.onSuccess; loadByTab and AttentionCallback read it, so
     * they depend on user info having arrived first.
     */
    private lateinit var userViewModel: UserViewModel
    // 1 = follow, 0 = unfollow
    private var attentionFlag: Int = 0
    /**
     * Taken from the "userId" intent extra, 0 when the extra is absent, and sent with every user
     * info request.
     */
    private var userId: Long = 0

    /**
     * Each request object is reused for every page and every refresh, and all of them are disposed
     * in onDestroy.
     */
    private val prevueRequest = PrevueSearchRequest()
    private val movieListRequest = MovieListRequest()
    private val likeRequest = PrevueListRequest()
    private val movieRequest = MovieSearchRequest()
    private val userInfoRequest = UserInfoLoader()
    private val collectRequest = MovieSubscribeRequest()
    /**
     * Holds one of the TAB_ constants and starts on TAB_MOVIE, so the first load shows the user's
     * movies.
     */
    private var selectedTab: Int = 1

    private val attentionRequest = AttentionStatusLoader()


    /**
     * These overrides supply the base page with its list and pull-refresh views from the binding.
     */
    override fun getRecyclerView(): RecyclerViewWithFooter {
        return binding.rvMineMovie
    }

    override fun getPtrFrame(): PtrFrameLayout {
        return binding.ptrFrameLayout
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<MineBaseBinding>(this, R.layout.activity_other_user)
        val rxPermissions = RxPermissions(this)
        binding.ivBg.setOnClickListener { v: View? ->
            finish()
        }
        val dialog: MessageDialog = MessageDialog(context, R.style.CustomDialog)
        initPullRefresh()
        adapter = MultiTypeAdapter(context)
        adapter.addViewTypeToLayoutMap(VIEW_TYPE_INFO, R.layout.item_other_user_top)
        adapter.addViewTypeToLayoutMap(VIEW_TYPE_CONTENT, R.layout.item_other_user_movie)
        adapter.addViewTypeToLayoutMap(VIEW_TYPE_PREVUE, R.layout.item_other_user_prevue)
        adapter.setPresenter(AdapterCallback())
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(context, 3)
        // The span lookup makes position 0, the user header, take the full row of three columns.
        gridLayoutManager.setSpanSizeLookup(GridSpanSizeLookup())
        // Read before refreshData below, which sends this id with the first request.
        userId = getIntent().getLongExtra("userId", 0)
        getRecyclerView().setLayoutManager(gridLayoutManager)
        getRecyclerView().setAdapter(adapter)
        // clAvatar is the large avatar overlay that onShowAvatar makes visible; tapping it hides
        // it again.
        binding.clAvatar.setOnClickListener { v: View? -> binding.clAvatar.setVisibility(View.GONE) }
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        attentionRequest.dispose()
        userInfoRequest.dispose()
        prevueRequest.dispose()
        likeRequest.dispose()
        movieRequest.dispose()
        movieListRequest.dispose()
        collectRequest.dispose()
    }

    /**
     * A refresh always starts with the user info rather than the list. The list request is started
     * from UserInfoCallback, so the header and the list are rebuilt in that order.
     */
    override fun refreshData() {
        userInfoRequest.setUserId(userId)
        userInfoRequest.execute(UserInfoCallback(this))
    }

    override fun loadNextPage() {
        loadByTab()
    }

    /**
     * Picks the request and callback by tab, using pageIndex and pageSize from the base page. The
     * search requests take the user id through toInt, while the list requests take it unchanged.
     * For example, selectedTab 3 sends a prevue search with an empty string and handles the result
     * in PrevueListCallback.
     */
    private fun loadByTab() {
        if (selectedTab == TAB_MOVIE) {
            movieRequest.setSearchParams(pageIndex, pageSize, 1, "", userViewModel.userId.toInt())
            movieRequest.execute(MovieListCallback(this))
        } else if (selectedTab == TAB_COLLECT) {
            movieListRequest.setParams(pageIndex, pageSize, userViewModel.userId)
            movieListRequest.execute(MovieListCallback(this))
        } else if (selectedTab == TAB_PREVUE) {
            prevueRequest.setSearchParams(pageIndex, pageSize, "", userViewModel.userId.toInt())
            prevueRequest.execute(PrevueListCallback(this))
        } else if (selectedTab == TAB_LIKE) {
            likeRequest.setParams(pageIndex, pageSize, userViewModel.userId)
            likeRequest.execute(FirstPrevueListCallback(this))
        }
    }

    /**
     * Resets all four flags so that only the one set afterwards shows as selected.
     */
    private fun clearSelections(userViewModel: UserViewModel) {
        userViewModel.movieSelect = false
        userViewModel.collectSelect = false
        userViewModel.prevueSelect = false
        userViewModel.likeSelect = false
    }

    private inner class UserInfoCallback(activity: Activity) : ApiErrorObserver<UserInfoResult>(
        activity
    ) {
        /**
         * On failure the spinner is stopped and the adapter keeps whatever it showed before.
         */
        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            getPtrFrame().refreshComplete()
        }

        override fun onSuccess(result: UserInfoResult) {
            super.onSuccess(result)
            // Clearing before adding the header keeps the header at position 0, which
            // GridSpanSizeLookup relies on to give it the full row.
            // List requests still running belong to the list cleared here, so they are cancelled.
            movieRequest.dispose()
            movieListRequest.dispose()
            prevueRequest.dispose()
            likeRequest.dispose()
            adapter.clear()
            userViewModel = UserViewModel(result.data!!, false)
            // The new header takes its tab flag from selectedTab, so the highlighted tab survives
            // the rebuild.
            if (selectedTab == TAB_MOVIE) {
                userViewModel.movieSelect = true
            } else if (selectedTab == TAB_COLLECT) {
                userViewModel.collectSelect = true
            } else if (selectedTab == TAB_PREVUE) {
                userViewModel.prevueSelect = true
            } else if (selectedTab == TAB_LIKE) {
                userViewModel.likeSelect = true
            }
            adapter.add(userViewModel, 0)
            ImageLoader.load(context, userViewModel.userAvatar, binding.ivAvatarLarge)
            // The list load starts only after the header is in place, so the items land after
            // position 0.
            loadByTab()
        }
    }

    private inner class MovieListCallback(activity: Activity) : ApiErrorObserver<MovieListResult>(
        activity
    ) {
        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            getPtrFrame().refreshComplete()
        }

        override fun onSuccess(result: MovieListResult) {
            super.onSuccess(result)
            getPtrFrame().refreshComplete()
            // hasNext decides whether the footer offers loading more or shows the end of the list.
            if (result.hasNext) {
                getRecyclerView().setPullToLoad()
            } else {
                getRecyclerView().setEnd()
            }
            val movieViewModel: MovieViewModel = MovieViewModel()
            val movies: List<MovieViewModel> = movieViewModel.parseFromData(result.data)
            // Items are appended, never replaced. The adapter is cleared only in UserInfoCallback,
            // so page 1 follows the header and later pages follow page 1.
            adapter.addAll(movies, VIEW_TYPE_CONTENT)
        }
    }

    private inner class PrevueListCallback(activity: Activity) : ApiErrorObserver<PrevueListResult>(
        activity
    ) {
        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            getPtrFrame().refreshComplete()
        }

        override fun onSuccess(result: PrevueListResult) {
            super.onSuccess(result)
            getPtrFrame().refreshComplete()
            if (result.hasNext) {
                getRecyclerView().setPullToLoad()
            } else {
                getRecyclerView().setEnd()
            }
            val movieViewModel: MovieViewModel = MovieViewModel()
            val prevues: List<MovieViewModel> = movieViewModel.parseFromPrevueData(result.data)
            // Only items from this callback, used for the prevue tab, get minePre set.
            // FirstPrevueListCallback, used for the like tab, leaves it unset.
            for (viewModel: MovieViewModel in prevues) {
                viewModel.minePre = true
            }
            adapter.addAll(prevues, VIEW_TYPE_PREVUE)
        }
    }

    private inner class FirstPrevueListCallback(activity: Activity) :
        ApiErrorObserver<PrevueListResult>(activity) {
        override fun onFailure(throwable: Throwable) {
            super.onFailure(throwable)
            getPtrFrame().refreshComplete()
        }

        override fun onSuccess(result: PrevueListResult) {
            super.onSuccess(result)
            getPtrFrame().refreshComplete()
            if (result.hasNext) {
                getRecyclerView().setPullToLoad()
            } else {
                getRecyclerView().setEnd()
            }
            val movieViewModel: MovieViewModel = MovieViewModel()
            val prevues: List<MovieViewModel> = movieViewModel.parseFromPrevueData(result.data)
            adapter.addAll(prevues, VIEW_TYPE_PREVUE)
        }
    }

    /**
     * Registered as the adapter presenter in onCreate, so the item layouts invoke these methods
     * from their click handlers.
     */
    inner class AdapterCallback : BaseViewAdapter.Presenter {
        fun onShowAvatar(userViewModel: UserViewModel) {
            binding.clAvatar.setVisibility(View.VISIBLE)
        }

        fun onTabSelected(tab: Int, userViewModel: UserViewModel) {
            // Tapping the tab that is already selected does nothing, which avoids a reload.
            if (tab == selectedTab) {
                return
            }
            selectedTab = tab
            clearSelections(userViewModel)
            if (selectedTab == TAB_MOVIE) {
                userViewModel.movieSelect = true
            } else if (selectedTab == TAB_COLLECT) {
                userViewModel.collectSelect = true
            } else if (selectedTab == TAB_PREVUE) {
                userViewModel.prevueSelect = true
            } else if (selectedTab == TAB_LIKE) {
                userViewModel.likeSelect = true
            }
            // Restarts paging at the first page. refreshData then clears the adapter and reloads
            // the header before the list for the new tab.
            pageIndex = 1
            refreshData()
        }

        fun onAttentionClick(userViewModel: UserViewModel) {
            // Requests the opposite of the current state: attention false sends 1, and attention
            // true sends 0.
            attentionFlag = if (!userViewModel.attention) 1 else 0
            attentionRequest.setParams(attentionFlag, userViewModel.userId)
            attentionRequest.execute(AttentionCallback(this@OtherUserActivity))
        }

        fun onMovieClick(movieViewModel: MovieViewModel) {
            // The movie and collect tabs open the video detail by URL and id. The prevue and like
            // tabs open a preview with the movie name as the title.
            if (selectedTab == TAB_MOVIE
                || selectedTab == TAB_COLLECT
            ) {
                Navigator.openVideoDetail(context, movieViewModel.movieUrl, movieViewModel.movieId)
            } else if (selectedTab == TAB_PREVUE
                || selectedTab == TAB_LIKE
            ) {
                Navigator.openVideoPreviewWithTitle(
                    context,
                    movieViewModel.movieUrl,
                    movieViewModel.movieName
                )
            }
        }

        /**
         * These two open lists keyed by the shown user's id.
         */
        fun onProfileClick(userViewModel: UserViewModel) {
            Navigator.openAttentionList(context, userViewModel.userId)
        }

        fun onChatClick(userViewModel: UserViewModel) {
            Navigator.openFansList(context, userViewModel.userId)
        }

        fun onStoreClick(userViewModel: UserViewModel) {
            // The URL joins the base URL, the shown user's id, fixed app and client values and the
            // access token read from the "account" preferences. The page opens under a fixed
            // title.
            Navigator.openWebView(
                context,
                ApiConfig.baseUrl() + "store?uid=" + userViewModel.userId + "&app=1&client=3&token=" + SpUtils.getString(
                    "access_token",
                    "",
                    "account"
                ),
                "他人店铺"
            )
        }

        fun onShareClick(userViewModel: UserViewModel) {
            Navigator.openBusinessCardOther(context, userViewModel)
        }
    }

    private inner class AttentionCallback(activity: Activity) : ApiErrorObserver<CommonResult>(
        activity
    ) {
        override fun onSuccess(commonResult: CommonResult) {
            super.onSuccess(commonResult)
            // Reads the shared attentionFlag set by the latest click and updates the current
            // header model. There is no failure override, so the state stays unchanged when the
            // request fails.
            userViewModel.attention = attentionFlag == 1
        }
    }

    // The user header spans the whole row, other items take one of three columns
    private class GridSpanSizeLookup internal constructor() : GridLayoutManager.SpanSizeLookup() {
        /**
         * Position 0 returns 3 and fills a row. Any other position, for example 5, returns 1,
         * which gives three items per row.
         */
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) 3 else 1
        }
    }

    companion object {
        /**
         * These view types map to the layouts registered in onCreate. INFO is used only for the
         * header added in UserInfoCallback.
         */
        private val VIEW_TYPE_INFO: Int = 0
        private val VIEW_TYPE_CONTENT: Int = 1
        private val VIEW_TYPE_PREVUE: Int = 2

        /**
         * The tab values are compared against the tab argument in onTabSelected and against
         * selectedTab everywhere else.
         */
        private val TAB_MOVIE: Int = 1
        private val TAB_COLLECT: Int = 2
        private val TAB_PREVUE: Int = 3
        private val TAB_LIKE: Int = 4
    }
}
