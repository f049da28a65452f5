/*
 * Shows the signed-in user's profile header above a paged three-column grid holding one of four
 * lists (films, prevues, collected, liked), with delete and download actions on items. refreshData
 * fetches user info, and UserInfoCallback then cancels running list requests, clears the adapter,
 * puts the header at position 0 and calls loadData. loadData picks a request by mCurrentTab, and
 * the list callbacks append items and set the footer state. Tab switches, EventBus value 11 and
 * successful deletes all go back through this header reload. Downloads pass a storage-permission
 * request, then run as an okdownload task whose listener shows and hides a progress dialog;
 * onDestroy releases requests, task, subscription and EventBus registration.
 */
package com.talratro.view.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.Navigator
import com.talratro.R
import com.talratro.StoragePaths
import com.talratro.ValueHolder
import com.talratro.base.BasePageActivity
import com.talratro.databinding.AbstractVideoListBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.loadmore.RecyclerViewWithFooter
import com.talratro.model.MovieViewModel
import com.talratro.model.UserViewModel
import com.talratro.mvp.film.presenter.MovieListRequest
import com.talratro.mvp.film.presenter.MovieSearchRequest
import com.talratro.mvp.film.presenter.MovieSubscribeRequest
import com.talratro.mvp.film.presenter.PrevueListRequest
import com.talratro.mvp.film.presenter.PrevueSearchRequest
import com.talratro.network.request.attention.UserInfoLoader
import com.talratro.network.result.MovieListResult
import com.talratro.network.result.PrevueListResult
import com.talratro.network.result.UserInfoResult
import com.talratro.ptr.PtrFrameLayout
import com.talratro.util.AccountPrefs
import com.talratro.util.glide.ImageLoader
import com.talratro.view.widget.MessageDialog
import com.github.markzhai.recyclerview.BaseViewAdapter
import com.github.markzhai.recyclerview.MultiTypeAdapter
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.FileUtils
import com.utils.PermissionUtils
import com.utils.ToastUtils
import base.network.bean.result.CommonResult
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineActivity : BasePageActivity() {

    private lateinit var mBinding: AbstractVideoListBinding
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Set only in UserInfoCallback.onSuccess; loadData reads its userId, so no list request can be
     * built before the first user-info success.
     */
    private lateinit var mUserViewModel: UserViewModel

    /**
     * Each of these four list requests serves one tab in loadData: this one PREVUE, then COLLECT,
     * LIKE and FILMS in turn.
     */
    private val mPrevuePresenter = PrevueSearchRequest()
    private val mCollectPresenter = MovieListRequest()
    private val mLikePresenter = PrevueListRequest()
    private val mMoviePresenter = MovieSearchRequest()
    private val mUserInfoPresenter = UserInfoLoader()
    private val mDeletePresenter = MovieSubscribeRequest()

    /**
     * Holds one of the companion constants and survives header reloads, so UserInfoCallback
     * reselects the same tab in each new UserViewModel.
     */
    private var mCurrentTab = FILMS // default

    private lateinit var mCustomDialog: MessageDialog

    private lateinit var mRxPermissions: RxPermissions
    /**
     * Stays null unless a runtime permission request has been made; onDestroy disposes it only if
     * it is set and still live.
     */
    private var mPermissionDisposable: Disposable? = null

    override fun getRecyclerView(): RecyclerViewWithFooter = mBinding.rvMineMovie

    override fun getPtrFrame(): PtrFrameLayout = mBinding.ptrFrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first: getRecyclerView and getPtrFrame read mBinding, so the pull-refresh setup
        // and grid wiring below depend on it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine)
        mRxPermissions = RxPermissions(this)

        // Paired with unregister in onDestroy; onMessageEvent is the subscriber.
        EventBus.getDefault().register(this)

        mBinding.ivNoData.setOnClickListener { finish() }

        mBinding.ivBack.setOnClickListener { Navigator.openMessage(context) }
        mBinding.ivAvatar.setOnClickListener { Navigator.openSettings(context) }

        mCustomDialog = MessageDialog(context, R.style.CustomDialog)

        initPullRefresh()
        mAdapter = MultiTypeAdapter(context)
        // View type 0 is the header, 1 the items added by MovieListCallback, 2 those added by the
        // two prevue callbacks; addAll's second argument picks the type.
        mAdapter.addViewTypeToLayoutMap(0, R.layout.item_mine_top)
        mAdapter.addViewTypeToLayoutMap(1, R.layout.item_mine_movie)
        mAdapter.addViewTypeToLayoutMap(2, R.layout.item_mine_prevue)
        // The item layouts call into MineActionHandler through this presenter.
        mAdapter.setPresenter(MineActionHandler())

        // With three spans and HeaderSpanLookup, position 0 fills a row and each later item one
        // column, so positions 1 to 3 form the first row under the header.
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.setSpanSizeLookup(HeaderSpanLookup())
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = mAdapter

        // Tapping the enlarged avatar overlay hides it again; showAvatar is what makes it visible.
        mBinding.clAvatar.setOnClickListener { mBinding.clAvatar.visibility = View.GONE }

        // Starts the chain: user info first, then the list for the default FILMS tab.
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mUserInfoPresenter.dispose()
        mPrevuePresenter.dispose()
        mLikePresenter.dispose()
        mMoviePresenter.dispose()
        mCollectPresenter.dispose()
        mDeletePresenter.dispose()
        // Cancels only the most recent download, since mDownloadTask keeps just the latest task.
        mDownloadTask?.cancel()
        if (mPermissionDisposable != null && !mPermissionDisposable!!.isDisposed) {
            mPermissionDisposable!!.dispose()
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it touches pageIndex and starts a request whose callback
     * updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ValueHolder) {
        // Only this value reloads the header; pageIndex is reset to 1 and the user id set in
        // refreshData is reused.
        if (event.value == 11) {
            pageIndex = 1
            mUserInfoPresenter.execute(UserInfoCallback(this))
        }
    }

    /**
     * Re-reads the account's user id on every call; the list reload follows only when the
     * user-info request succeeds. pageIndex is not reset here, so callers that need page 1 set it
     * first.
     */
    override fun refreshData() {
        mUserInfoPresenter.setUserId(AccountPrefs.userId)
        mUserInfoPresenter.execute(UserInfoCallback(this))
    }

    /**
     * Loads pageIndex for the current tab without reloading the header, so the callbacks append
     * the results after the existing items.
     */
    override fun loadNextPage() {
        loadData()
    }

    private fun loadData() {
        // FILMS and COLLECT results go to MovieListCallback as type 1, PREVUE to
        // MinePrevueCallback, which marks items as the user's own, and LIKE to PrevueCallback.
        when (mCurrentTab) {
            FILMS -> {
                mMoviePresenter.setSearchParams(pageIndex, pageSize, 1, "", mUserViewModel.userId.toInt())
                mMoviePresenter.execute(MovieListCallback(this))
            }
            PREVUE -> {
                mPrevuePresenter.setSearchParams(pageIndex, pageSize, "", mUserViewModel.userId.toInt())
                mPrevuePresenter.execute(MinePrevueCallback(this))
            }
            COLLECT -> {
                mCollectPresenter.setParams(pageIndex, pageSize, mUserViewModel.userId)
                mCollectPresenter.execute(MovieListCallback(this))
            }
            LIKE -> {
                mLikePresenter.setParams(pageIndex, pageSize, mUserViewModel.userId)
                mLikePresenter.execute(PrevueCallback(this))
            }
        }
    }

    private fun showDeleteDialog(movie: MovieViewModel) {
        // The dialog is shown before it is configured; with cancel disabled, only the two buttons
        // close it.
        mCustomDialog.show()
        mCustomDialog.run {
            setTitleVisible(true)
            setTitleText("是否确认删除") //删除视频
            setLeftText("取消")
            setRightText("确定")
            enableCancel(false)
            setContentCentered()
            setListener(object : MessageDialog.MessageListener {
                override fun onLeft() {
                    mCustomDialog.dismiss()
                }

                override fun onRight() {
                    mDeletePresenter.setMovieId(movie.movieId)
                    // The loading dialog shown next is hidden by DeleteCallback once the delete
                    // succeeds.
                    mDeletePresenter.execute(DeleteCallback(this@MineActivity))
                    showDialog()
                    mCustomDialog.dismiss()
                }
            })
        }
    }

    private fun requestDownload(movie: MovieViewModel) {
        // On platforms needing runtime permissions both storage permissions are requested
        // together, and granted is true only when every one of them was granted.
        if (PermissionUtils.isRuntimePermissionRequired()) {
            mPermissionDisposable = mRxPermissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            downloadMovie(movie)
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            ToastUtils.showToast(context, "已拒绝存储卡权限")
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtils.showToast(context, "已拒绝存储卡权限")
                        } else {
                            ToastUtils.showToast(context, "获取权限失败，需去系统设置中打开")
                        }
                    }
        } else {
            downloadMovie(movie)
        }
    }

    /**
     * Clears all four flags before one is set, so only one tab shows as selected.
     */
    private fun resetSelect(user: UserViewModel) {
        user.run {
            movieSelect = false
            collectSelect = false
            prevueSelect = false
            likeSelect = false
        }
    }
    /**
     * 我的视频的动作适配器:
     */
    inner class MineActionHandler : BaseViewAdapter.Presenter {
        //顶上的:
        fun onTabChange(type: Int, user: UserViewModel) {
            // Tapping the active tab again does nothing, which avoids a needless reload.
            if (type == mCurrentTab) {
                return
            }
            mCurrentTab = type
            resetSelect(user)
            when (type) {
                FILMS -> user.movieSelect = true
                COLLECT -> user.collectSelect = true
                PREVUE -> user.prevueSelect = true
                LIKE -> user.likeSelect = true
            }
            // Back to page 1, and refreshData reloads the header, which clears the adapter before
            // the new tab's list is fetched.
            pageIndex = 1
            refreshData()
        }

        fun onUserClick(user: UserViewModel) {
            Navigator.openBusinessCard(context, user)
        }

        fun onUserDetailClick(user: UserViewModel) {
            Navigator.openAttentionList(context, user.userId)
        }


        fun onUserFollowClick(user: UserViewModel) {
            Navigator.openFansList(context, user.userId)
        }

        fun showAvatar(user: UserViewModel) {
            // The overlay is hidden again by the click listener set on clAvatar in onCreate.
            mBinding.clAvatar.visibility = View.VISIBLE
        }

        fun onUserAuthClick(user: UserViewModel) {
            // Certified users go to the upload guide; others go to certification, which receives
            // their current authStatus.
            if (user.auth) {
                Navigator.openHowUploadMovie(context)
            } else {
                Navigator.openCertification(context, user.authStatus)
            }
        }

        fun onSettingsClick() {
            Navigator.openWebPage(context)
        }

        fun onLoginClick() {
            Navigator.openEditMaterial(context)
        }


        //下边的：
        
        fun onMovieClick(item: MovieViewModel) {
            // FILMS and COLLECT items open video detail by id; PREVUE and LIKE items open a
            // preview with the movie name as title.
            when (mCurrentTab) {
                FILMS, COLLECT ->
                    Navigator.openVideoDetail(context, item.movieUrl, item.movieId)
                PREVUE, LIKE ->
                    Navigator.openVideoPreviewWithTitle(context, item.movieUrl, item.movieName)
            }
        }

        fun onMovieDownloadClick(item: MovieViewModel) {
            requestDownload(item)
        }


        fun onMovieDeleteClick(item: MovieViewModel) {
            showDeleteDialog(item)
        }
    }

    private fun downloadMovie(model: MovieViewModel) {
        // The file name is the movie id followed directly by the name and ".mp4", so id 42 with
        // name Trip gives 42Trip.mp4. Progress callbacks come at most once every 1000 ms, and
        // setPassIfAlreadyCompleted(false) downloads again even if the file already exists.
        val context = DownloadTask.Builder(model.movieUrl, FileUtils.toPath(StoragePaths.preDir))
                .setFilename(model.movieId.toString() + "" + model.movieName + ".mp4")
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false)
        // Replaces any earlier task reference, so only this task stays reachable for cancellation.
        mDownloadTask = context.build()
        mDownloadTask?.enqueue(mDownloadListener)
        ToastUtils.showToast(this@MineActivity.context, "正在下载，请勿退出")
    }

    private var mDownloadTask: DownloadTask? = null
    /**
     * Of the listener callbacks, only started, completed and error act; the others are left empty.
     */
    private val mDownloadListener = object : com.liulishuo.okdownload.core.listener.DownloadListener3() {
        // Download finished: hide the progress and let the media scanner pick up the file
        override fun completed(task: DownloadTask) {
            hideDialog()
            val file = task.file!!
            Logger.d(file.absolutePath)
            val uri = Uri.fromFile(task.file)
            val update = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
            sendBroadcast(update)
            ToastUtils.showToast(context, "下载完成")
        }

        // Shows the progress dialog that completed hides when the download finishes.
        override fun started(task: DownloadTask) {
            showDialog()
        }

        override fun connected(task: DownloadTask, count: Int, offset: Long, total: Long) {

        }

        override fun progress(task: DownloadTask, offset: Long, total: Long) {

        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

        }

        override fun error(task: DownloadTask, e: Exception) {
            hideDialog()
            ToastUtils.showToast(context, "下载失败")
        }

        override fun canceled(task: DownloadTask) {

        }

        override fun warn(task: DownloadTask) {

        }
    }

    private inner class UserInfoCallback(activity: Activity) : ApiErrorObserver<UserInfoResult>(activity) {

        override fun onSuccess(result: UserInfoResult) {
            // Steps below run only after the base observer has handled the successful result.
            super.onSuccess(result)
            // List requests still running belong to the list cleared here, so they are cancelled.
            mMoviePresenter.dispose()
            mPrevuePresenter.dispose()
            mCollectPresenter.dispose()
            mLikePresenter.dispose()
            mAdapter.clear()
            // A new view model per success, so flags from a previous load start fresh; the current
            // tab's flag is then restored below.
            mUserViewModel = UserViewModel(result.data!!, true)
            when (mCurrentTab) {
                FILMS -> mUserViewModel.movieSelect = true
                COLLECT -> mUserViewModel.collectSelect = true
                PREVUE -> mUserViewModel.prevueSelect = true
                LIKE -> mUserViewModel.likeSelect = true
            }
            // Header goes in as view type 0 at position 0, which HeaderSpanLookup spans across the
            // full row.
            mAdapter.add(mUserViewModel, 0)
            // Loads the avatar into the enlarged overlay that showAvatar reveals.
            ImageLoader.load(context, mUserViewModel.userAvatar, mBinding.ivAvatarLarge)
            loadData()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Stops the refresh spinner; the list is not loaded when the header request fails.
            ptrFrame.refreshComplete()
        }
    }

    private inner class MovieListCallback(activity: Activity) : ApiErrorObserver<MovieListResult>(activity) {

        override fun onSuccess(result: MovieListResult) {
            super.onSuccess(result)
            ptrFrame.refreshComplete()
            // hasNext picks the footer state: pull-to-load allows loadNextPage, end stops further
            // paging.
            if (result.hasNext) {
                recyclerView.setPullToLoad()
            } else {
                recyclerView.setEnd()
            }
            val mMovies = MovieViewModel().parseFromData(result.data)
            mAdapter.addAll(mMovies, 1)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ptrFrame.refreshComplete()
        }
    }

    private inner class MinePrevueCallback(activity: Activity) : ApiErrorObserver<PrevueListResult>(activity) {

        override fun onSuccess(result: PrevueListResult) {
            super.onSuccess(result)
            ptrFrame.refreshComplete()
            if (result.hasNext) {
                recyclerView.setPullToLoad()
            } else {
                recyclerView.setEnd()
            }
            val mMovies = MovieViewModel().parseFromPrevueData(result.data)
            // Mark the items as the user's own prevues
            mMovies?.takeIf { it.isNotEmpty() }?.forEach {
                it.minePre = true
            }
            mAdapter.addAll(mMovies, 2)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ptrFrame.refreshComplete()
        }
    }

    /**
     * Same as MinePrevueCallback except that items keep their default minePre value.
     */
    private inner class PrevueCallback(activity: Activity) : ApiErrorObserver<PrevueListResult>(activity) {

        override fun onSuccess(result: PrevueListResult) {
            super.onSuccess(result)
            ptrFrame.refreshComplete()
            if (result.hasNext) {
                recyclerView.setPullToLoad()
            } else {
                recyclerView.setEnd()
            }
            val mMovies = MovieViewModel().parseFromPrevueData(result.data)
            mAdapter.addAll(mMovies, 2)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            ptrFrame.refreshComplete()
        }
    }

    // The header item spans the whole row of the three-column grid
    private class HeaderSpanLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Position 0 is the header and takes all three spans; every other position takes one.
         */
        override fun getSpanSize(position: Int): Int = if (position == 0) 3 else 1
    }

    private inner class DeleteCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
        override fun onSuccess(result: CommonResult) {
            super.onSuccess(result)
            // Page 1 plus a header reload clears the adapter and refetches the list, so the
            // deleted item disappears; hideDialog closes the loading dialog shown when the delete
            // was confirmed.
            pageIndex = 1
            refreshData()
            hideDialog()
            ToastUtils.showToast(context, "删除成功")
        }
    }

    companion object {
        // Tabs of the list below the header
        private const val FILMS = 1
        private const val COLLECT = 2
        private const val PREVUE = 3
        private const val LIKE = 4
    }
}
