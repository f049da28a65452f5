/*
 * Lets the user mark time segments across one or more videos by holding a button while they play,
 * then trims each segment to its own file and opens SelectMusicActivity with the results. Clips
 * live in videoList, and durationList holds each clip's cumulative end time, so a timeline
 * position is the editor's in-clip position plus durationList[currentIndex - 1]. A 50 ms timer
 * keeps the frame list, the marker views and the selected-time text in step with playback, and
 * pauses once 15 s is marked. onCreate must fill durationList through initComposer and create the
 * editor before setupFrameList starts that timer, because both the timer and the touch handler
 * read these.
 */
package com.talratro.view.video

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.ValueHolder
import com.talratro.base.BaseActivity
import com.talratro.databinding.FrameEditBindingBase
import com.talratro.util.PLShortVideoEditorStatus
import com.talratro.StoragePaths
import com.talratro.view.widget.CustomView
import com.talratro.view.widget.FrameListView
import com.talratro.view.widget.MessageDialog
import com.talratro.view.widget.ProcessingDialog
import com.talratro.view.widget.SectionProgressBar
import com.orhanobut.logger.Logger
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.utils.BarUtils
import com.utils.DensityUtils
import com.utils.ScreenUtils
import com.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Segment marks are CustomView overlays on the frame list, and their beginTime and endTime are
 * timeline milliseconds across all clips, not positions inside one clip.
 */
