/*
 * Shows one video's detail screen: it plays the video, shows its details and a paged comment list,
 * and handles follow, favourite, share, download-for-trimming and paid unlocking. Startup is a
 * chain. onCreate builds the view, initPlayer calls loadMovie, MovieCallback loads the extra
 * details, and MovieDetailCallback then checks for a local copy and fetches comment page 1. Each
 * request object is reused and paired with an ApiErrorObserver inner callback that updates the
 * shared movie model and the binding. Payment runs from the order request to requestPay, then
 * waits for a value-80 EventBus event before reloading the movie.
 */
package com.talratro.view.video

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import base.network.bean.result.CommonResult
import com.talratro.Navigator
import com.talratro.PlayerOptions
import com.talratro.R
import com.talratro.StoragePaths
import com.talratro.ValueHolder
import com.talratro.base.BaseActivity
import com.talratro.callback.CommentListener
import com.talratro.databinding.MovieDetailBinding2
import com.talratro.loadmore.OnLoadMoreListener
import com.talratro.model.CommentViewModel
import com.talratro.model.MovieViewModel
import com.talratro.error.ApiErrorObserver
import com.talratro.network.request.attention.AttentionStatusLoader
import com.talratro.mvp.film.presenter.CommentListRequest
import com.talratro.mvp.film.presenter.CommentPostRequest
import com.talratro.mvp.film.presenter.MovieCheckRequest
import com.talratro.mvp.film.presenter.MovieDetailRequest
import com.talratro.mvp.film.presenter.MovieExtraRequest
import com.talratro.mvp.film.presenter.OrderMovieRequest
import com.talratro.mvp.film.presenter.TypedIdRequest
import com.talratro.network.bean.response.OrderMovieBean
import com.talratro.network.result.CommentListResult
import com.talratro.network.result.MovieResult
import com.talratro.network.result.OrderMovieResult
import com.talratro.util.AccountPrefs
import com.talratro.util.ShareHelper
import com.talratro.view.widget.MessageDialog
import com.talratro.view.widget.PaySuccessDialog
import com.talratro.view.widget.TrimPopup
import com.talratro.view.widget.lastClickTime
import com.example.webdemo.network.ApiConfig
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.orhanobut.logger.Logger
import com.pili.pldroid.player.PLOnImageCapturedListener
import com.pili.pldroid.player.PLOnInfoListener
import com.pili.pldroid.player.PLOnVideoSizeChangedListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.BitmapUtils
import com.utils.FileUtils
import com.utils.KeyboardUtils
import com.utils.PermissionUtils
import com.utils.ScreenUtils
import com.utils.ToastUtils
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Most handlers dereference binding and movie with !!, so they rely on onCreate having bound the
 * layout and, for movie-dependent actions, on MovieCallback having already set movie.
 */
