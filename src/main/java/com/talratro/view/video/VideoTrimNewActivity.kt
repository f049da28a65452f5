/*
 * Previews a sequence of video clips back to back with optional background music, lets the user
 * reorder clips by dragging and attach transition clips, then composes everything into one 720p
 * file. onCreate reads the trim model, builds thumbnails and the total duration, wires both lists,
 * sets the editor on the first clip and requests the transition list, whose entries are each
 * downloaded to the transition directory. Playback state lives in editorStatus, needsReset,
 * currentIndex and elapsedSeconds, which the play button, the editor's completion listener, the
 * drag helper and onPause all read and change. Composing walks videoList in order and hands the
 * paths to the composer, whose save listener drives the progress dialog and opens the next screen
 * on success.
 */
package com.talratro.view.video

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talratro.Navigator
import com.talratro.R
import com.talratro.StoragePaths
import com.talratro.base.BaseActivity
import com.talratro.banner.DragStartAdapter
import com.talratro.databinding.VideoEditBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.model.TransitionViewModel
import com.talratro.model.VideoTrimModel
import com.talratro.model.VideoViewModel
import com.talratro.mvp.film.presenter.TransitionListRequest
import com.talratro.network.result.TransitionListResult
import com.talratro.util.PLShortVideoEditorStatus
import com.talratro.view.widget.MessageDialog
import com.talratro.view.widget.ProcessingDialog
import com.github.markzhai.recyclerview.BaseViewAdapter
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.liulishuo.okdownload.DownloadTask
import com.orhanobut.logger.Logger
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.utils.FileUtils
import com.utils.ScreenUtils
import com.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import java.util.Collections
import java.util.concurrent.TimeUnit

class VideoTrimNewActivity : BaseActivity() {
    private lateinit var binding: VideoEditBinding

    private lateinit var trimModel: VideoTrimModel

    /**
     * Clip paths in preview order; the completion listener steps through this list, and drags
     * reorder it together with videoList.
     */
    private lateinit var videoPathList: ArrayList<String>

    private lateinit var musicUrl: String

    /**
     * View models in compose order, each holding a thumbnail, its clip path and an optional
     * transition path.
     */
    private lateinit var videoList: ArrayList<VideoViewModel>

    /**
     * One setting object is reused for every clip; only its source path changes as playback moves
     * from clip to clip.
     */
    private val editSetting = PLVideoEditSetting()

    private var timerDisposable: Disposable? = null

    /**
     * Number of timer ticks so far, shown as 00:SS; startTimer never lets it pass 15.
     */
    private var elapsedSeconds = 0L

    private var musicAnimator: ObjectAnimator? = null

    private lateinit var shortVideoEditor: PLShortVideoEditor

    /**
     * Idle makes the next play start fresh playback, Paused makes it resume, and Playing makes the
     * button pause.
     */
    private var editorStatus = PLShortVideoEditorStatus.Idle

    private var musicPlayer: MediaPlayer? = null

    /**
     * Index into videoPathList of the clip the editor is currently playing.
     */
    private var currentIndex = 0

    private lateinit var videoAdapter: DragStartAdapter

    private lateinit var transitionAdapter: SingleTypeAdapter<TransitionViewModel>
    private val transitions = arrayListOf<TransitionViewModel>()

    /**
     * Sum of all clip durations, filled in onCreate; it sets both the length and the distance of
     * the music line animation.
     */
    private var totalDurationMs = 0L

    /**
     * Set when the last clip finishes or a drag begins, so the next play press rewinds to the
     * first clip and clears the clock.
     */
    private var needsReset = false

    private lateinit var processingDialog: ProcessingDialog

    private lateinit var shortVideoComposer: PLShortVideoComposer

    private var movieId = 0L

    /**
     * Index in videoList of the clip whose transition the picker is editing.
     */
    private var transitionPosition: Int = 0

    private var downloadTask: DownloadTask? = null

