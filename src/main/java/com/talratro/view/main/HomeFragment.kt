/*
 * Shows a vertical feed of prevues that snaps one item at a time and plays the video of the item
 * that is fully on screen. It also hosts a comment panel, likes, follow, share and download for
 * each item. lazyLoad sends a search for the current page, and PrevueListCallback fills
 * MainAdapter, then picks the item to play through loadMoreIfLastVisible. The comment panel works
 * the same way: the praiseRequest pages for prevueId are handled by CommentListCallback. The
 * fields page, commentPage, prevueId and activity are shared across all callbacks, and onAttach
 * must set activity before any other method uses it.
 */
package com.talratro.view.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import base.network.bean.result.CommonResult
import com.talratro.Navigator
import com.talratro.R
import com.talratro.StoragePaths
import com.talratro.ValueHolder
import com.talratro.adapter.MainAdapter
import com.talratro.base.BaseActivity
import com.talratro.base.BaseLazyFragment
import com.talratro.callback.CommentListener
import com.talratro.databinding.DiscoverBinding
import com.talratro.loadmore.OnLoadMoreListener
import com.talratro.error.ApiErrorObserver
import com.talratro.network.request.attention.AttentionStatusLoader
import com.talratro.mvp.film.presenter.HotCommentListRequest
import com.talratro.mvp.film.presenter.MovieCategoryRequest
import com.talratro.mvp.film.presenter.MovieRatingRequest
import com.talratro.mvp.film.presenter.PrevueSearchRequest
import com.talratro.mvp.film.presenter.ReplyPostRequest
import com.talratro.model.CommentViewModel
import com.talratro.model.PrevueViewModel
import com.talratro.network.result.CommentListResult
import com.talratro.network.result.PrevueListResult
import com.talratro.util.AccountPrefs
import com.talratro.util.ShareHelper
import com.talratro.view.widget.MessageDialog
import com.talratro.view.widget.SharePopup
import com.talratro.view.widget.lastClickTime
import com.example.webdemo.network.ApiConfig
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.utils.DensityUtils
import com.utils.FileUtils
import com.utils.KeyboardUtils
import com.utils.PermissionUtils
import com.utils.ScreenUtils
import com.utils.ToastUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseLazyFragment() {

    /**
     * Id of the prevue whose comment panel was last opened; sending, paging and reloading comments
     * all use it.
     */
    private var prevueId: Long = 0

    /**
     * Set by onAttach; most methods dereference it with !!, so they must run after attach.
     */
    private var activity: BaseActivity? = null
    private val prevueRequest = PrevueSearchRequest()
    private val commentRequest = MovieCategoryRequest()
    private val attentionRequest = AttentionStatusLoader()
    private val downloadRequest = ReplyPostRequest()
    private val praiseRequest = HotCommentListRequest()
    private val deleteRequest = MovieRatingRequest()
    /**
     * Built once in onCreateView and kept with the cached view, so later onCreateView calls reuse
     * it.
     */
    private lateinit var adapter: MainAdapter
    private lateinit var rxPermissions: RxPermissions  //用于获取读写权限
    private var permissionDisposable: Disposable? = null
    private var downloadTask: DownloadTask? = null
    private var sharePopup: SharePopup? = null
    private var currentPrevue: PrevueViewModel? = null
    private var customDialog: MessageDialog? = null      //对话框
    private val scrollListener = ScrollLoadListener()
    private val downloadListener = DownloadListener()

    private var binding: DiscoverBinding? = null
    private var commentAdapter: SingleTypeAdapter<CommentViewModel>? = null
    private var spanCount: Int = 0
    /**
     * Last fully visible feed position that was given playback; -1 means none yet, so the next
     * settled item always starts playing.
     */
    private var lastVisiblePosition = -1
    /**
     * Feed page to request; starts at 1, is bumped by load-more and reset to 1 by the refresh
     * event. Page 1 replaces the rows.
     */
    private var page = 1
    /**
     * Comment page for the open panel; every reload after a send, delete or open resets it to 1.
     */
    private var commentPage = 1
    private var pageSize = 10
    private var keyword = ""

    //请求接口 获取网络播放视频
    override fun lazyLoad() {
        // The request always goes out with the current page and pageSize, so callers set page
        // first; the empty keyword and the trailing 0 are passed as they stand.
        prevueRequest.setSearchParams(page, pageSize, keyword, 0)
        prevueRequest.execute(PrevueListCallback(activity!!))
    }


    fun newInstance(): HomeFragment {
        return HomeFragment()
    }

    fun notifyAdapterChanged() {
        // Stops the video held by the adapter, for example when the host hides this fragment.
        adapter.stopCurrentPlayback()
    }

    fun refreshAdapter() {
        //播放视频
        adapter.playCurrentVideo()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case this runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Needs activity, which onAttach sets earlier in the lifecycle.
        rxPermissions = RxPermissions(activity!!)  //获取读写权限对象
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = context as BaseActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The root view is cached in mFragmentView, so the bindings, adapters, listeners and
        // dialog are built only on the first call.
        if (mFragmentView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)  //创建数据绑定对象
            // The span count depends on the screen type and is handed to MainAdapter; it is not
            // used for the linear layout manager here.
            val screenType = ScreenUtils.getScreenType()
            spanCount = when (screenType) {
                1 -> ScreenUtils.getWideSpanCount(activity)
                2 -> ScreenUtils.getSpanCount(activity)
                3 -> ScreenUtils.getWideSpanCount(activity)
                else -> ScreenUtils.getSpanCount(activity)
            }

            adapter = MainAdapter(activity!!, spanCount)
            adapter.setPresenter(PrevueActionListener()) //设置presenter的监听
            binding!!.rvMain.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)  //线性布局管理器

            binding!!.rvMain.adapter = adapter   //设置适配器
            binding!!.rvMain.setHasFixedSize(true)   //设置固定的大小

            // Each load-more moves to the next feed page and reuses lazyLoad, whose callback
            // appends rather than replaces because page is then above 1.
            binding!!.rvMain.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    page++
                    lazyLoad()
                }
            })
            // The snap helper settles each scroll on a single item, so one item is fully visible
            // when scrolling goes idle and playback has a clear target.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding!!.rvMain)  //滑动后对齐条目

            //设置滑动事件
            binding!!.rvMain.addOnScrollListener(scrollListener)
            binding!!.expanded = false      //设置Bool变量
            binding!!.emptyView.setOnClickListener { binding!!.expanded = false }  //data binding 设置bool值
            binding!!.discoverIcon.setOnClickListener { binding!!.expanded = true }
            binding!!.bottomDivider.setOnClickListener { binding!!.expanded = false }  //再次隐藏
            binding!!.searchIcon.setOnClickListener(NoOpClickListener)
            binding!!.startIcon.setOnClickListener { Navigator.openMine(activity!!) }  //跳转到我的activity
            binding!!.moreIcon.setOnClickListener { Navigator.openSelectMovie(activity!!) }  //添加影片activity
            // Clicks on the send button go through the debounce below, which calls sendComment at
            // most once per 500 ms.
            binding!!.btnSure.setOnClickListener(DebouncedClickListener(binding!!.btnSure, 500, this@HomeFragment))
            binding!!.etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The send button is enabled and labelled for sending only while the input has
                // text, so an empty comment cannot be sent from the button.
                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s)) {
                        binding!!.btnSure.isEnabled = false
                        binding!!.btnSure.text = "输入"
                        binding!!.btnSure.setTextColor(ContextCompat.getColor(activity!!, R.color.btn_normal))   //获取字体的颜色
                    } else {
                        binding!!.btnSure.isEnabled = true
                        binding!!.btnSure.text = "发送"
                        binding!!.btnSure.setTextColor(ContextCompat.getColor(activity!!, R.color.btn_enable))   //获取字体的颜色
                    }
                }
            })

            binding!!.endIcon.setOnClickListener { Navigator.openSearch(activity!!) }
            binding!!.backIcon.setOnClickListener { binding!!.clComment.visibility = View.GONE }
            commentAdapter = SingleTypeAdapter(activity!!, R.layout.item_comment)  //评论的适配器
            // Tapping a comment asks whether to delete it.
            commentAdapter!!.setPresenter(object : CommentListener {
                override fun onCommentClick(model: CommentViewModel) {
                    confirmDeleteComment(model)
                }
            })
            binding!!.rvComment.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding!!.rvComment.setAdapter(commentAdapter)  //装载
            // Comment pages are fetched 10 at a time for the prevue stored in prevueId.
            binding!!.rvComment.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    commentPage++
                    praiseRequest.setParams(prevueId, commentPage, 10)
                    praiseRequest.execute(CommentListCallback(activity!!))
                }
            })
            customDialog = MessageDialog(activity!!)  //点击弹出dialog对象
            mFragmentView = binding!!.root
        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before it is returned for reuse.
            val parent = mFragmentView!!.parent as? ViewGroup  //获取父布局
            parent?.removeView(mFragmentView)            //将mFragmentView 从父布局中删除
        }
        return mFragmentView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending permission subscription so its callback cannot run after the
        // fragment is gone.
        if (permissionDisposable != null) {
            if (!permissionDisposable!!.isDisposed) {
                permissionDisposable!!.dispose()
            }
        }
        // Stops playback, cancels an active download, unregisters from EventBus and disposes every
        // request, so no callback touches this fragment after destroy.
        adapter.stopCurrentPlayback()
        downloadTask?.cancel()
        EventBus.getDefault().unregister(this)
        commentRequest.dispose()
        prevueRequest.dispose()
        attentionRequest.dispose()
        downloadRequest.dispose()
        praiseRequest.dispose()
        deleteRequest.dispose()
    }

    /**
     * Sticky delivery means an event posted before registration still arrives on register. Only a
     * holder whose value is 10 reloads the feed from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)   //粘性事件
    fun onMessageEvent(valueHolder: ValueHolder) {
        if (valueHolder.value == 10) {
            page = 1
            lazyLoad()
        }
    }

    override fun onPause() {  //fragment的生命周期
        super.onPause()
        adapter.pauseCurrentVideo()  //暂停视频
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only while the fragment is visible to the user, so a hidden page does
        // not start playing on resume.
        if (isVisibleToUser) { //用户想看到的可见
            adapter.playCurrentVideo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the root a click listener makes it consume taps, so they do not fall through to
        // views behind the fragment.
        view.setOnClickListener(NoOpClickListener2)
    }

    /**
     * Moves playback to the last fully visible item. Example: when a scroll settles with item 3
     * fully visible after item 2 was playing, 3 differs from lastVisiblePosition 2, so item 2
     * stops and item 3 plays.
     */
    private fun loadMoreIfLastVisible() {
        val layoutManager = binding!!.rvMain.layoutManager  //获取布局管理器
        val findLastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        // -1 means no item is fully visible yet. If the position matches the stored one, the same
        // item settled again, and returning here keeps it from restarting.
        if (findLastVisibleItemPosition < 0 || lastVisiblePosition == findLastVisibleItemPosition) {
            return
        }
        adapter.stopCurrentPlayback()
        lastVisiblePosition = findLastVisibleItemPosition
        // Item views are found by a tag equal to their adapter position, so this depends on
        // MainAdapter tagging each view with its Int position. If the view is not on screen,
        // nothing plays.
        val view = binding!!.rvMain.findViewWithTag<View>(findLastVisibleItemPosition)
        if (view is View) {
            val viewHolder = binding!!.rvMain.getChildViewHolder(view) as MainAdapter.ViewHolder
            adapter.setCurrentViewHolder(viewHolder)
            adapter.playCurrentVideo()
        }
    }

    inner class PrevueActionListener : MainAdapter.PrevuePresenter {

        override fun onUserClick(prevueViewModel: PrevueViewModel) {
            // Tapping one's own avatar opens the user's own page instead of another user's page.
            if (prevueViewModel.userId == AccountPrefs.getUserId()) {
                Navigator.openMine(activity!!)
            } else {
                Navigator.openOtherUser(activity!!, prevueViewModel.userId)
            }
        }

        //评论
        override fun onComment(model: PrevueViewModel) {
            // The model and its id are stored before loading, so sending, paging and deleting all
            // target this prevue. The page resets to 1 so the list is replaced, not appended.
            currentPrevue = model
            prevueId = model.prevueId
            binding!!.clComment.visibility = View.VISIBLE
            binding!!.etComment.requestFocus()
            commentPage = 1
            praiseRequest.setParams(prevueId, commentPage, 10)
            praiseRequest.execute(CommentListCallback(activity!!))

        }

        override fun onAttention(model: PrevueViewModel) {
            // Follow is shown at once and the request is sent with 1 and the author's id.
            // AttentionCallback gets the model as target so its onError can set attention back to
            // false.
            model.attention = true
            attentionRequest.setParams(1, model.userId)
            attentionRequest.execute(AttentionCallback(activity!!).apply { target = model })
        }

        override fun onShare(model: PrevueViewModel) {
            // The popup is created once and reused. Its listener is replaced on each call, so
            // share and download act on the model tapped last.
            if (sharePopup == null) {
                sharePopup = SharePopup(activity!!, -1, DensityUtils.dpToPx(activity!!, 120f))   //创建分享组件
            }
            if (sharePopup != null) {
                sharePopup!!.setListener(object : SharePopup.ShareListener {
                    override fun onPlatformSelected(platform: String) {
                        sharePrevue(model, platform)   //分享
                    }


                    override fun onDownload() {
                        downloadPrevue(model)
                    }
                })
            }
            if (sharePopup != null) {
                sharePopup!!.showPopupWindow()
            }

        }

        override fun onPlay(model: PrevueViewModel) {
            //播放选择的电影
            Navigator.openVideoDetail(activity!!, model.movieViewModel?.movieUrl!!,
                    model.movieId)
        }

        override fun onPraise(model: PrevueViewModel) {
            // The like is toggled and the count updated before the request is sent. Example: a
            // count of "5" becomes "6" when liking and goes back to "5" when unliking. praiseCount
            // must hold an integer string or toInt throws.
            model.praise = !model.praise
            val praise = if (model.praise) 1 else 0   //判断是否点赞
            //点赞时数量加一，取消点赞时减一
            if (praise == 1) {
                model.praiseCount = (model.praiseCount.toInt() + 1).toString()
            } else {
                model.praiseCount = (model.praiseCount.toInt() - 1).toString()
            }
            // commentRequest carries the like state, 1 or 0, and the prevue id; PraiseCallback
            // does nothing beyond the base handling.
            commentRequest.setParams(praise, model.prevueId)
            commentRequest.execute(PraiseCallback(activity!!))
        }
    }

    //预告片列表
    private inner class PrevueListCallback(activity: Activity) : ApiErrorObserver<PrevueListResult>(activity) {
        override fun onSuccess(result: PrevueListResult) {
            super.onSuccess(result)
            // Page 1, the first load or a refresh, replaces the rows instead of adding to them.
            if (page == 1) {
                // Clearing the rows and resetting lastVisiblePosition to -1 lets the first item of
                // a refreshed list start playing even if it sits at the same position as before.
                adapter.stopCurrentPlayback()
                adapter.clear()
                lastVisiblePosition = -1
            }
            // hasNext decides whether the list keeps offering load-more or shows its end.
            if (result.hasNext) {
                binding!!.rvMain.setPullToLoad()
            } else {
                binding!!.rvMain.setEnd()
                page = 0
            }
            val prevueViewModels = PrevueViewModel().parseFromData(result.data)
            adapter.addItems(prevueViewModels)
            // Posted so the new rows are laid out before the visible item is looked up; otherwise
            // findViewWithTag could miss it.
            binding!!.rvMain.post {
                loadMoreIfLastVisible()
            }
        }
    }

    //点赞
    private inner class PraiseCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
        override fun onSuccess(result: CommonResult) {
            super.onSuccess(result)

        }
    }


    //关注
    private inner class AttentionCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
        /**
         * The model whose follow is optimistically set; assigned with apply before execute.
         */
        var target: PrevueViewModel? = null

        override fun onError(e: Throwable) {
            super.onError(e)
            target?.attention = false
        }

        override fun onSuccess(result: CommonResult) {
            super.onSuccess(result)

        }
    }

    //评论列表
    private inner class CommentListCallback(activity: Activity) : ApiErrorObserver<CommentListResult>(activity) {
        override fun onSuccess(result: CommentListResult) {
            super.onSuccess(result)
            val commentViewModels = CommentViewModel().parseFromData(result.data)//解析返回的数据
            // Page 1 replaces the list; later pages are appended. hasNext then switches between
            // load-more and the end state.
            if (commentPage == 1) {
                commentAdapter!!.clear()  //清空
            }
            commentAdapter!!.addAll(commentViewModels)
            if (result.hasNext) {
                binding!!.rvComment.setPullToLoad()
            } else {
                binding!!.rvComment.setEnd()
            }
        }
    }

    //发送评论的时候
    private fun sendComment() {
        // Empty text is rejected here too, since sendComment can be reached without the button's
        // enabled state.
        val content = binding!!.etComment.text.toString()  //输入的内容
        if (TextUtils.isEmpty(content)) {
            return
        }
        // downloadRequest posts the reply text for the prevue in prevueId.
        downloadRequest.setReply(content, prevueId)
        downloadRequest.execute(SendCommentCallback(activity!!))
    }

    private inner class SendCommentCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
        override fun onSuccess(result: CommonResult) {
            super.onSuccess(result)
            // After a successful send, the input is cleared, the keyboard hidden and page 1
            // reloaded so the new comment appears.
            binding!!.etComment.text.clear()  //清空输入框
            KeyboardUtils.hideSoftInput(this@HomeFragment.activity!!, binding!!.etComment)   //隐藏键盘
            commentPage = 1
            praiseRequest.setParams(prevueId, commentPage, 10)
            praiseRequest.execute(CommentListCallback(this@HomeFragment.activity!!))
        }
    }

    //删除评论
    private fun confirmDeleteComment(model: CommentViewModel) {  //弹出对话框
        // The dialog is shown and then configured on each call. The listener is replaced every
        // time, so the right button deletes the comment passed in this call.
        customDialog!!.show()
        customDialog!!.setTitleVisible(false)
        customDialog!!.setContentText("是否确定删除评论")
        customDialog!!.setLeftText("取消")
        customDialog!!.setRightText("确定")
        customDialog!!.enableCancel(false)
        customDialog!!.setContentCentered()
        customDialog!!.setListener(object : MessageDialog.MessageListener {
            override fun onLeft() {  //取消
                customDialog!!.dismiss()
            }

            override fun onRight() {
                customDialog!!.dismiss()
                // deleteRequest is given the comment's mPrevueCommentId.
                deleteRequest.setMovieId(model.mPrevueCommentId)   //获取评论的id
                deleteRequest.execute(DeleteCommentCallback(activity!!))
            }
        })
    }

    //删除评论的时候
    private inner class DeleteCommentCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
        override fun onSuccess(result: CommonResult) {
            super.onSuccess(result)
            // After a delete, comments reload from page 1 so the removed comment disappears.
            commentPage = 1
            praiseRequest.setParams(prevueId, commentPage, 10)
            praiseRequest.execute(CommentListCallback(this@HomeFragment.activity!!))
        }
    }

    // 定义静态内部类
    class DebouncedClickListener(private val target: View, private val interval: Long, private val host: HomeFragment) : View.OnClickListener {
        /**
         * Debounce on the view's stored lastClickTime. Example with interval 500: a last click at
         * 700 and a new one at 1000 gives 300, so it is ignored; a click at 1300 gives 600, so the
         * comment is sent and 1300 stored. A Checkable target always passes.
         */
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            val lastClickTime = target.lastClickTime
            val interval = now - lastClickTime
            if (interval > this.interval || target is Checkable) { //防止重复点击
                target.lastClickTime = now
                host.sendComment()
            }
        }

    }

    private inner class ScrollLoadListener : RecyclerView.OnScrollListener() {
        /**
         * Checks only when scrolling goes idle, so playback switches once after the snap settles
         * rather than on every scroll frame.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //停止滑动时
                loadMoreIfLastVisible()
            }
        }
    }

    //下载点击事件 下载到相册
    private fun downloadPrevue(model: PrevueViewModel) {
        // On versions that need runtime storage permission, RxPermissions emits true only if both
        // permissions are granted.
        if (PermissionUtils.isStoragePermissionNeeded()) {
            permissionDisposable = rxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            startDownload(model)
                        } else { //用户拒绝
                            // A rationale flag of true means the permission was denied but can be
                            // asked again. If both flags are false after a denial, the user is
                            // sent to system settings.
                            if (shouldShowRequestPermissionRationale(
                                            android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                ToastUtils.show(activity, "已拒绝存储卡权限")
                            } else if (shouldShowRequestPermissionRationale(
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                ToastUtils.show(activity, "已拒绝存储卡权限")
                            } else {
                                ToastUtils.show(activity, "获取权限失败，需去系统设置中打开")
                            }
                        }
                    }
        } else {
            startDownload(model)
        }
    }

    //开始下载
    private fun startDownload(model: PrevueViewModel) {
        // The file goes into the prevue directory, which is created if absent, and is named from
        // prevueName plus ".mp4". Progress callbacks come at most once per 1000 ms. Passing false
        // makes an already completed file download again.
        val builder = DownloadTask.Builder(model.url,
                FileUtils.ensureDirectory(StoragePaths.preDir))  //获取预告片目录
        builder.setFilename(model.prevueName + ".mp4")   //文件的名字
        builder.setMinIntervalMillisCallbackProcess(1000)
        builder.setPassIfAlreadyCompleted(false)
        downloadTask = builder.build()   //创建一个下载任务
        if (downloadTask != null) {
            // Only the latest task is kept in downloadTask, and that task is the one onDestroy
            // cancels.
            downloadTask!!.enqueue(downloadListener)

        }

        ToastUtils.show(activity, "正在下载，请勿退出")
    }

    private inner class DownloadListener : com.liulishuo.okdownload.core.listener.DownloadListener3() {
        override fun warn(task: DownloadTask) {

        }

        /**
         * Hides the dialog shown in started, then broadcasts a media scan for the file so it shows
         * up in the gallery.
         */
        override fun completed(task: DownloadTask) {  //成功
            activity!!.hideDialog()
            Logger.d(task.file!!.absolutePath)
            val uri = Uri.fromFile(task.file)//获取到下载的文件以后，需要刷新媒体内容到相册
            val localIntent = Intent()
            localIntent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE  //通知媒体库扫描文件
            localIntent.data = uri
            activity!!.sendBroadcast(localIntent)
            ToastUtils.show(activity, "视频已保存到相册")
        }

        override fun started(task: DownloadTask) {
            activity!!.showDialog()
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {

        }

        /**
         * Hides the dialog and reports the failure.
         */
        override fun error(task: DownloadTask, e: Exception) {
            activity?.hideDialog()
            ToastUtils.show(activity, "下载失败")

        }

        override fun canceled(task: DownloadTask) {

        }

        override fun connected(task: DownloadTask, blockIndex: Int, currentOffset: Long, totalLength: Long) {

        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {

        }
    }

    private object NoOpClickListener2 : View.OnClickListener {  //空的实现
        override fun onClick(v: View) {

        }
    }

    //分享视频
    private fun sharePrevue(model: PrevueViewModel, platform: String) {
        // Builds a non-dialog share for the chosen platform. The title is formatted with the
        // current username and the prevue name, and the link, title and site URLs all point to the
        // movie page for this prevueId.
        val helper = ShareHelper.getInstance()
        helper.create()
        helper.withDialogMode(false)
        helper.withPlatform(platform)
        val p1 = AccountPrefs.getUsername()
        helper.withTitle(getString(R.string.share_title, p1, model.prevueName))
        helper.withTitleUrl(ApiConfig.getBaseUrl() + "movie.html?type=0&refId=" + model.prevueId.toString())
        helper.withImageUrl(model.cover)
        helper.withUrl(ApiConfig.getBaseUrl() + "movie.html?type=0&refId=" + model.prevueId.toString())
        helper.withText(getString(R.string.share_text))
        helper.withSite("下载")
        helper.withSiteUrl(ApiConfig.getBaseUrl() + "movie.html?type=0&refId=" + model.prevueId.toString())
        helper.show(activity!!)
    }

    /**
     * Used for the search icon, so tapping it does nothing.
     */
    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {

        }
    }
}