class VideoDetailActivity : BaseActivity() {
	private var rxPermissions: RxPermissions? = null
	private var adapter: SingleTypeAdapter<CommentViewModel>? = null
	private var movie: MovieViewModel? = null
	private var subscription: Disposable? = null
	/**
	 * Guards startDownload so a second tap during an active download does not enqueue another
	 * task; it is cleared on cancel, error and completion.
	 */
	private var downloading = false
	private var downloadTask: DownloadTask? = null
	/**
	 * Set either by checkLocalMovie finding a saved record or by a completed download; while true,
	 * the trim popup opens the trim screen instead of downloading.
	 */
	private var hasLocalCopy = false
	/**
	 * Holds the screen width for orientation codes 1 and 3 and the screen height otherwise;
	 * initPlayer uses it as the base of the available width.
	 */
	private var screenFactor = 0
	private var payDialog: PaySuccessDialog? = null
	private var wxApi: IWXAPI? = null
	private var customDialog: MessageDialog? = null
	private var binding: MovieDetailBinding2? = null
	private var videoId: Long = 0
	private val movieRequest = MovieDetailRequest()
	private val movieDetailRequest = MovieExtraRequest()
	private val attentionRequest = AttentionStatusLoader()
	private val commentPostRequest = CommentPostRequest()
	private val commentListRequest = CommentListRequest()
	private val collectRequest = TypedIdRequest()
	private val commentDeleteRequest = MovieCheckRequest()
	/**
	 * Current comment page: load-more increments it, while posting or deleting a comment resets it
	 * to 1 so the list is rebuilt from the start.
	 */
	private var page = 1
	/**
	 * Label shown in the trim popup, shared by the download listener, checkLocalMovie and the
	 * download button; it stays empty until one of them sets it.
	 */
	private var downloadStatus = ""
	private val orderRequest = OrderMovieRequest()
	private var trimPopup: TrimPopup? = null
	
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
		// Keeps the screen on while this activity's window is visible so playback is not
		// interrupted by screen timeout.
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_video_detail)
		rxPermissions = RxPermissions(this)
		EventBus.getDefault().register(this)
        initView()
    }
	
	/**
	 * Unregisters from EventBus and stops playback, then releases the permission subscription and
	 * any running download and calls dispose on every request object.
	 */
	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
		binding!!.videoView.stopPlayback()
		if (subscription != null && !subscription!!.isDisposed) {
			subscription!!.dispose()
		}
		if (downloadTask != null) {
			downloadTask!!.cancel()
		}
		movieRequest.dispose()
		orderRequest.dispose()
		movieDetailRequest.dispose()
		attentionRequest.dispose()
		commentPostRequest.dispose()
		commentListRequest.dispose()
		collectRequest.dispose()
		commentDeleteRequest.dispose()
	}
	
	/**
	 * Reacts only to events whose value is 80; the success dialog is created on first use and
	 * reused, and confirming it hides the price layout and reloads the movie so playback state is
	 * refreshed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(holder: ValueHolder) {
		if (holder.value == 80) {
			if (payDialog == null) {
				payDialog = PaySuccessDialog(context)
				payDialog!!.setListener(object : PaySuccessDialog.PaySuccessListener {
					override fun onKnow() {
						ToastUtils.show(context, "支付成功，成功解锁本片")
						binding!!.priceLayout.visibility = View.GONE
						loadMovie()
						if (payDialog != null) {
							payDialog!!.dismiss()
						}
					}
				})
			}
			payDialog!!.show()
		}
	}
	
	override fun onPause() {
		super.onPause()
		binding!!.videoView.pause()
	}
	
	private fun initView() {
		videoId = intent.getLongExtra("videoId", 0)
		val orientation = ScreenUtils.orientation()
		// For example, orientation code 2 with a 1080x2340 screen gives screenFactor 2340, while
		// code 1 gives 1080.
		screenFactor = when (orientation) {
			1 -> ScreenUtils.screenWidth(context!!)
			2 -> ScreenUtils.screenHeight(context!!)
			3 -> ScreenUtils.screenWidth(context!!)
			else -> ScreenUtils.screenHeight(context!!)
		}
		initPlayer()
		binding!!.backButton.setOnClickListener { v -> finish() }
		binding!!.mediaController.setOnClickListener(View.OnClickListener { v ->
			if (binding!!.mediaController.isShowing()) {
				binding!!.mediaController.visibility = View.GONE
			}
		})
		binding!!.avatar.setOnClickListener(View.OnClickListener { v ->
			if (movie!!.userId == AccountPrefs.userId) {
				Navigator.instance.openMine(context!!)
			} else {
				Navigator.instance.openOtherUser(context!!, movie!!.userId)
			}
		})
		trimPopup = TrimPopup(this@VideoDetailActivity)
		trimPopup!!.setOutSideTouchable(true)
		trimPopup!!.setListener(object : TrimPopup.TrimListener {
			override fun onDownload() {
				// The popup's download action either opens trimming on the local file or asks for
				// storage permission and then downloads.
				if (hasLocalCopy) {
					Navigator.instance.openVideoTrim(context!!, movie!!.localUrl, movie!!.movieId)
				} else {
					checkStoragePermission(true)
				}
			}

			override fun onLocal() {
				Navigator.instance.openAddVideo(context!!, videoId)
			}
		})
		// The popup is shown first and then given the latest status, so progress reported before
		// it opened is not lost.
		binding!!.downloadView.setOnClickListener { v ->
			trimPopup!!.showPopupWindow(binding!!.downloadView)
			if (!TextUtils.isEmpty(downloadStatus)) {
				trimPopup!!.setDownloadText(downloadStatus)
			}
		}
		binding!!.attentionView.setOnClickListener(View.OnClickListener { v -> attention() })
		// Sending goes through ClickDebounceListener with a 500 ms interval instead of calling
		// sendComment directly.
		binding!!.sureButton.setOnClickListener(ClickDebounceListener(binding!!.sureButton, 500, this@VideoDetailActivity))
		binding!!.commentEdit.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			// Keeps the send button disabled with the input label while the box is empty, and
			// enables it with the send label once there is text.
			override fun afterTextChanged(s: Editable?) {
				if (TextUtils.isEmpty(s)) {
					binding!!.sureButton.isEnabled = false
					binding!!.sureButton.text = "输入"
					binding!!.sureButton.setTextColor(ContextCompat.getColor(context!!, R.color.btn_normal))
				} else {
					binding!!.sureButton.isEnabled = true
					binding!!.sureButton.text = "发送"
					binding!!.sureButton.setTextColor(ContextCompat.getColor(context!!, R.color.btn_enable))
				}
			}
		})
		binding!!.captureButton.setOnClickListener(View.OnClickListener { v -> binding!!.videoView.captureImage(binding!!.videoView.currentPosition) })
		binding!!.screenButton.setOnClickListener(View.OnClickListener { v -> Navigator.instance.openScreenCast(context!!) })
		binding!!.collectButton.setOnClickListener(View.OnClickListener { v -> collect() })
		binding!!.shareButton.setOnClickListener { v -> share() }
		binding!!.detailButton.setOnClickListener(View.OnClickListener { v ->
			binding!!.commentLayout.visibility = View.GONE
			binding!!.detailLayout.visibility = View.VISIBLE
		})
		binding!!.closeButton.setOnClickListener(View.OnClickListener { v -> binding!!.detailLayout.visibility = View.GONE })
		binding!!.commentButton.setOnClickListener(View.OnClickListener { v ->
			binding!!.detailLayout.visibility = View.GONE
			binding!!.commentLayout.visibility = View.VISIBLE
			binding!!.commentEdit.requestFocus()
		})
		binding!!.commentCloseButton.setOnClickListener(View.OnClickListener { v -> binding!!.commentLayout.visibility = View.GONE })
		adapter = SingleTypeAdapter(context!!, R.layout.item_comment)
		adapter!!.setPresenter(object : CommentListener {
			override fun onCommentClick(comment: CommentViewModel) {
				deleteComment(comment)
			}
		})
		binding!!.commentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		binding!!.commentList.setAdapter(adapter)
		binding!!.commentList.setOnLoadMoreListener(object : OnLoadMoreListener {
			override fun onLoadMore() {
				// Advances the page before requesting, so the next 10 comments are fetched;
				// CommentListCallback appends them because page is no longer 1.
				page++
				commentListRequest.setParams(videoId, page, 10)
				commentListRequest.execute(CommentListCallback(this@VideoDetailActivity))
			}
		})
		// Creates the .nomedia marker in the download root directory.
		FileUtils.createFile(StoragePaths.getRootDir() + ".nomedia")
		wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
		// Starts payment by creating an order for this video; OrderCallback passes the returned
		// order to requestPay.
		binding!!.payText.setOnClickListener {
			orderRequest.setOrder(videoId, 1)
			orderRequest.execute(this@VideoDetailActivity.OrderCallback(this@VideoDetailActivity))
		}
		binding!!.payBackButton.setOnClickListener { finish() }
		binding!!.seeDetailText.setOnClickListener { binding!!.detailLayout.visibility = View.VISIBLE }
		customDialog = MessageDialog(context!!)
	}
	
	/**
	 * Sends a follow request for the movie's uploader; AttentionCallback marks the model as
	 * followed only after the server succeeds.
	 */
	private fun attention() {
		attentionRequest.setParams(1, movie!!.userId)
		attentionRequest.execute(AttentionCallback(this@VideoDetailActivity))
	}

	/**
	 * Empty text is ignored here as well as by the disabled button, because the debounced listener
	 * calls this method directly.
	 */
	private fun sendComment() {
		val content = binding!!.commentEdit.text.toString()
		if (TextUtils.isEmpty(content)) {
			return
		}
		commentPostRequest.setComment(content, movie!!.movieId)
		commentPostRequest.execute(CommentPostCallback(this@VideoDetailActivity))
	}

	private fun collect() {
		// Sends 1 to add a favourite when the movie is not yet collected and 0 to remove it; the
		// local flag is flipped only in CollectCallback.
		val type = if (!movie!!.collected) 1 else 0
		collectRequest.setTypeAndId(type, videoId)
		collectRequest.execute(CollectCallback(this@VideoDetailActivity))
	}

	private val downloadListener: DownloadListener3 = object : DownloadListener3() {
		override fun started(task: DownloadTask) {}
		override fun warn(task: DownloadTask) {}
		override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
			// Integer percentage of bytes received, for example 512 of 2048 bytes gives 25, so the
			// label reads 正在下载25%.
			val progress = currentOffset * 100 / totalLength
			downloadStatus = "正在下载$progress%"
			if (trimPopup!!.isShowing()) {
				trimPopup!!.setDownloadText(downloadStatus)
			}
		}

		override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}
		override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}
		override fun canceled(task: DownloadTask) {
			downloading = false
			downloadStatus = "下载制作"
		}

		override fun error(task: DownloadTask, e: Exception) {
			val logger = Logger.t("updateError")
			logger.e(e.message ?: e.toString())
			downloading = false
			downloadStatus = "下载制作"
		}

		// Marks the local copy available and saves the movie model, including its localUrl, so
		// checkLocalMovie can find this file on later visits.
		override fun completed(task: DownloadTask) {
			downloading = false
			hasLocalCopy = true
			downloadStatus = "开始制作"
			if (trimPopup!!.isShowing()) {
				trimPopup!!.setDownloadText(downloadStatus)
			}
			movie!!.save()
		}
	}

	private fun startDownload() {
		if (!downloading) {
			downloading = true
			// localUrl and the download file name are built from the same root directory, movie id
			// and name, so the saved path matches the file the task writes.
			movie!!.localUrl = StoragePaths.getRootDir() + movie!!.movieId.toString() + movie!!.movieName + ".mp4"
			val url = movie!!.movieUrl.replace("format", "nowm")
			val builder = DownloadTask.Builder(url, FileUtils.getFileByPath(StoragePaths.getRootDir()))
			builder.setFilename(movie!!.movieId.toString() + movie!!.movieName + ".mp4")
			builder.setMinIntervalMillisCallbackProcess(1000)
			// With setPassIfAlreadyCompleted(false), an already finished file is downloaded again
			// instead of being reported complete immediately.
			builder.setPassIfAlreadyCompleted(false)
			downloadTask = builder.build()
			if (downloadTask != null) {
				downloadTask!!.enqueue(downloadListener)
			}
			ToastUtils.show(context!!, "正在下载，请勿退出")
		}
	}

	/**
	 * Used both at startup and after a successful payment; each call restarts the detail chain
	 * through MovieCallback.
	 */
	private fun loadMovie() {
		movieRequest.setMovieId(videoId)
		movieRequest.execute(MovieCallback(this@VideoDetailActivity))
	}

	private inner class MovieCallback(activity: Activity) : ApiErrorObserver<MovieResult>(activity) {
		override fun onNext(result: MovieResult) {
			super.onNext(result)
			hideDialog()
			movie = MovieViewModel().parseFromData(result.data!!)
			binding!!.setMovie(movie)
			// Only free movies get a video path and start playing; paid ones wait until payment
			// triggers another loadMovie.
			if (movie!!.free) {
				binding!!.videoView.setVideoPath(movie!!.movieUrl)
				binding!!.videoView.start()
			}
			// Chains the extra-detail request so it starts only after the main model exists,
			// because MovieDetailCallback writes into movie.
			movieDetailRequest.setMovieId(videoId)
			movieDetailRequest.execute(MovieDetailCallback(this@VideoDetailActivity))
		}
	}

	/**
	 * Scans the download root directory and, for each file, looks up a saved model whose localUrl
	 * equals the file path; a match counts only if its movieUrl equals the current movie's.
	 */
	private fun checkLocalMovie() {
		val paths = FileUtils.listFilesInDir(StoragePaths.getRootDir(), false)
		if (paths == null) {
			return
		}
		// Files with an empty name are dropped before the database lookups.
		paths.removeAll { file -> TextUtils.isEmpty(FileUtils.getFileName(file)) }
		for (file in paths) {
			val data = MovieViewModel().queryFirst { equalTo("localUrl", file.path) }
			// Later matches overwrite localUrl, so the last matching file in the listing wins.
			if (data != null && data.movieUrl == movie!!.movieUrl) {
				hasLocalCopy = true
				movie!!.localUrl = data.localUrl
				downloadStatus = "开始制作"
			}
		}
	}

	/**
	 * The available area is the screen width or height (per screenFactor) minus the status bar, by
	 * the screen height minus the status and navigation bars.
	 */
	private fun initPlayer() {
		val width = screenFactor - ScreenUtils.statusBarHeight(context!!)
		val height = ScreenUtils.screenHeight(context!!) - ScreenUtils.statusBarHeight(context!!) - ScreenUtils.navigationBarHeight(context!!)
		binding!!.videoView.setMediaController(binding!!.mediaController)
		binding!!.videoView.setAVOptions(PlayerOptions.createPlayerOptions())
		binding!!.videoView.setDisplayAspectRatio(2)
		binding!!.videoView.setLooping(false)
		binding!!.videoView.setOnInfoListener(object : PLOnInfoListener {
			override fun onInfo(what: Int, extra: Int) {
				// Hides the media controller when the player reports info code 3.
				if (what == 3) {
					binding!!.mediaController.hide()
				}
			}
		})
		binding!!.videoView.setOnVideoSizeChangedListener(object : PLOnVideoSizeChangedListener {
			override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
				// Zero sizes are skipped to avoid dividing by zero and creating empty layouts.
				if (videoWidth != 0 && videoHeight != 0) {
					// 按可用区域等比缩放视频窗口
					val widthFactor = videoWidth / width.toFloat()
					val heightFactor = videoHeight / height.toFloat()
					// Dividing both sides by the larger ratio fits the video inside the area
					// without changing its aspect. For example, a 1920x1080 video in a 1000x1800
					// area gives ratios 1.92 and 0.6, so the view becomes 1000x563 after rounding
					// up, centred.
					val maxRatio = widthFactor.coerceAtLeast(heightFactor)
					val w = videoWidth / maxRatio
					val h = videoHeight / maxRatio
					val lp = FrameLayout.LayoutParams(Math.ceil(w.toDouble()).toInt(), Math.ceil(h.toDouble()).toInt())
					lp.gravity = Gravity.CENTER
					binding!!.videoView.layoutParams = lp
				}
			}
		})
		binding!!.videoView.setOnImageCapturedListener(object : PLOnImageCapturedListener {
			override fun onImageCaptured(data: ByteArray?) {
				BitmapUtils.saveToAlbum(BitmapUtils.bytesToBitmap(data), context!!)
				ToastUtils.showFormatted(context!!, "截图已保存至相册")
			}
		})
		loadMovie()
	}

	/**
	 * The title link, target link and site link all point to the same movie page, keyed by movieId
	 * as refId.
	 */
	private fun share() {
		val helper = ShareHelper.create()
		helper.create()
		helper.withTitle(getString(R.string.share_title, AccountPrefs.username, movie!!.movieName))
		helper.withTitleUrl(ApiConfig.getBaseUrl() + "movie.html?type=1&refId=" + movie!!.movieId.toString())
		helper.withImageUrl(movie!!.cover)
		helper.withUrl(ApiConfig.getBaseUrl() + "movie.html?type=1&refId=" + movie!!.movieId.toString())
		helper.withText(getString(R.string.share_text))
		helper.withSite("下载")
		helper.withSiteUrl(ApiConfig.getBaseUrl() + "movie.html?type=1&refId=" + movie!!.movieId.toString())
		helper.show(context!!)
	}

	private inner class AttentionCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
		override fun onNext(result: CommonResult) {
			super.onNext(result)
			movie!!.attention = true
		}
	}

	/**
	 * After a successful post, it increments the local count, clears the input, hides the keyboard
	 * and reloads page 1 so the new comment appears.
	 */
	private inner class CommentPostCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
		override fun onNext(result: CommonResult) {
			super.onNext(result)
			movie!!.commentCount = movie!!.commentCount + 1
			binding!!.commentEdit.text.clear()
			KeyboardUtils.hideSoftInput(context, binding!!.commentEdit)
			page = 1
			commentListRequest.setParams(videoId, page, 10)
			commentListRequest.execute(this@VideoDetailActivity.CommentListCallback(this@VideoDetailActivity))
		}
	}

	private inner class CommentListCallback(activity: Activity) : ApiErrorObserver<CommentListResult>(activity) {
		override fun onNext(result: CommentListResult) {
			super.onNext(result)
			hideDialog()
			val list = CommentViewModel().parseFromData(result.data)
			// Page 1 replaces the list and later pages append; hasNext decides whether the list
			// keeps offering load-more or shows its end state.
			if (page == 1) {
				adapter!!.clear()
			}
			adapter!!.addAll(list)
			if (result.hasNext) {
				binding!!.commentList.setPullToLoad()
			} else {
				binding!!.commentList.setEnd()
			}
		}
	}

	/**
	 * After a server-side delete, the whole list is reloaded from page 1 instead of removing the
	 * item locally.
	 */
	private inner class DeleteCommentCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
		override fun onNext(result: CommonResult) {
			super.onNext(result)
			page = 1
			commentListRequest.setParams(videoId, page, 10)
			commentListRequest.execute(this@VideoDetailActivity.CommentListCallback(this@VideoDetailActivity))
		}
	}

	/**
	 * Toggles the local favourite flag and adjusts collectCount by one in the matching direction,
	 * so the UI follows without reloading the movie.
	 */
	private inner class CollectCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
		override fun onNext(result: CommonResult) {
			super.onNext(result)
			movie!!.collected = !movie!!.collected
			if (movie!!.collected) {
				ToastUtils.show(context!!, "收藏成功")
				movie!!.collectCount = movie!!.collectCount + 1
			} else {
				ToastUtils.show(context!!, "取消收藏")
				movie!!.collectCount = movie!!.collectCount - 1
			}
		}
	}

	// 防止重复点击发送
	private class ClickDebounceListener(private val target: View, private val interval: Long, private val activity: VideoDetailActivity) : View.OnClickListener {
		/**
		 * Sends only when more than interval ms have passed since the last accepted click stored
		 * on the target view; Checkable targets skip the time check.
		 */
		override fun onClick(v: View) {
			val time = System.currentTimeMillis()
			if (time - target.lastClickTime > interval || target is Checkable) {
				target.lastClickTime = time
				activity.sendComment()
			}
		}
	}

	/**
	 * The shared dialog is reconfigured on each call, and its listener is replaced, so the confirm
	 * button deletes the comment passed in this call.
	 */
	private fun deleteComment(comment: CommentViewModel) {
		customDialog!!.show()
		customDialog!!.setTitleVisible(false)
		customDialog!!.setContentText("是否确定删除评论")
		customDialog!!.setLeftText("取消")
		customDialog!!.setRightText("确定")
		customDialog!!.enableCancel(false)
		customDialog!!.setContentCentered()
		customDialog!!.setListener(object : MessageDialog.MessageListener {
			override fun onLeft() {
				customDialog!!.dismiss()
			}

			override fun onRight() {
				customDialog!!.dismiss()
				commentDeleteRequest.setMovieId(comment.mId)
				commentDeleteRequest.execute(DeleteCommentCallback(this@VideoDetailActivity))
			}
		})
	}

	/**
	 * download selects the action once storage access is available: true starts the download,
	 * false looks for an existing local copy; without runtime permissions the action runs at once.
	 */
	private fun checkStoragePermission(download: Boolean) {
		if (PermissionUtils.needRuntimePermission()) {
			subscription = rxPermissions!!.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.subscribe { granted ->
						if (granted) {
							if (download) {
								startDownload()
							} else {
								checkLocalMovie()
							}
						} else {
							// If a rationale can still be shown for either permission, the user
							// only denied it; otherwise the message points to system settings.
							if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
								ToastUtils.show(context, "已拒绝存储卡权限")
							} else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								ToastUtils.show(context, "已拒绝存储卡权限")
							} else {
								ToastUtils.show(context, "获取权限失败，需去系统设置中打开")
							}
						}
					}
		} else {
			if (download) {
				startDownload()
			} else {
				checkLocalMovie()
			}
		}
	}

	private inner class OrderCallback(activity: Activity) : ApiErrorObserver<OrderMovieResult>(activity) {
		override fun onNext(result: OrderMovieResult) {
			super.onNext(result)
			requestPay(result.data!!)
		}
	}

	/**
	 * Builds the payment request from the server's order fields, prepayId, noncestr, timeStamp and
	 * sign, plus fixed app and partner values.
	 */
	private fun requestPay(data: OrderMovieBean) {
		val payReq = PayReq()
		payReq.appId = "YOUR_WX_APP_ID"
		payReq.partnerId = "YOUR_WXPAY_PARTNER_ID"
		payReq.prepayId = data.prepayId
		// The package value is the constant Sign=WXPay that the payment SDK expects.
		payReq.packageValue = "Sign=WXPay"
		payReq.nonceStr = data.noncestr
		payReq.timeStamp = data.timeStamp
		payReq.sign = data.sign
		wxApi!!.sendReq(payReq)
	}

	/**
	 * It copies only type name, intro and actor into the existing model, so fields already bound
	 * from MovieCallback stay unchanged.
	 */
	private inner class MovieDetailCallback(activity: Activity) : ApiErrorObserver<MovieResult>(activity) {
		override fun onNext(result: MovieResult) {
			super.onNext(result)
			hideDialog()
			val data = MovieViewModel().parseFromData(result.data!!)

			// The local-copy check runs here because it compares against movie.movieUrl, which
			// exists only after MovieCallback.
			checkStoragePermission(false)
			movie!!.movieTypeName = data.movieTypeName
			movie!!.intro = data.intro
			movie!!.actor = data.actor
			// Fetches comments for the current page value, which is 1 on first load.
			commentListRequest.setParams(videoId, page, 10)
			commentListRequest.execute(CommentListCallback(this@VideoDetailActivity))
		}
	}
}