    /**
     * Builds the compose list by putting each clip's transition right after it, so clips A, B
     * (with transition T) and C give [A, B, T, C], then encodes at the 720P_3 level and 1.6 Mbps;
     * progress and the result arrive through saveListener.
     */
    private fun composeVideos() {
        val mEncodingConfig = PLVideoEncodeSetting(this)
        mEncodingConfig.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3)
        mEncodingConfig.setEncodingBitrate(1600 * 1000)
        val list = arrayListOf<String>()
        videoList.forEach {
            list.add(it.path)
            if (it.hasTransition) {
                // The !! throws if hasTransition is true while transition is null.
                list.add(it.transition!!)
            }
        }
        val isSuccess = shortVideoComposer.composeVideos(list, StoragePaths.instance.getComposedVideoPath(), mEncodingConfig, saveListener)
        if (isSuccess) {
            processingDialog.show()
        } else {
            // Reached when the composer refuses to start; no dialog is shown in that case.
            ToastUtils.showToast(getContext(), "开始拼接失败！")
        }
    }

    private fun initProcessingDialog() {
        processingDialog = ProcessingDialog(this)
        // Dismissing the progress dialog by cancel also stops the running compose.
        processingDialog.setOnCancelListener {
            shortVideoComposer.cancelComposeVideos()
        }
    }

    private fun pauseMusicPlayer() {
        musicPlayer?.pause()
    }

    /**
     * Stops music, the clock, the line animation and the editor together, and marks Paused so
     * togglePlayback resumes instead of restarting.
     */
    private fun pausePlayback() {
        pauseMusicPlayer()
        disposeTimer()
        musicAnimator?.pause()
        shortVideoEditor.pausePlayback()
        editorStatus = PLShortVideoEditorStatus.Paused
        binding.pausePlayButton.setImageResource(R.mipmap.btn_play)
    }

    private fun resumeMusicPlayer() {
        musicPlayer?.start()
    }

    /**
     * Any previous player is stopped and released before a new one loads musicUrl asynchronously
     * and starts once prepared; on an exception the player is released and left null, so later ?.
     * calls do nothing.
     */
    private fun prepareMusicPlayer() {
        try {
            musicPlayer?.stop()
            musicPlayer?.release()
            musicPlayer = null
            musicPlayer = MediaPlayer()
            musicPlayer?.setDataSource(musicUrl)
            musicPlayer?.prepareAsync()
            musicPlayer?.setOnPreparedListener {
                musicPlayer?.start()
            }
        } catch (e: Exception) {
            Logger.t("musicError").e(e.toString())
            musicPlayer?.release()
            musicPlayer = null
        }
    }

    /**
     * From Idle, playback starts from the current source, with music played from its beginning
     * plus the line animation; from Paused, the editor, clock and animator resume. The Paused
     * branch leaves music alone because the play button resumes it before calling here. When
     * Playing, only the icon changes.
     */
    private fun togglePlayback() {
        if (editorStatus == PLShortVideoEditorStatus.Idle) {
            shortVideoEditor.startPlayback(PlaybackListener())
            editorStatus = PLShortVideoEditorStatus.Playing
            if (TextUtils.isEmpty(musicUrl).not()) {
                prepareMusicPlayer()
                startProgressAnimation()
            }
            startTimer()
        } else if (editorStatus == PLShortVideoEditorStatus.Paused) {
            shortVideoEditor.resumePlayback()
            startTimer()
            musicAnimator?.resume()
            editorStatus = PLShortVideoEditorStatus.Playing
        }
        binding.pausePlayButton.setImageResource(R.mipmap.btn_pause)
    }

    // Moves the line across the music icon over the whole clip duration, scaled to a 15 second span.
    private fun startProgressAnimation() {
        // Multiplying before dividing keeps precision in Long math; a 300 px icon and 30000 ms
        // total give 300 * 30000 / 1000 / 15 = 600 px.
        val finalWidth = binding.ivMusic.width * totalDurationMs / 1000 / 15
        musicAnimator = ObjectAnimator.ofFloat(binding.viewLine, "translationX", 0f, finalWidth.toFloat())
        musicAnimator?.setDuration(totalDurationMs)
        musicAnimator?.start()
    }

    private fun disposeTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    // Ticks once per second until 15 seconds have elapsed in total.
    private fun startTimer() {
        // The first tick fires at once, and take limits the run to the remaining seconds: paused
        // at 6, a resume emits 9 ticks and ends at 15.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(15 - elapsedSeconds)
                .subscribe(object : Consumer<Long> {
                    override fun accept(aLong: Long?) {
                        elapsedSeconds++
                        val time = "00:" + DecimalFormat("00").format(elapsedSeconds)
                        binding.tvTime.text = getString(R.string.video_time, time)
                    }
                })
    }

    /**
     * Preview renders into previewView with looping off, so onCompletion fires at the end of each
     * clip and can chain to the next one.
     */
    private fun initEditor(path: String) {
        editSetting.setSourceFilepath(path)
        editSetting.setDestFilepath(StoragePaths.editDestPath)
        shortVideoEditor = PLShortVideoEditor(binding.previewView)
        shortVideoEditor.setVideoEditSetting(editSetting)
        shortVideoEditor.setPlaybackLoop(false)
        shortVideoEditor.setVideoPlayerListener(object : PLVideoPlayerListener {
            override fun onCompletion() {
                // While clips remain, the source moves to the next path and the index advances.
                // The source is set again only when the next path differs, such as when the same
                // file appears twice in a row. After the last clip, playback stops and is marked
                // for a reset.
                if (currentIndex < videoPathList.size - 1) {
                    if (editSetting.getSourceFilepath() != videoPathList[currentIndex + 1]) {
                        editSetting.setSourceFilepath(videoPathList[currentIndex + 1])
                        shortVideoEditor.setVideoEditSetting(editSetting)
                    }
                    currentIndex++
                } else {
                    pausePlayback()
                    needsReset = true
                    // Overrides the Paused set by pausePlayback, so the next press goes through
                    // the reset path and startPlayback rather than resumePlayback.
                    editorStatus = PLShortVideoEditorStatus.Idle
                }
            }
        })
    }

    /**
     * Saves to the transition directory as name.mov, the same name TransitionListCallback stores
     * as localPath. Progress callbacks come at most every 30 ms, and passIfAlreadyCompleted is
     * false, so an existing completed file is not skipped.
     */
    private fun downloadTransitionFile(url: String, name: String) {
        val builder = DownloadTask.Builder(url, FileUtils.getFile(StoragePaths.instance.getTransitionDir()))
        builder.setFilename("$name.mov")
        builder.setMinIntervalMillisCallbackProcess(30)
        builder.setPassIfAlreadyCompleted(false)
        downloadTask = builder.build()
        downloadTask?.enqueue(downloadListener)
    }

    /**
     * Only the error callback acts: it hides the dialog and logs the message; all other download
     * events are ignored.
     */
    private val downloadListener = object : com.liulishuo.okdownload.core.listener.DownloadListener3() {
        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
        }

        override fun connected(task: DownloadTask, infoCount: Int, currentOffset: Long, totalLength: Long) {
        }

        override fun progress(task: DownloadTask, totalOffset: Long, totalLength: Long) {
        }

        override fun canceled(task: DownloadTask) {
        }

        override fun completed(task: DownloadTask) {
        }

        override fun started(task: DownloadTask) {
        }

        override fun warn(task: DownloadTask) {
        }

        override fun error(task: DownloadTask, e: Exception) {
            hideDialog()
            Logger.t("updateError").e(e.message ?: e.toString())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the trim model and its clip list are read with !!, so a missing extra or a null
        // list throws here.
        binding = DataBindingUtil.setContentView<VideoEditBinding>(this, R.layout.activity_video_trim_new)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvNext.setOnClickListener {
            composeVideos()
        }
        trimModel = intent.getParcelableExtra<VideoTrimModel>("trimModel")!!
        videoList = arrayListOf()
        videoPathList = trimModel.videoList!!
        musicUrl = trimModel.musicPath
        movieId = trimModel.movieId
        if (TextUtils.isEmpty(musicUrl)) {
            binding.ivMusic.visibility = View.INVISIBLE
            binding.viewLine.visibility = View.INVISIBLE
        }
        // This callback is the only way a drag starts, since long-press dragging is turned off in
        // touchHelper.
        videoAdapter = DragStartAdapter(getContext(), object : ViewHolderBinder {
            override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
                touchHelper.startDrag(viewHolder)
            }
        })
        binding.rvTransition.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTransition.setHasFixedSize(true)
        transitionAdapter = SingleTypeAdapter(getContext(), R.layout.item_transition)
        transitionAdapter.setPresenter(TransitionItemListener())
        binding.rvTransition.setAdapter(transitionAdapter)

        binding.rvTrim.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        videoAdapter.addViewTypeToLayoutMap(0, R.layout.item_video_trim)
        videoAdapter.setPresenter(VideoItemListener())
        binding.rvTrim.setHasFixedSize(true)
        binding.rvTrim.setAdapter(videoAdapter)
        // For each clip, adds its length to totalDurationMs and takes the frame at 0 ms as its
        // thumbnail, releasing the media file afterwards.
        videoPathList.forEach {
            val mediaFile = PLMediaFile(it)
            totalDurationMs += mediaFile.getDurationMs()
            val value = mediaFile.getVideoFrameByTime(0, false).toBitmap()
            mediaFile.release()
            val videoViewModel = VideoViewModel()
            videoViewModel.bitmap = value
            videoViewModel.path = it
            videoList.add(videoViewModel)
        }
        videoAdapter.addAll(videoList, 0)
        // While playing, a press pauses. Otherwise, after a finish or a drag it rewinds the editor
        // to the first path and zeroes the clock; if not, it resumes the paused music before
        // togglePlayback resumes the rest.
        binding.pausePlayButton.setOnClickListener {
            if (editorStatus == PLShortVideoEditorStatus.Playing) {
                pausePlayback()
                pauseMusicPlayer()
            } else {
                if (needsReset) {
                    editSetting.setSourceFilepath(videoPathList[0])
                    shortVideoEditor.setVideoEditSetting(editSetting)
                    currentIndex = 0
                    elapsedSeconds = 0
                    binding.tvTime.text = getString(R.string.video_time, "00:00")
                    needsReset = false
                } else {
                    resumeMusicPlayer()
                }
                togglePlayback()
            }
        }
        val orientation = ScreenUtils.getOrientation()
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> ScreenUtils.setPortrait(getContext())
            Configuration.ORIENTATION_PORTRAIT -> ScreenUtils.setLandscape(getContext())
            Configuration.ORIENTATION_SQUARE -> ScreenUtils.setLandscape(getContext())
            else -> ScreenUtils.setPortrait(getContext())
        }
        // Drags on the clip row are handled by touchHelper, which starts them only through the
        // adapter callback above.
        touchHelper.attachToRecyclerView(binding.rvTrim)
        binding.tvCancel.setOnClickListener {
            binding.viewTransitions.visibility = View.GONE
        }
        binding.tvSave.setOnClickListener {
            binding.viewTransitions.visibility = View.GONE
        }
        MessageDialog(getContext(), R.style.CustomDialog)
        shortVideoComposer = PLShortVideoComposer(this)
        initProcessingDialog()
        // The editor starts on the first clip, so an empty clip list throws here.
        initEditor(videoPathList[0])
        // The transition list arrives asynchronously; TransitionListCallback then fills the picker
        // and starts the downloads.
        requestHelper.execute(TransitionListCallback(this))
    }

    /**
     * Cancels any pending transition download, releases the music player and stops the clock.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadTask?.cancel()
        musicPlayer?.stop()
        musicPlayer?.release()
        musicPlayer = null
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Pausing on background while playing sets the Paused status, so returning resumes rather than restarts.
     */
    override fun onPause() {
        super.onPause()
        if (editorStatus == PLShortVideoEditorStatus.Playing) {
            pausePlayback()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The failure and progress callbacks post to the UI thread before touching the dialog;
     * progress maps a 0 to 1 fraction to a percentage, so 0.42 becomes 42. On success the composed
     * path, movieId and musicUrl go to the next screen.
     */
    private val saveListener = object : PLVideoSaveListener {
        override fun onSaveVideoFailed(errorCode: Int) {
            runOnUiThread {
                processingDialog.dismiss()
                ToastUtils.showToast(getContext(), errorCode.toString())
            }
        }

        override fun onSaveVideoCanceled() {
            processingDialog.dismiss()
        }

        override fun onProgressUpdate(percentage: Float) {
            runOnUiThread {
                processingDialog.setProgress((100 * percentage).toInt())
            }
        }

        override fun onSaveVideoSuccess(filepath: String) {
            processingDialog.dismiss()
            Navigator.instance.openVideoEdit(getContext(), filepath, movieId, musicUrl)
        }
    }

    /**
     * Drags are started only by the adapter callback, move sideways in this horizontal list, and
     * never swipe.
     */
    private var touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, direction: Int) {
            viewHolder?.let {
                // A non-zero state means a drag has begun: playback stops and goes to Idle with
                // needsReset set, so the next play restarts from the first clip in the new order.
                if (direction != 0) {
                    needsReset = true
                    pausePlayback()
                    editorStatus = PLShortVideoEditorStatus.Idle

                }
                super.onSelectedChanged(viewHolder, direction)
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, actionState: Int) {

        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Adapter positions of the dragged row and the row it is dropped over.
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            // The lists are swapped together so the preview order (videoPathList), the compose
            // order (videoList) and the adapter's rows always match what is on screen.
            Collections.swap(videoList, fromPosition, toPosition)
            Collections.swap(videoPathList, fromPosition, toPosition)
            videoAdapter.swap(fromPosition, toPosition)
            videoAdapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Grids drag in all four directions, horizontal lists only sideways; no swiping.
            val dragFlags: Int = when (recyclerView.layoutManager) {
                is GridLayoutManager -> ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                is LinearLayoutManager -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                else -> 0
            }
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
        }

        override fun canDropOver(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

    })

    // Passes every preview frame through unchanged.
    private class PlaybackListener : PLVideoFilterListener {
        override fun onSurfaceCreated() {
        }

        override fun onSurfaceChanged(width: Int, height: Int) {
        }

        override fun onSurfaceDestroy() {
        }

        override fun onDrawFrame(texId: Int, texWidth: Int, texHeight: Int, timestampNs: Long, transformMatrix: FloatArray?): Int {
            return texId
        }
    }

    /**
     * A click stores the clip's index and opens the transition picker; clearing stores the index
     * and blanks the clip's transition.
     */
    inner class VideoItemListener : BaseViewAdapter.Presenter {
        fun onVideoItemClick(item: VideoViewModel) {
            transitionPosition = videoList.indexOf(item)
            binding.viewTransitions.visibility = View.VISIBLE
        }

        fun onClearTransition(item: VideoViewModel) {
            transitionPosition = videoList.indexOf(item)
            item.transition = ""
        }
    }

    inner class TransitionItemListener : BaseViewAdapter.Presenter {
        /**
         * Entries with show set store their downloaded file path as the transition of the clip at
         * transitionPosition; the show-false "no transition" entry blanks it. Both close the
         * picker.
         */
        fun onTransitionSelected(item: TransitionViewModel) {
            if (item.show) {
                binding.viewTransitions.visibility = View.GONE
                videoList[transitionPosition].transition = item.localPath

            } else {
                binding.viewTransitions.visibility = View.GONE
                videoList[transitionPosition].transition = ""
            }
        }
    }

    private val requestHelper = TransitionListRequest()

    /**
     * Replaces the transition list with the server data, points each entry at its .mov file in the
     * transition directory and starts its download. The picker is then rebuilt with the "no
     * transition" entry first, followed by the downloaded entries.
     */
    private inner class TransitionListCallback(activity: Activity) : ApiErrorObserver<TransitionListResult>(activity) {
        override fun onSuccess(result: TransitionListResult) {
            super.onSuccess(result)
            val temp = TransitionViewModel().parseFromData(result.data)
            transitions.clear()
            transitions.addAll(temp)
            transitions.forEach {
                // Must match the file name given in downloadTransitionFile, or selecting a
                // transition would point composing at a file that was never saved.
                it.localPath = StoragePaths.instance.getTransitionDir() + it.text + ".mov"
                downloadTransitionFile(it.videoUrl, it.text)
            }
            transitionAdapter.clear()
            val noTransition = TransitionViewModel()
            noTransition.text = "无转场"
            noTransition.show = false
            transitionAdapter.add(0, noTransition)
            transitionAdapter.addAll(transitions)
        }
    }

}