class VideoTrimActivity : BaseActivity() {
    private lateinit var binding: FrameEditBindingBase
    private lateinit var videoPath: String
    private lateinit var shortVideoTrimmer: PLShortVideoTrimmer
    private lateinit var processingDialog: ProcessingDialog
    /**
     * Cumulative end time of each clip in videoList order: clips of 8000 ms and 5000 ms give
     * [8000, 13000]. It is never empty after initComposer.
     */
    private val durationList = ArrayList<Long>()
    /**
     * Index into videoList and durationList of the clip the editor is playing.
     */
    private var currentIndex = 0
    /**
     * Output paths in the order their trims succeed. trimSaveListener treats the save as done when
     * this list is as long as customViewList.
     */
    private val savedVideoList = ArrayList<String>()
    private var shareAfterSave = false
    private lateinit var videoList: ArrayList<String>
    private lateinit var mediaFile: PLMediaFile
    /**
     * Running sum of clip durations, appended to durationList each time a clip is added.
     */
    private var totalDuration: Long = 0
    private lateinit var shortVideoComposer: PLShortVideoComposer
    private lateinit var shortVideoEditor: PLShortVideoEditor
    private lateinit var scrollTimerTask: TimerTask
    private lateinit var scrollTimer: Timer
    /**
     * True from the press that opens a segment until release or end of the last clip. While set,
     * further presses do not open another marker.
     */
    private var selectingSegment = false
    /**
     * Marker opened by the latest press. Release and end-of-playback write its endTime.
     */
    private var currentView: CustomView? = null
    private var editorStatus = PLShortVideoEditorStatus.Idle
    private lateinit var customViewList: ArrayList<CustomView>
    /**
     * Set by the first toggleSegment call, which only highlights the last marker. The next call
     * removes that marker.
     */
    private var segmentSelected = false
    private val videoEditSetting = PLVideoEditSetting()
    /**
     * Sum of the lengths of closed segments, updated on release, completion and removal.
     */
    private var selectedTime: Long = 0
    /**
     * Total marked length. The scroll timer recomputes it every tick, including the open segment,
     * and the touch handler compares it to 15000 ms.
     */
    private var trimmedDuration: Long = 0
    /**
     * Current timeline position in ms, set by the timer and by manual scrolling. It is compared
     * with the end of the last clip.
     */
    private var playPosition: Long = 0
    /**
     * Set and cleared only by ValueHolder events. While true, a press does not start a segment.
     */
    private var isBusy = false
    private var movieId: Long = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_trim)
        // Registration is needed for onMessageEvent to receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this)
        binding.ivFrameTwo.setOnClickListener { showExitDialog() }
        binding.tvBack.setOnClickListener { requestSave() }
        binding.ivFrameFive.setOnClickListener { startSave() }
        binding.tvTime.setOnClickListener { startSave() }
        binding.ivFrameThree.setOnClickListener { toggleSegment() }
        binding.tvTitle.setOnClickListener { toggleSegment() }
        customViewList = ArrayList()
        binding.ivFrameOne.setOnClickListener { openAddVideoPage() }

        // Defaults to 0 when absent and is only passed on to SelectMusicActivity.
        movieId = intent.getLongExtra("movieId", 0)

        // Pressing opens a marker and starts playback, and releasing closes it, so a segment
        // covers whatever played while the button was held.
        binding.ivFrameFour.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Refuses a new segment once at least 15000 ms is already marked.
                    if (trimmedDuration >= 15 * 1000) {
                        ToastUtils.showToast(context, "最多剪辑15s视频")
                        return@setOnTouchListener true
                    }

                    // durationList.last() is the end of the whole timeline, so a position within
                    // 100 ms of it counts as finished. For example, with [8000, 13000], a position
                    // of 12950 blocks the press.
                    if (abs(playPosition - durationList.last()) < 100) {
                        ToastUtils.showToast(context, "视频播放完毕")
                        return@setOnTouchListener true
                    }

                    if (isBusy) {
                        return@setOnTouchListener true
                    }

                    if (!selectingSegment) {
                        startPlayback()
                        // The new marker gets coordinates based on half the frame list width and
                        // the scroll area height plus 5 dp. Its last argument is
                        // customViewList.size + 1, which is 1 for the first segment.
                        currentView = CustomView(
                            context,
                            binding.frameListView.width / 2,
                            DensityUtils.dp2px(context, 5f),
                            binding.frameListView.width / 2, binding.frameListView.scrollBottom - binding.frameListView.scrollTop + DensityUtils.dp2px(
                                context,
                                5f
                            ),
                            customViewList.size + 1
                        )
                        binding.frameListView.addView(currentView)
                        // Raises the middle view above the newly added marker so the marker does
                        // not cover it.
                        binding.frameListView.middleView.bringToFront()
                        binding.frameListView.requestLayout()
                        customViewList.add(currentView!!)
                        // Converts the editor's in-clip position to timeline time. For example, in
                        // clip 1 at 2000 ms with durationList[0] = 8000, beginTime becomes 10000.
                        if (currentIndex == 0) {
                            currentView?.beginTime = shortVideoEditor.currentPosition
                        } else {
                            currentView?.beginTime = (shortVideoEditor.currentPosition + durationList[currentIndex - 1]).toInt()
                        }

                        selectingSegment = true
                        binding.sectionProgress.setCurrentState(SectionProgressBar.State.START)
                    }
                }
                // Acts only if this press opened a segment, so a release after a refused press
                // changes nothing.
                MotionEvent.ACTION_UP -> {
                    if (selectingSegment) {
                        pausePlayback()
                        selectingSegment = false
                        if (currentIndex == 0) {
                            currentView?.endTime = shortVideoEditor.currentPosition
                        } else {
                            currentView?.endTime = (shortVideoEditor.currentPosition + durationList[currentIndex - 1]).toInt()
                        }
                        // Only a positive length is added, so a zero or negative span leaves
                        // selectedTime unchanged.
                        if (currentView!!.endTime - currentView!!.beginTime > 0) {
                            selectedTime += currentView!!.endTime - currentView!!.beginTime
                        }
                        binding.tvSelectTime.text =
                            "已选" + java.lang.String.format(Locale.CHINA, "%.1f", selectedTime.toFloat() / 1000) + "s"
                        binding.sectionProgress.setCurrentTime(selectedTime)
                        binding.sectionProgress.setCurrentState(SectionProgressBar.State.PAUSE)
                        //至少1s

                        if (currentView!!.endTime - currentView!!.beginTime < 1000) {
                            ToastUtils.showToast(context, "至少剪辑1秒片段")
                            selectedTime -= (customViewList.last().endTime - customViewList.last().beginTime)
                            trimmedDuration = selectedTime
                            binding.tvSelectTime.text =
                                "已选" + java.lang.String.format(Locale.CHINA, "%.1f", selectedTime.toFloat() / 1000) + "s"
                            binding.frameListView.removeView(customViewList.last())
                            binding.frameListView.requestLayout()
                            customViewList.remove(customViewList.last())
                            binding.sectionProgress.reset()
                        }
                    }
                }
            }
            // Returning true consumes every event, which keeps this view receiving the ACTION_UP
            // that closes the segment.
            return@setOnTouchListener true
        }

        binding.btnPlay.setOnClickListener { if (editorStatus == PLShortVideoEditorStatus.Playing) pausePlayback() else startPlayback() }
        // The launching intent must carry videoPath, otherwise the !! throws here.
        videoPath = intent.getStringExtra("videoPath")!!
        videoList = ArrayList()
        videoList.add(videoPath)
        // Under ROTATION_90 and ROTATION_270 the screen height is used instead of the width, so
        // screenWidth always follows the physical long or short side chosen by rotation.
        screenWidth = when (ScreenUtils.getRotation()) {
            Surface.ROTATION_90 -> ScreenUtils.getScreenHeight(context)
            Surface.ROTATION_180 -> ScreenUtils.getScreenWidth(context)
            Surface.ROTATION_270 -> ScreenUtils.getScreenHeight(context)
            else -> ScreenUtils.getScreenWidth(
                context
            )
        }
        customDialog = MessageDialog(context, R.style.CustomDialog)
        initProcessingDialog()
        // The editor must exist before setupFrameList, whose scroll listener and timer call it.
        // initComposer must run before any touch or timer tick because it adds the first
        // durationList entry.
        initEditor(videoPath)
        initComposer(videoPath)
        setupFrameList(videoPath)
        setupTotalTime()
        // Starts playing at once. With the status still Idle, this calls startPlayback on the
        // editor rather than resume.
        startPlayback()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 1000 is handled, and requestCode is not checked. Each returned path is
        // appended as a new clip after the existing ones.
        if (resultCode == 1000) {
            val localVideoPathList = data?.getStringArrayListExtra("localVideoPath")
            localVideoPathList?.let {
                for (path in it) {
                    val mediaFile = PLMediaFile(path)
                    videoList.add(path)
                    // Extends the timeline. Appending a 5000 ms clip after an 8000 ms one adds
                    // 13000 to durationList.
                    totalDuration += mediaFile.durationMs
                    // The PLMediaFile is used only to read the duration and is released straight
                    // away.
                    mediaFile.release()
                    durationList.add(totalDuration)
                    binding.frameListView.appendVideo(path)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both were created by startScrollTimer during onCreate. Cancelling stops further ticks
        // from touching views after destruction.
        scrollTimer.cancel()
        scrollTimerTask.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Not sticky, so only a ValueHolder posted while this screen is registered is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onMessageEvent(event: ValueHolder) {
        when (event.value) {
            // Event values 98 and 99 only switch isBusy on and off.
            98 -> isBusy = true
            99 -> isBusy = false
            // Value 20 hides viewBlack, stops playback and returns both the editor and the frame
            // list to time 0.
            20 -> {
                binding.viewBlack.visibility = View.GONE
                pausePlayback()
                shortVideoEditor.seekTo(0)
                binding.frameListView.scrollToTime(0)
                binding.tvDuration.text = "0.0s"
                // Idle, not Paused, so the next startPlayback restarts through startPlayback on
                // the editor instead of resumePlayback.
                editorStatus = PLShortVideoEditorStatus.Idle
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Pausing here leaves the status Paused, so the play button resumes later rather than
        // restarting.
        pausePlayback()
    }

    private var screenWidth = 0
    private lateinit var customDialog: MessageDialog

    private fun toggleSegment() {
        // With no segments there is nothing to highlight or remove.
        if (customViewList.size == 0) return
        if (segmentSelected) {
            // Second step: removes the highlighted last marker and subtracts its length, as the
            // short-segment rollback in the touch handler does.
            selectedTime -= (customViewList.last().endTime - customViewList.last().beginTime)
            trimmedDuration = selectedTime
            binding.tvSelectTime.text = "已选" + java.lang.String.format(Locale.CHINA, "%.1f", selectedTime.toFloat() / 1000) + "s"
            binding.frameListView.removeView(customViewList.last())
            binding.frameListView.requestLayout()
            customViewList.remove(customViewList.last())
            binding.sectionProgress.reset()
            segmentSelected = false
        } else {
            // First step: only recolours the last marker and the progress bar. Nothing is removed
            // until the next call.
            customViewList.last().setPaintColor(ContextCompat.getColor(context, R.color.trim_red))
            binding.sectionProgress.setProgressColor(ContextCompat.getColor(context, R.color.trim_red))
            segmentSelected = true
        }
    }

    private fun initProcessingDialog() {
        processingDialog = ProcessingDialog(this)
        // Cancelling the progress dialog cancels both the trimmer and the composer held in the
        // fields.
        processingDialog.setOnCancelListener(DialogInterface.OnCancelListener {
            shortVideoTrimmer.cancelTrim()
            shortVideoComposer.cancelComposeVideos()
        })
    }

    private fun setupTotalTime() {
        // The bar's pixel width is screenWidth minus the status bar height and 2 × 150 dp, and it
        // represents 15000 ms.
        binding.sectionProgress.setTotalTime(
            screenWidth - BarUtils.getStatusBarHeight(context) - 2 * DensityUtils.dp2px(
                context,
                150f
            ), 
            15 * 1000L
        )
    }

    private fun startScrollTimer() {
        // Timer tasks run on a background thread, so all the work is posted to the UI thread.
        scrollTimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Ticks while paused or idle do nothing, so a manual scroll position is not
                    // overwritten.
                    if (editorStatus == PLShortVideoEditorStatus.Playing) {
                        val currentPosition = shortVideoEditor.currentPosition
                        if (currentIndex == 0) {
                            // Keeps the editor's source on the clip selected by currentIndex,
                            // resetting the setting only when the path differs.
                            if (videoEditSetting.sourceFilepath != videoList[0]) {
                                videoEditSetting.sourceFilepath = videoList[0]
                                shortVideoEditor.setVideoEditSetting(videoEditSetting)
                            }
                            binding.frameListView.scrollToTime(currentPosition.toLong())
                            playPosition = currentPosition.toLong()
                            binding.tvDuration.text =
                                java.lang.String.format(Locale.CHINA, "%.1f", currentPosition.toFloat() / 1000) + "s"
                        } else {
                            if (videoEditSetting.sourceFilepath != videoList[currentIndex]) {
                                videoEditSetting.sourceFilepath = videoList[currentIndex]
                                shortVideoEditor.setVideoEditSetting(videoEditSetting)
                            }
                            // Adds the end time of the previous clip to get the timeline position.
                            // For example, 2000 ms into clip 1 after an 8000 ms clip scrolls to
                            // 10000.
                            binding.frameListView.scrollToTime(currentPosition + durationList[currentIndex - 1])
                            playPosition = currentPosition + durationList[currentIndex - 1]
                            binding.tvDuration.text =
                                java.lang.String.format(Locale.CHINA, "%.1f", (currentPosition + durationList[currentIndex - 1]).toFloat() / 1000) + "s"
                        }
                        // Recomputes the marked total from scratch on each tick rather than
                        // adjusting it.
                        var sumTime = 0L
                        for (customView in customViewList) {
                            // A marker whose endTime is still 0 is treated as open. Only its left
                            // edge moves, and its length counts up to the current position.
                            if (customView.endTime == 0) {
                                if (currentIndex == 0) {
                                    // An edge's x is the middle of the list minus the scroll
                                    // distance for (now − edge time), so the current time sits at
                                    // the centre. With beginTime 3000 at position 5000, the left
                                    // edge is 2000 ms' worth of scroll left of centre.
                                    customView.setChangeLeft(binding.frameListView.width / 2 - binding.frameListView.timeToScrollX((currentPosition - customView.beginTime).toLong()))
                                    sumTime += (currentPosition - customView.beginTime)
                                } else {
                                    customView.setChangeLeft(binding.frameListView.width / 2 - binding.frameListView.timeToScrollX(
                                        currentPosition.toLong() + durationList[currentIndex - 1] - customView.beginTime))
                                    sumTime += (currentPosition.toLong() + durationList[currentIndex - 1] - customView.beginTime)
                                }
                            } else {
                                if (currentIndex == 0) {
                                    customView.setChange(binding.frameListView.width / 2 - binding.frameListView.timeToScrollX((currentPosition - customView.beginTime).toLong()),
                                        binding.frameListView.width / 2 - binding.frameListView.timeToScrollX((currentPosition - customView.endTime).toLong()))
                                } else {
                                    customView.setChange(binding.frameListView.width / 2 - binding.frameListView.timeToScrollX(
                                        currentPosition.toLong() + durationList[currentIndex - 1] - customView.beginTime),
                                        binding.frameListView.width / 2 - binding.frameListView.timeToScrollX(
                                            currentPosition.toLong() + durationList[currentIndex - 1] - customView.endTime
                                        ))
                                }
                                // A closed marker contributes its full fixed length.
                                sumTime += (customView.endTime - customView.beginTime).toLong()
                            }
                        }
                        trimmedDuration = sumTime
                        Logger.d(trimmedDuration)
                        // Stops playback once the marks reach 15000 ms. The touch handler then
                        // refuses further presses.
                        if (sumTime >= 15 * 1000) {
                            pausePlayback()
                        }
                        binding.tvSelectTime.text = "已选" + java.lang.String.format(Locale.CHINA, "%.1f", trimmedDuration.toFloat() / 1000) + "s"
                    }
                }
            }
        }
        scrollTimer = Timer()
        // First run after 50 ms, then every 50 ms until onDestroy cancels it.
        scrollTimer.schedule(scrollTimerTask, 50L, 50L)
    }

    private fun requestSave() {
        // Without any segment there is nothing to trim, so no dialog is shown.
        if (customViewList.size == 0) return
        shareAfterSave = false
        trimAllSegments()
    }

    private fun pausePlayback() {
        shortVideoEditor.pausePlayback()
        // Sets the status so both the play button and startPlayback choose resume next time.
        editorStatus = PLShortVideoEditorStatus.Paused
        binding.btnPlay.setImageResource(R.mipmap.btn_play)
    }

    private fun startSave() {
        shareAfterSave = true
        requestSave()
    }

    private fun openAddVideoPage() {
        val intent = Intent(context, AddVideoActivity::class.java)
        // Request code 100. The result arrives in onActivityResult, which checks only resultCode.
        startActivityForResult(intent, 100)
    }

    private fun showExitDialog() {
        // The dialog is shown first and then configured. The right button closes the screen and
        // the left one only dismisses.
        customDialog.show()
        customDialog.setTitleVisible(true)
        customDialog.setTitleText("是否退出剪辑")
        customDialog.setLeftText("取消")
        customDialog.setRightText("确定")
        customDialog.enableCancel(false)
        customDialog.setContentCentered()
        customDialog.setListener(object : MessageDialog.MessageListener {
            override fun onLeft() {
                customDialog.dismiss()
            }

            override fun onRight() {
                customDialog.dismiss()
                finish()
            }

        })
    }

    private fun startPlayback() {
        // Idle starts fresh playback with PlaybackListener and Paused resumes. If already Playing,
        // only the button icon is set.
        if (editorStatus == PLShortVideoEditorStatus.Idle) {
            shortVideoEditor.startPlayback(PlaybackListener())
            editorStatus = PLShortVideoEditorStatus.Playing
        } else if (editorStatus == PLShortVideoEditorStatus.Paused) {
            shortVideoEditor.resumePlayback()
            editorStatus = PLShortVideoEditorStatus.Playing
        }
        binding.btnPlay.setImageResource(R.mipmap.btn_pause)
    }

    /**
     * Each segment is trimmed from the clip its begin time falls in, with times made relative to that clip, into
     * trimmed<index>.mp4. All trims are started together, and the dialog tracks them through
     * trimSaveListener.
     */
    private fun trimAllSegments() {
        savedVideoList.clear()
        for (customView in customViewList) {
            // Output names use the segment's position in customViewList, so the first segment
            // writes trimmed0.mp4.
            val outputPath = "${StoragePaths.trimDir}trimmed${customViewList.indexOf(customView)}.mp4"
            // Picks the first clip whose cumulative end exceeds beginTime, or the last clip if
            // none does. With [8000, 13000] and beginTime 9000, clipIndex is 1.
            val clipIndex = durationList.indexOfFirst { customView.beginTime < it }.let { if (it < 0) durationList.size - 1 else it }
            // Subtracts the earlier clips' total, so the example above trims clip 1 from 1000 ms.
            val clipOffset = if (clipIndex == 0) 0L else durationList[clipIndex - 1]
            shortVideoTrimmer = PLShortVideoTrimmer(this, videoList[clipIndex], outputPath)
            shortVideoTrimmer.trim(
                customView.beginTime.toLong() - clipOffset,
                customView.endTime.toLong() - clipOffset,
                PLShortVideoTrimmer.TRIM_MODE.ACCURATE,
                trimSaveListener
            )
        }
        // The dialog opens after every trim has been started, and trimSaveListener closes it.
        processingDialog.show()
    }

    private val trimSaveListener = object : PLVideoSaveListener {
        override fun onSaveVideoSuccess(filepath: String) {
            savedVideoList.add(filepath)
            // Progress is the percentage of finished trims with integer division. Two of three
            // finished gives 66.
            processingDialog.setProgress(savedVideoList.size * 100 / customViewList.size)
            // When all trims have succeeded, the paths go to SelectMusicActivity in completion
            // order, which can differ from segment order.
            if (savedVideoList.size == customViewList.size) {
                processingDialog.dismiss()
                val intent = Intent(context, SelectMusicActivity::class.java)
                intent.putExtra("videoList", savedVideoList)
                intent.putExtra("movieId", movieId)
                startActivity(intent)
            }
        }

        override fun onProgressUpdate(percentage: Float) {

        }

        override fun onSaveVideoFailed(errorCode: Int) {
            // The failure handler dismisses the dialog and toasts the numeric error code on the UI
            // thread.
            runOnUiThread {
                processingDialog.dismiss()
                ToastUtils.showToast(context, errorCode.toString())
            }
        }

        override fun onSaveVideoCanceled() {
            processingDialog.dismiss()
        }

    }


    private fun initEditor(sourceFilepath: String) {
        videoEditSetting.sourceFilepath = sourceFilepath
        // Sets the editor's fixed destination path. Trimming writes elsewhere, under
        // StoragePaths.trimDir.
        videoEditSetting.setDestFilepath(StoragePaths.editDestPath)
        shortVideoEditor = PLShortVideoEditor(binding.glSurface)
        shortVideoEditor.setVideoEditSetting(videoEditSetting)
        // Looping is off so onCompletion fires at the end of each clip, and that is what chains
        // the clips.
        shortVideoEditor.setPlaybackLoop(false)
        shortVideoEditor.setVideoPlayerListener(object : PLVideoPlayerListener {
            override fun onCompletion() {
                // When a later clip exists, the editor switches its source to that clip and
                // advances currentIndex.
                if (currentIndex < durationList.size - 1) {
                    if (videoEditSetting.sourceFilepath != videoList[currentIndex + 1]) {
                        videoEditSetting.sourceFilepath = videoList[currentIndex + 1]
                        shortVideoEditor.setVideoEditSetting(videoEditSetting)
                    }
                    currentIndex += 1
                } else {
                    // At the end of the last clip playback pauses, and an open segment is closed
                    // at the timeline end, durationList[currentIndex].
                    pausePlayback()
                    if (selectingSegment) {
                        selectingSegment = false
                        // Closing at the total end time means a segment held past the last frame
                        // still gets a valid endTime.
                        currentView?.endTime = durationList[currentIndex].toInt()
                        if (currentView!!.endTime - currentView!!.beginTime > 0) {
                            selectedTime += (currentView!!.endTime - currentView!!.beginTime)
                        }
                        binding.tvSelectTime.text = "已选" + java.lang.String.format(Locale.CHINA, "%.1f", selectedTime.toFloat() / 1000) + "s"
                        binding.sectionProgress.setCurrentTime(selectedTime)
                        binding.sectionProgress.setCurrentState(SectionProgressBar.State.PAUSE)
                    }
                }
            }
        })
    }

    private fun initComposer(sourceFilepath: String) {
        shortVideoComposer = PLShortVideoComposer(this)
        // A trimmer over the whole first clip. trimAllSegments later replaces it with one per
        // segment.
        shortVideoTrimmer = PLShortVideoTrimmer(this, sourceFilepath, StoragePaths.trimOutputPath)
        mediaFile = PLMediaFile(sourceFilepath)
        totalDuration = mediaFile.durationMs
        mediaFile.release()
        // Adds the first clip's duration as the first cumulative end, which every later timeline
        // conversion relies on.
        durationList.add(totalDuration)
    }

    private fun setupFrameList(videoPath: String) {
        // Frame width is screenWidth minus the navigation bar and 150 dp, split six ways. Frame
        // height is fixed at 60 dp.
        binding.frameListView.setFrameWidth((screenWidth - ScreenUtils.getNavigationBarHeight(context) - DensityUtils.dp2px(context, 150f)) / 6)
        binding.frameListView.setFrameHeight(DensityUtils.dp2px(context, 60f))
        binding.frameListView.setVideoPath(videoPath)
        binding.frameListView.setOnVideoFrameScrollListener(object : FrameListView.OnFrameScrollListener {
            override fun onTimeChanged(offsetTime: Long) {
                // A manual scroll pauses playback, so the timer stops moving the list while the
                // user drags.
                if (editorStatus == PLShortVideoEditorStatus.Playing) pausePlayback()
                playPosition = offsetTime
                binding.tvDuration.text = java.lang.String.format(Locale.CHINA, "%.1f", offsetTime.toFloat() / 1000) + "s"
                // Sets currentIndex to the number of clips ending before offsetTime, capped at the
                // last clip. With [8000, 13000], offset 10000 gives 1, and offset 20000 gives 2,
                // which is capped to 1.
                var i = 0
                for (duration in durationList) {
                    i += 1
                    if (offsetTime < duration && i == 1) {
                        currentIndex = 0
                    }
                    if (offsetTime > duration) {
                        currentIndex = i
                        if (currentIndex == videoList.size) {
                            currentIndex = videoList.size - 1
                        }
                    }
                }
                // The editor seeks inside the chosen clip. An offset of 10000 in clip 1 seeks to
                // 10000 − 8000 = 2000.
                if (currentIndex == 0) {
                    if (videoEditSetting.sourceFilepath != videoList[0]) {
                        videoEditSetting.sourceFilepath = videoList[0]
                        shortVideoEditor.setVideoEditSetting(videoEditSetting)
                    }
                    // seek
                    shortVideoEditor.seekTo(offsetTime.toInt())
                } else {
                    if (videoEditSetting.sourceFilepath != videoList[currentIndex]) {
                        videoEditSetting.sourceFilepath = videoList[currentIndex]
                        shortVideoEditor.setVideoEditSetting(videoEditSetting)
                    }
                    // seek
                    shortVideoEditor.seekTo((offsetTime - durationList[currentIndex - 1]).toInt())
                }
                // Every marker, open or closed, is redrawn relative to the new centre time using
                // the same formula as the timer.
                for (customView in customViewList) {
                    customView.setChange(binding.frameListView.width / 2 - binding.frameListView.timeToScrollX((offsetTime.toInt() - customView.beginTime).toLong()),
                        binding.frameListView.width / 2 - binding.frameListView.timeToScrollX((offsetTime.toInt() - customView.endTime).toLong()))
                }
            }
        })
        // The timer starts only after the frame list and its listener are set up, because each
        // tick scrolls that list.
        startScrollTimer()
    }

    // Passes frames through unchanged during playback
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
}
