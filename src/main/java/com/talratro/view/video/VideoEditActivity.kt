/*
 * Hosts video editing with two editors on the same source: a preview editor on the visible surface
 * and a hidden editor that receives the same filter, music and volume and does the saving. Text
 * overlays live in four parallel lists (preview views, hidden copies, start ms, end ms) that share
 * one index, and each overlay's range is committed from a frame selector on the frame strip. Scene
 * effects go from EffectTouchListener into TuSDKManager. Its preview engine filters frames during
 * playback, and its save engine replays every recorded effect when saving. A 50 ms timer keeps the
 * frame strip and time label in step with playback.
 */
package com.talratro.view.video

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.VideoEditBinding2
import com.talratro.model.FilterViewModel
import com.talratro.tusdk.TuEffectListAdapter
import com.talratro.tusdk.TuSDKManager
import com.talratro.util.PLShortVideoEditorStatus.Idle
import com.talratro.util.PLShortVideoEditorStatus.Paused
import com.talratro.util.PLShortVideoEditorStatus.Playing
import com.talratro.StoragePaths
import com.talratro.view.widget.AudioPositionView
import com.talratro.view.widget.FrameListView
import com.talratro.view.widget.FrameSelectorView
import com.talratro.view.widget.MessageDialog
import com.talratro.view.widget.ProcessingDialog
import com.talratro.view.widget.StrokedTextView
import com.talratro.view.widget.VolumeMixPopup
import com.github.markzhai.recyclerview.BaseViewAdapter
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor
import com.qiniu.pili.droid.shortvideo.PLTextView
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.utils.BarUtils
import com.utils.DensityUtils
import com.utils.ScreenUtils
import com.utils.ToastUtils
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class VideoEditActivity : BaseActivity() {
    /**
     * Request codes passed to startActivityForResult and result codes checked in onActivityResult,
     * which matches resultCode first and requestCode second.
     */
    companion object {
        private const val REQUEST_REFRESH = 103
        private const val REQUEST_EDIT_TEXT = 102
        private const val REQUEST_EDITOR_RETURN = 100
        private const val REQUEST_MUSIC_SELECT = 101
        private const val RESULT_EDITED = 101
        private const val RESULT_MUSIC_SELECT = 1001
    }

    internal lateinit var sdkManager: TuSDKManager
    private lateinit var filterList: ArrayList<FilterViewModel>

    /**
     * Preview editor bound to previewSurface; EffectTouchListener reads its position directly.
     */
    internal lateinit var shortVideoEditor: PLShortVideoEditor
    // Second editor on the hidden surface; it renders the saved video.
    private lateinit var hideShortVideoEditor: PLShortVideoEditor
    /**
     * Local playback state; after construction only startPlayback and pausePlayback write it.
     */
    private var editorStatus = Idle
    private var selectedFilterName: String? = null

    private lateinit var audioMixPopup: VolumeMixPopup
    private var hasAudioMix = false
    private var silentAudio = false
    /**
     * Default only until setupEditors replaces it with the source duration.
     */
    private var videoDurationMs: Long = 5000
    /**
     * True while a held effect is open: applyEffect sets it and the release in EffectTouchListener
     * clears it.
     */
    internal var trimming = false
    /**
     * Set when playback completes; the next effect hold then resets the editor instead of applying
     * an effect.
     */
    internal var audioMixPaused = false
    private var refreshPreviewOnSurfaceChange = false
    @Volatile
    private var previewFilterPending = false
    /**
     * True from saveVideo until the save engine's surface is destroyed; while it is set, preview
     * frames pass through unfiltered.
     */
    private var saving = false

    /**
     * Parallel lists: index i in each refers to the same overlay, and the two time lists can be
     * shorter than the view lists until an overlay's range is committed.
     */
    private val textViews: ArrayList<PLTextView> = ArrayList()
    private val hiddenTextViews: ArrayList<PLTextView> = ArrayList()
    private val startTimesMs: ArrayList<Long> = ArrayList()
    private val endTimesMs: ArrayList<Long> = ArrayList()
    /**
     * Overlay that shows the border; text returned for REQUEST_EDIT_TEXT is written into it.
     */
    private var activeTextView: PLTextView? = null
    private lateinit var customDialog: MessageDialog
    private lateinit var processingDialog: ProcessingDialog

    private lateinit var audioPositionView: AudioPositionView
    /**
     * Left edge of viewBottom, taken on the first music pick; later picks shift viewBottom back to
     * that edge with translationX.
     */
    private var audioLeftOffset = 0
    /**
     * Music start offset chosen by dragging; it reaches the editors only when tvTitle confirms the
     * trim.
     */
    private var audioMixStartMs: Long = 0
    private var movieId: Long = 0
    private var audioMixDuration = 0
    /**
     * Display width along the current orientation: the screen height is used at 90 and 270
     * degrees.
     */
    private var screenWidth = 0

    private lateinit var scrollTimer: Timer
    private lateinit var scrollTimerTask: TimerTask
    internal lateinit var binding: VideoEditBinding2
    private lateinit var filterAdapter: SingleTypeAdapter<FilterViewModel>
    internal lateinit var effectListAdapter: TuEffectListAdapter
    /**
     * Overlay whose frame selector is open; commitSelectedTimeline turns it into a fixed range and
     * clears this field.
     */
    private var currentTimelineView: View? = null
    private lateinit var videoPath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_edit)
        binding.tvTip.setOnClickListener { saveVideo() }
        binding.ivBackground.setOnClickListener { showExitDialog() }
        binding.ivComment.setOnClickListener {
            binding.clAudio.visibility = View.GONE
            binding.viewAudio.visibility = View.GONE
        }
        binding.tvTitle.setOnClickListener {
            binding.clAudio.visibility = View.GONE
            binding.viewAudio.visibility = View.GONE
            // Confirming the trim sets the music range to the video length from the dragged offset
            // on both editors, so preview and output match; for example, offset 3000 and a 15000
            // ms video give 3000 to 18000 ms.
            shortVideoEditor.setAudioMixFileRange(audioMixStartMs, audioMixStartMs + videoDurationMs)
            hideShortVideoEditor.setAudioMixFileRange(audioMixStartMs, audioMixStartMs + videoDurationMs)
        }
        // Each icon and its label share one action: with music the music popup opens, and without
        // music the music picker opens.
        binding.ivCollect.setOnClickListener { if (hasAudioMix) showMusicPopup() else openMusicSelect() }
        binding.tvVolume.setOnClickListener { if (hasAudioMix) showMusicPopup() else openMusicSelect() }
        binding.ivEffect.setOnClickListener { showAudioMixPopup() }
        binding.tvUnit.setOnClickListener { showAudioMixPopup() }
        binding.ivMore.setOnClickListener { startActivityForResult(Intent(context, VideoTextActivity::class.java), REQUEST_EDITOR_RETURN) }
        binding.tvCount.setOnClickListener { startActivityForResult(Intent(context, VideoTextActivity::class.java), REQUEST_EDITOR_RETURN) }
        // Points the shared list at the filter adapter and toggles its visibility.
        binding.ivShare.setOnClickListener {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = filterAdapter
            binding.recyclerView.visibility = if (binding.recyclerView.visibility != View.GONE) View.GONE else View.VISIBLE
        }
        binding.tvSpeed.setOnClickListener {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = filterAdapter
            binding.recyclerView.visibility = if (binding.recyclerView.visibility != View.GONE) View.GONE else View.VISIBLE
        }
        // This pair rewinds and pauses first, and that also switches the shared list to the effect
        // adapter before the visibility toggles.
        binding.ivFilter.setOnClickListener {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            resetPlayback()
            binding.recyclerView.visibility = if (binding.recyclerView.visibility != View.GONE) View.GONE else View.VISIBLE
        }
        binding.tvFilter.setOnClickListener {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            resetPlayback()
            binding.recyclerView.visibility = if (binding.recyclerView.visibility != View.GONE) View.GONE else View.VISIBLE
        }
        binding.btnPlay.setOnClickListener {
            if (editorStatus == Playing) pausePlayback() else startPlayback()
        }

        // videoPath must be passed in; a missing extra throws here.
        videoPath = intent.getStringExtra("videoPath")!!
        movieId = intent.getLongExtra("movieId", 0)
        val musicPath = intent.getStringExtra("musicPath")
        screenWidth = when (ScreenUtils.getRotation()) {
            Surface.ROTATION_90 -> ScreenUtils.getScreenHeight(context)
            Surface.ROTATION_180 -> ScreenUtils.getScreenWidth(context)
            Surface.ROTATION_270 -> ScreenUtils.getScreenHeight(context)
            else -> ScreenUtils.getScreenWidth(context)
        }
        // Both editors are built before the mix is set; when music was passed in, each editor's
        // mix is cleared and then set to that path.
        if (TextUtils.isEmpty(musicPath)) {
            hasAudioMix = false
            setupEditors(videoPath)
            shortVideoEditor.setAudioMixFile(null)
            hideShortVideoEditor.setAudioMixFile(null)
        } else {
            hasAudioMix = true
            setupEditors(videoPath)
            shortVideoEditor.setAudioMixFile(null)
            shortVideoEditor.setAudioMixFile(musicPath)
            hideShortVideoEditor.setAudioMixFile(null)
            hideShortVideoEditor.setAudioMixFile(musicPath)
            // The music duration is read from the preview editor only after the file has been set.
            audioMixDuration = shortVideoEditor.audioMixFileDuration
        }
        customDialog = MessageDialog(context, R.style.CustomDialog)
        // Order matters: the frame strip needs screenWidth, the filters need the editors, and
        // setupSdk builds the effect adapter from videoDurationMs and then creates sdkManager.
        setupFrameList(videoPath)
        setupFilters()
        setupSdk()
        setupAudioMixPopup()
        setupProcessingDialog()
        setupPreviewClick()
        // Playback starts from Idle, which hands the preview filter listener to the editor.
        startPlayback()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Text results apply only when the text screen returns RESULT_EDITED.
        if (resultCode == RESULT_EDITED) {
            if (requestCode == REQUEST_EDITOR_RETURN) {
                val text = data?.getStringExtra("editText")
                if (!TextUtils.isEmpty(text)) {
                    // Template view only; addTextOverlay copies its text, typeface, colours and
                    // alpha into the two real overlays.
                    val textView = StrokedTextView(context)
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text1))
                    textView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD)
                    textView.setClickable(true)
                    textView.setText(text)
                    textView.alpha = 0.8f
                    addTextOverlay(textView)
                }
            }
            if (requestCode == REQUEST_EDIT_TEXT) {
                val text = data?.getStringExtra("editText")
                if (!TextUtils.isEmpty(text)) activeTextView?.setText(text)
            }
            // Re-adds each preview overlay and reapplies its stored range; for example, start 2000
            // and end 5000 give a 3000 ms timeline from 2000.
            if (requestCode == REQUEST_REFRESH) {
                for (i in textViews.indices) {
                    shortVideoEditor.removeTextView(textViews[i])
                    hideShortVideoEditor.removeTextView(textViews[i])
                    shortVideoEditor.addTextView(textViews[i])
                    shortVideoEditor.setViewTimeline(textViews[i], startTimesMs[i], endTimesMs[i] - startTimesMs[i])
                }
            }
        }
        // A picked track replaces the mix on both editors and rebuilds the trim strip as a
        // draggable window whose width stands for the video length on a scale of the whole track.
        if (resultCode == RESULT_MUSIC_SELECT) {
            val musicPath = data?.getStringExtra("musicPath")
            if (!TextUtils.isEmpty(musicPath)) {
                hasAudioMix = true
                shortVideoEditor.setAudioMixFile(null)
                shortVideoEditor.setAudioMixFile(musicPath)
                hideShortVideoEditor.setAudioMixFile(null)
                hideShortVideoEditor.setAudioMixFile(musicPath)
                // Strip width is the screen width minus the status bar height and 150 dp on each
                // side.
                val viewWidth = screenWidth - BarUtils.getStatusBarHeight(context) - DensityUtils.dp2px(context, 150f) * 2
                audioMixDuration = shortVideoEditor.audioMixFileDuration
                // Float division keeps the fraction.
                // Example: 61000 ms over 600 px gives about 101.67 ms/px.
                val msPerPixel = audioMixDuration.toFloat() / viewWidth
                // Window width in px for the video length: at 101.67 ms/px, a 15000 ms video gives
                // 147 px.
                val selectedWidth = (videoDurationMs / msPerPixel).toInt()
                val params = binding.viewBottom.layoutParams
                params.width = selectedWidth
                binding.viewBottom.layoutParams = params
                if (audioLeftOffset == 0) audioLeftOffset = binding.viewBottom.left
                else binding.viewBottom.translationX = (audioLeftOffset - binding.viewBottom.left).toFloat()
                // The end label shows the video length because the window starts at offset 0.
                binding.tvEnd.text = String.format(Locale.CHINA, "%.1f", videoDurationMs.toFloat() / 1000) + "s"
                binding.frameContainer.removeAllViews()
                audioPositionView = AudioPositionView(this,
                        0,
                        0,
                        selectedWidth,
                        DensityUtils.dp2px(context, 48f),
                        ContextCompat.getColor(context, R.color.transparent))
                binding.frameContainer.addView(audioPositionView)
                // Last raw coordinates, kept across events so that each MOVE shifts the window by
                // the change since the previous event.
                var downX = 0f
                var downY = 0f
                audioPositionView.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val currentX = event.rawX
                        val currentY = event.rawY
                        when (event.action) {
                            MotionEvent.ACTION_MOVE -> {
                                val dx = currentX - downX
                                // Moves whose horizontal change equals their vertical change,
                                // including no movement, leave the window where it is.
                                if (Math.abs(dx - (currentY - downY)) > 0f) {
                                    v.translationX = v.translationX + dx
                                    // The window is clamped between 0 and strip width minus window
                                    // width, for example 0 to 453 px for a 600 px strip and a 147
                                    // px window.
                                    if (v.translationX < 0f) v.translationX = 0f
                                    if (v.translationX >= viewWidth - selectedWidth) v.translationX = (viewWidth - selectedWidth).toFloat()
                                    // Labels show the music span under the window: at 100 px and
                                    // 101.67 ms/px, begin reads 10.2s and end reads 25.2s for a
                                    // 15000 ms video.
                                    binding.tvBegin.text = String.format(Locale.CHINA, "%.1f", v.translationX * msPerPixel / 1000) + "s"
                                    binding.tvEnd.text = String.format(Locale.CHINA, "%.1f", (videoDurationMs + v.translationX * msPerPixel) / 1000) + "s"
                                    binding.viewBottom.translationX = v.translationX
                                }
                            }
                            // The offset is stored only on release and reaches the editors when
                            // tvTitle is tapped.
                            MotionEvent.ACTION_UP -> audioMixStartMs = (v.translationX * msPerPixel).toLong()
                        }
                        // Updated on every event, DOWN included, so the first MOVE measures from
                        // the touch-down point.
                        downX = currentX
                        downY = currentY
                        return true
                    }
                })
                hasAudioMix = true
            }
        }
    }

    /**
     * Runs the save engine on the hidden editor: the engine is built with the surface, loaded with
     * every recorded effect, and torn down when saving ends, which also clears saving.
     */
    private val saveFilterListener: PLVideoFilterListener = object : PLVideoFilterListener {
        // Without an engine, frames pass through unchanged.
        override fun onDrawFrame(textureId: Int, width: Int, height: Int, timestampNs: Long, transformMatrix: FloatArray): Int =
                if (sdkManager.saveFilterEngine != null) sdkManager.saveFilterEngine.processFrame(textureId, width, height, timestampNs) else textureId

        override fun onSurfaceCreated() {
            sdkManager.setupSaveFilterEngine()
            sdkManager.saveFilterEngine.onSurfaceCreated()
            // Every recorded scene effect is replayed into the save engine, so the output carries
            // the same effects as the preview.
            for (data in sdkManager.allMediaEffects) sdkManager.saveFilterEngine.addMediaEffectData(data)
        }

        override fun onSurfaceChanged(width: Int, height: Int) {
            if (sdkManager.saveFilterEngine != null)
                sdkManager.saveFilterEngine.onSurfaceChanged(width, height)
        }

        override fun onSurfaceDestroy() {
            sdkManager.destroySaveFilterEngine()
            saving = false
        }
    }

    /**
     * Applies scene effects to preview frames only while playing and not saving; the engine exists
     * between onSurfaceCreated and onSurfaceDestroy.
     */
    private val previewFilterListener: PLVideoFilterListener = object : PLVideoFilterListener {
        override fun onDrawFrame(textureId: Int, width: Int, height: Int, timestampNs: Long, transformMatrix: FloatArray): Int {
            // When flagged and no engine exists, an engine is built here and playback pauses.
            if (previewFilterPending && sdkManager.previewFilterEngine == null) {
                sdkManager.setupPreviewFilterEngine()
                sdkManager.previewFilterEngine.onSurfaceCreated()
                previewFilterPending = false
                pausePlayback()
            }
            val pos = shortVideoEditor.getCurrentPosition()
            // Locking on the activity pairs with onSurfaceDestroy, so the engine cannot be
            // destroyed between the null check and processFrame; for example, 1500 ms is passed as
            // 1500000000 ns.
            return synchronized(this@VideoEditActivity) {
                // Playback position is in ms, the filter engine takes ns.
                if (sdkManager.previewFilterEngine == null || saving || editorStatus != Playing) textureId
                else sdkManager.previewFilterEngine.processFrame(textureId, width, height, pos * 1000000L)
            }
        }

        override fun onSurfaceChanged(width: Int, height: Int) {
            if (refreshPreviewOnSurfaceChange) resetEditor()
            if (sdkManager.previewFilterEngine != null)
                sdkManager.previewFilterEngine.onSurfaceChanged(width, height)
        }

        override fun onSurfaceCreated() {
            sdkManager.setupPreviewFilterEngine()
            // Each surface creation builds a fresh engine and attaches the delegate to it before
            // initialising it.
            sdkManager.previewFilterEngine.setMediaEffectDelegate(mediaEffectDelegate)
            sdkManager.previewFilterEngine.onSurfaceCreated()
        }

        override fun onSurfaceDestroy() {
            synchronized(this@VideoEditActivity) { sdkManager.destroyPreviewFilterEngine() }
        }
    }

    /**
     * Built at construction and holds only the activity; the lateinit fields it reads are set in
     * onCreate, before any touch can arrive.
     */
    private val effectTouchListener: TuEffectListAdapter.OnEffectTouchListener = EffectTouchListener(this)
    private val mediaEffectDelegate = MediaEffectDelegate()
    /**
     * Shared by both editors; progress comes as a fraction and is shown as a percent, so 0.42
     * shows 42.
     */
    private val saveListener: PLVideoSaveListener = object : PLVideoSaveListener {
        override fun onProgressUpdate(progress: Float) {
            runOnUiThread { processingDialog.setProgress((100 * progress).toInt()) }
        }

        override fun onSaveVideoSuccess(videoUrl: String) {
            processingDialog.dismiss()
            val intent = Intent(context, VideoUploadActivity::class.java)
            intent.putExtra("videoPath", videoUrl)
            intent.putExtra("movieId", movieId)
            // The saved path goes to the upload screen, which is launched with the same request
            // code as the text screen.
            startActivityForResult(intent, REQUEST_EDITOR_RETURN)
        }

        override fun onSaveVideoFailed(errorCode: Int) {
            runOnUiThread {
                processingDialog.dismiss()
                ToastUtils.showErrorCode(this@VideoEditActivity, errorCode)
            }
        }

        override fun onSaveVideoCanceled() {
            processingDialog.dismiss()
        }
    }

    /**
     * Playback is paused whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops the scroll timer started in setupFrameList so that it no longer posts UI updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        scrollTimer.cancel()
        scrollTimerTask.cancel()
    }

    private fun showAudioMixPopup() {
        // The mix popup needs music; without it, a toast is shown instead.
        if (hasAudioMix) audioMixPopup.showPopupWindow() else ToastUtils.showToast(this, "请先选择音乐！")
    }

    /**
     * Sets up the dialog each time it is shown; only the right button finishes the activity, and
     * the left button only dismisses the dialog.
     */
    private fun showExitDialog() {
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

    /**
     * Rewinds the preview, strip and label to 0, pauses, and points the shared list at the effect
     * adapter, so the ivFilter and tvFilter buttons end up showing effects.
     */
    private fun resetPlayback() {
        shortVideoEditor.seekTo(0)
        binding.frameListView.scrollToTime(0)
        binding.tvDuration.text = "0.0s"
        pausePlayback()
        binding.recyclerView.adapter = effectListAdapter
    }

    /**
     * Popup anchored to ivCollect offering pick, trim and remove for the current music; each
     * choice closes the popup.
     */
    private fun showMusicPopup() {
        val popup = QuickPopupBuilder.with(context)
        popup.contentView(R.layout.popup_music)
        val options = QuickPopupConfig()
        options.gravity(21)
        options.withClick(R.id.tv_select_music, View.OnClickListener { openMusicSelect() }, true)
        options.withClick(R.id.tv_trim_music, View.OnClickListener { showAudioTrimPanel() }, true)
        options.withClick(R.id.tv_delete, View.OnClickListener { clearAudioMix() }, true)
        popup.config(options)
        popup.show(binding.ivCollect)
    }

    /**
     * Idle starts the editor with the preview filter listener and Paused resumes it; when the
     * state is already Playing, only the icon is set.
     */
    internal fun startPlayback() {
        when {
            editorStatus == Idle -> {
                shortVideoEditor.startPlayback(previewFilterListener)
                editorStatus = Playing
            }
            editorStatus == Paused -> {
                shortVideoEditor.resumePlayback()
                editorStatus = Playing
            }
        }
        binding.btnPlay.setImageResource(R.mipmap.btn_pause)
    }

    /**
     * The trim panel opens only when the music is longer than the video; for example, a 15000 ms
     * video with a 12000 ms track is refused.
     */
    private fun showAudioTrimPanel() {
        if (!hasAudioMix) {
            ToastUtils.showToast(this, "您未选择音乐！")
            return
        }
        if (videoDurationMs >= audioMixDuration) {
            ToastUtils.showToast(this, "音乐时间太短，无法剪辑！")
            return
        }
        binding.clAudio.visibility = View.VISIBLE
        binding.viewAudio.visibility = View.VISIBLE
    }

    /**
     * Turns the open selector of the selected overlay into a fixed range view, applies that range
     * to the preview editor and stores it at the overlay's index. On an overlay's first commit its
     * index equals the stored count, so its times are appended; later commits overwrite them. With
     * no selection it returns at once.
     */
    private fun commitSelectedTimeline() {
        val selected = currentTimelineView ?: return
        val rectView = binding.frameListView.createRangeView(selected.getTag(R.id.selector_view) as View)
        selected.setTag(R.id.rect_view, rectView)
        val timelineRange = binding.frameListView.getFrameRange(rectView)
        // For example, a range of 2000 to 5000 ms gives start 2000 and length 3000.
        shortVideoEditor.setViewTimeline(selected, timelineRange.start, timelineRange.end - timelineRange.start)
        val index = textViews.indexOf<View>(selected)
        if (index == startTimesMs.size) {
            startTimesMs.add(timelineRange.start)
            endTimesMs.add(timelineRange.end)
        } else {
            startTimesMs[index] = timelineRange.start
            endTimesMs[index] = timelineRange.end
        }
        currentTimelineView = null
    }

    private fun clearAudioMix() {
        shortVideoEditor.setAudioMixFile(null)
        hideShortVideoEditor.setAudioMixFile(null)
        // Only the files and the flag are cleared; the trim strip and the stored offset stay as
        // they are.
        hasAudioMix = false
    }

    /**
     * Removes the border from the selected overlay; its frame selector is left unchanged.
     */
    private fun clearTextSelection() {
        if (activeTextView != null) {
            activeTextView?.setBackgroundResource(0)
            activeTextView = null
        }
    }

    private fun setupAudioMixPopup() {
        audioMixPopup = VolumeMixPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.getContentHeight(context))
        audioMixPopup.setListener(object : VolumeMixPopup.VolumeListener {
            override fun onVolumeChanged(originVolume: Int, musicVolume: Int) {
                // Slider values are divided by 100 for both editors, so 80 becomes 0.8.
                shortVideoEditor.setAudioMixVolume(originVolume / 100F, musicVolume / 100F)
                hideShortVideoEditor.setAudioMixVolume(originVolume / 100F, musicVolume / 100F)
                silentAudio = originVolume == 0
            }
        })
    }

    /**
     * Lists the editor's built-in filters with an added entry named "None" at index 0.
     */
    private fun setupFilters() {
        filterAdapter = SingleTypeAdapter<FilterViewModel>(context, R.layout.item_filter)
        filterAdapter.setPresenter(FilterSelectListener())
        val viewModel = FilterViewModel()
        val enhancedFilters = shortVideoEditor.builtinFilterList
        filterList = viewModel.parseFromData(enhancedFilters.toList())
        val defaultFilter = PLBuiltinFilter()
        defaultFilter.name = "None"
        defaultFilter.assetFilePath = "filters/none/thumb.png"
        filterList.add(0, FilterViewModel().parseFromData(defaultFilter))
        filterAdapter.addAll(filterList)
    }

    private fun setupProcessingDialog() {
        processingDialog = ProcessingDialog(this)
        // Cancelling the dialog cancels saving on both editors.
        processingDialog.setOnCancelListener {
            shortVideoEditor.cancelSave()
            hideShortVideoEditor.cancelSave()
        }
    }

    private fun setupPreviewClick() {
        // Tapping the preview deselects the overlay and commits its pending range.
        binding.previewSurface.setOnClickListener {
            clearTextSelection()
            commitSelectedTimeline()
        }
    }

    /**
     * After 50 ms, and then every 50 ms, posts to the UI thread and, while playing, scrolls the
     * strip and updates the label; for example, 3260 ms shows 3.3s.
     */
    private fun startScrollTimer() {
        scrollTimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (editorStatus == Playing) {
                        val position = shortVideoEditor.currentPosition
                        binding.frameListView.scrollToTime(position.toLong())
                        binding.tvDuration.text = String.format(Locale.CHINA, "%.1f", position.toFloat() / 1000) + "s"
                    }
                }
            }
        }
        scrollTimer = Timer()
        scrollTimer.schedule(scrollTimerTask, 50, 50)
    }

    private fun setupSdk() {
        // The effect adapter is built before sdkManager exists; sdkManager is used only once an
        // effect touch or a frame arrives.
        setupEffectAdapter()
        sdkManager = TuSDKManager(baseContext)
    }

    /**
     * Pauses the editor whatever the state and marks it Paused, so the next startPlayback resumes
     * rather than restarts.
     */
    internal fun pausePlayback() {
        shortVideoEditor.pausePlayback()
        editorStatus = Paused
        binding.btnPlay.setImageResource(R.mipmap.btn_play)
    }

    private fun setupEffectAdapter() {
        // The bar spans the whole video from time 0.
        binding.effectProgressBar.setTotalTime(this, videoDurationMs)
        binding.effectProgressBar.setFirstPointTime(0)
        effectListAdapter = TuEffectListAdapter(this)
        effectListAdapter.setEffectOnTouchListener(effectTouchListener)
    }

    /**
     * Clears every effect section and the SDK's effects, rewinds to 0, clears audioMixPaused so
     * holds apply effects again, and pauses.
     */
    internal fun resetEditor() {
        binding.effectProgressBar.clearSections()
        sdkManager.reset()
        shortVideoEditor.seekTo(0)
        binding.frameListView.scrollToTime(0)
        binding.tvDuration.text = "0.0s"
        audioMixPaused = false
        pausePlayback()
    }

    /**
     * Sets saving first so preview frames go unfiltered, commits any open range, then re-adds each
     * hidden overlay with its stored range before the hidden editor saves. Hidden overlay i takes
     * its times from index i of the time lists.
     */
    private fun saveVideo() {
        saving = true
        commitSelectedTimeline()
        processingDialog.show()
        for (i in hiddenTextViews.indices) {
            hideShortVideoEditor.removeTextView(hiddenTextViews[i])
            hideShortVideoEditor.addTextView(hiddenTextViews[i])
            hideShortVideoEditor.setViewTimeline(hiddenTextViews[i], startTimesMs[i], endTimesMs[i] - startTimesMs[i])
        }
        hideShortVideoEditor.save(saveFilterListener)
        clearTextSelection()
    }

    private fun openMusicSelect() {
        startActivityForResult(Intent(context, SelectMusicActivity::class.java), REQUEST_MUSIC_SELECT)
    }

    /**
     * Both editors share one setting object with the same source and destination and no looping.
     * Only the preview editor reports completion, and the hidden one is used only to save.
     */
    private fun setupEditors(sourcePath: String) {
        val settings = PLVideoEditSetting()
        settings.sourceFilepath = sourcePath
        settings.destFilepath = StoragePaths.DEST_FILE_PATH
        shortVideoEditor = PLShortVideoEditor(binding.previewSurface)
        shortVideoEditor.setVideoEditSetting(settings)
        shortVideoEditor.setPlaybackLoop(false)
        shortVideoEditor.setVideoPlayerListener(object : PLVideoPlayerListener {
            override fun onCompletion() {
                // Marks completion so the next effect hold rewinds instead of applying an effect.
                audioMixPaused = true
                pausePlayback()
            }
        })
        shortVideoEditor.setVideoSaveListener(saveListener)
        hideShortVideoEditor = PLShortVideoEditor(binding.glSurfaceView)
        hideShortVideoEditor.setVideoEditSetting(settings)
        hideShortVideoEditor.setPlaybackLoop(false)
        hideShortVideoEditor.setVideoSaveListener(saveListener)
        // Video length comes from the preview editor.
        videoDurationMs = shortVideoEditor.durationMs
    }

    private fun setupFrameList(sourcePath: String) {
        binding.frameListView.setShowFrameIntervalMs(1000)
        // One frame per second, each a sixth of the width left after the status bar and 150 dp;
        // for example, (1080 - 72 - 450) / 6 gives 93 px.
        binding.frameListView.setFrameWidth((screenWidth - BarUtils.getStatusBarHeight(context) - DensityUtils.dp2px(context, 150f)) / 6)
        binding.frameListView.setFrameHeight(DensityUtils.dp2px(context, 60f))
        binding.frameListView.setVideoPath(sourcePath)
        // Scrolling the strip pauses playback and seeks to the chosen time.
        binding.frameListView.setOnVideoFrameScrollListener(object : FrameListView.OnFrameScrollListener {
            override fun onTimeChanged(timeMs: Long) {
                if (editorStatus == Playing) pausePlayback()
                binding.tvDuration.text = String.format(Locale.CHINA, "%.1f", timeMs.toFloat() / 1000) + "s"
                shortVideoEditor.seekTo(timeMs.toInt())
            }
        })
        // scrollTimer is created here, and onDestroy cancels it.
        startScrollTimer()
    }

    /**
     * Commits any open range, then builds two copies of the template: a visible one added to the
     * preview editor with a selector and touch handling, and an invisible one kept for the hidden
     * editor at save time. Both are appended at the same index in their lists. Both copies are
     * centred less 45 dp, and the hidden copy sits 100 dp lower than the visible one.
     */
    private fun addTextOverlay(view: StrokedTextView) {
        commitSelectedTimeline()
        val mainView = StrokedTextView(this)
        mainView.text = view.text
        mainView.textSize = 18f
        mainView.typeface = view.typeface
        mainView.setTextColor(view.textColors)
        mainView.alpha = view.alpha
        val hiddenView = StrokedTextView(this)
        hiddenView.text = view.text
        hiddenView.textSize = 18f
        hiddenView.typeface = view.typeface
        hiddenView.setTextColor(view.textColors)
        hiddenView.alpha = view.alpha
        hiddenView.visibility = View.INVISIBLE
        hiddenView.translationX = hiddenView.translationX + (screenWidth - BarUtils.getStatusBarHeight(context)) / 2 - DensityUtils.dp2px(context, 45f)
        hiddenView.translationY = hiddenView.translationY + DensityUtils.dp2px(context, 330f)
        shortVideoEditor.addTextView(mainView)
        textViews.add(mainView)
        hiddenTextViews.add(hiddenView)
        attachSelector(mainView)
        selectTextView(mainView)
        mainView.setOnTouchListener(TextTouchListener(mainView))
        mainView.translationX = mainView.translationX + (screenWidth - BarUtils.getStatusBarHeight(context)) / 2 - DensityUtils.dp2px(context, 45f)
        mainView.translationY = mainView.translationY + DensityUtils.dp2px(context, 230f)
        ToastUtils.showToast(this, "双击移除。")
    }

    /**
     * Each overlay keeps its frame selector in a view tag, and its committed range view later goes
     * under rect_view.
     */
    private fun attachSelector(view: View) {
        val selector = binding.frameListView.addFrameSelector()
        view.setTag(R.id.selector_view, selector)
    }

    /**
     * Selects an overlay for range editing. If it already has a committed range view, the selector
     * is realigned to it, the range view is removed, and both editors show the overlay over the
     * whole video until the next commit.
     */
    private fun selectTextView(view: PLTextView) {
        clearTextSelection()
        activeTextView = view
        view.setBackgroundResource(R.drawable.border_text_view)
        currentTimelineView = view
        val selectorView = view.getTag(R.id.selector_view) as FrameSelectorView
        selectorView.visibility = View.VISIBLE
        val rect = view.getTag(R.id.rect_view) as? View
        rect?.let {
            binding.frameListView.alignSelector(selectorView, rect)
            binding.frameListView.removeFrameView(rect)
            shortVideoEditor.setViewTimeline(currentTimelineView, 0, shortVideoEditor.durationMs)
            hideShortVideoEditor.setViewTimeline(currentTimelineView, 0, shortVideoEditor.durationMs)
        }
        pausePlayback()
    }

    /**
     * Routes touches on an overlay: a double tap removes it, a single tap opens the text screen
     * with its text, and touch-down commits another overlay's range and selects this one.
     */
    private inner class TextTouchListener(private val targetView: View) : View.OnTouchListener {
        private var handled = false
        private var gestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (targetView is PLTextView) {
                    shortVideoEditor.removeTextView(targetView)
                    // Removes the same index from all four parallel lists; an overlay whose range
                    // was never committed has no time entries yet.
                    val index = textViews.indexOf(targetView)
                    // The hidden copy is found by the same index as the preview view.
                    hideShortVideoEditor.removeTextView(hiddenTextViews[index])
                    hiddenTextViews.removeAt(index)
                    textViews.removeAt(index)
                    if (index < startTimesMs.size) {
                        startTimesMs.removeAt(index)
                        endTimesMs.removeAt(index)
                    }
                    if (activeTextView != null) activeTextView = null
                }
                // Frame strip views tied to the overlay are removed as well, and any open
                // selection is dropped.
                val rect = targetView.getTag(R.id.rect_view) as? View
                rect?.let { binding.frameListView.removeFrameView(it) }
                val selector = targetView.getTag(R.id.selector_view) as? FrameSelectorView
                selector?.let { binding.frameListView.removeFrameSelector(it) }
                currentTimelineView = null
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (handled) return true
                if (targetView is PLTextView) {
                    val intent = Intent(context, VideoTextActivity::class.java)
                    intent.putExtra("editText", targetView.getText().toString())
                    startActivityForResult(intent, REQUEST_EDIT_TEXT)
                }
                return true
            }
        }
        private val gestureDetector = GestureDetector(this@VideoEditActivity, gestureListener)

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // When the detector consumes an event, handling ends here; otherwise a press switches
            // the selection.
            if (gestureDetector.onTouchEvent(event)) return true
            when {
                event.action == MotionEvent.ACTION_DOWN -> {
                    // Committing first keeps the previous overlay's range before this one takes
                    // the selection.
                    if (currentTimelineView != view) commitSelectedTimeline()
                    if (view is PLTextView) selectTextView(view)
                }
            }
            return true
        }
    }

    inner class FilterSelectListener : BaseViewAdapter.Presenter {
        /**
         * Sets the chosen built-in filter on both editors so preview and output match, then
         * resumes playback.
         */
        fun onItemClick(model: FilterViewModel) {
            selectedFilterName = model.name
            shortVideoEditor.setBuiltinFilter(selectedFilterName)
            hideShortVideoEditor.setBuiltinFilter(selectedFilterName)
            startPlayback()
        }
    }
}
