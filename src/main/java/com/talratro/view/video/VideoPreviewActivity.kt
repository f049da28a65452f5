/*
 * Plays one video from a path passed in the launching intent, with an optional title and a close
 * icon that finishes the screen. onCreate reads the extras, stores a screen width chosen by
 * orientation in displayMode, then calls initPlayer. initPlayer attaches the media controller and
 * hides it once the first frame renders. Each time the video size is reported, it resizes the view
 * so the video fits the available area. onPause pauses playback and onStop stops it.
 */
package com.talratro.view.video

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.talratro.PlayerOptions
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.VideoPlayerBinding
import com.pili.pldroid.player.PLOnInfoListener
import com.pili.pldroid.player.PLOnVideoSizeChangedListener
import com.pili.pldroid.player.widget.PLVideoView
import com.utils.ScreenUtils

/**
 * 视频预览
 *
 */

class VideoPreviewActivity : BaseActivity() {
    private lateinit var binding: VideoPlayerBinding
    private lateinit var videoPath: String
    private var previewTitle:String?=null
    /**
     * Despite its name this holds a width from ScreenUtils, picked by orientation in onCreate; it
     * must be set before initPlayer reads it.
     */
    private var displayMode = 0

    private fun initPlayer() {
        // Both bounds are read once here and captured by the size listener below, so they keep
        // these values for the life of the player.
        val contentWidth = displayMode - ScreenUtils.getWidthOffset(context)
        val contentHeight = ScreenUtils.getScreenHeight(context)

        binding.videoTextureView.setMediaController(binding.mediaController)
        binding.videoTextureView.setAVOptions(PlayerOptions.createPlayerOptions())
        binding.videoTextureView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT)
        binding.videoTextureView.setLooping(false)
        binding.videoTextureView.setOnInfoListener(object : PLOnInfoListener {
            override fun onInfo(what: Int, extra: Int) {
                when (what) {
                    PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START -> binding.mediaController.hide()//当视频显示第一帧时隐藏进度bar
                }
            }
        })
        binding.videoTextureView.setOnVideoSizeChangedListener(object :
            PLOnVideoSizeChangedListener {
            override fun onVideoSizeChanged(width: Int, height: Int) {
                // A zero size is skipped; with both zero the larger ratio would be 0 and the
                // division would give NaN.
                if (width != 0 && height != 0) {
                    val widthRatio = width.toFloat() / contentWidth
                    val heightRatio = height.toFloat() / contentHeight
                    // Dividing by the larger ratio makes both sides fit, scaling down or up, e.g.
                    // video 1280x720 in 640x1000 gives ratios 2.0 and 0.72, so the view becomes
                    // 640x360.
                    val max = widthRatio.coerceAtLeast(heightRatio)
                    val displayWidth = Math.ceil((width.toFloat() / max).toDouble()).toInt()
                    val displayHeight = Math.ceil((height.toFloat() / max).toDouble()).toInt()
                    val layoutParams = FrameLayout.LayoutParams(displayWidth, displayHeight)
                    layoutParams.gravity = Gravity.CENTER
                    binding.videoTextureView.layoutParams = layoutParams
                }
            }
        })
        binding.videoTextureView.setVideoPath(videoPath)
        binding.videoTextureView.start()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview)
        binding.iconView.setOnClickListener {
            finish()
        }
        // The "videoPath" extra is required: the !! throws if it is missing.
        videoPath = intent.getStringExtra("videoPath")!!
        // The key must match the one the caller puts, spelled exactly as here.
        previewTitle = intent.getStringExtra("preveTitle")
        if (!TextUtils.isEmpty(previewTitle)){
            binding.tvContent.text = previewTitle
        }
        // Square uses the portrait width; any other value falls back to the landscape width.
        when (ScreenUtils.getOrientation()) {
            Configuration.ORIENTATION_LANDSCAPE ->displayMode =ScreenUtils.getLandscapeWidth(context)
            Configuration.ORIENTATION_PORTRAIT ->displayMode =ScreenUtils.getPortraitWidth(context)
            Configuration.ORIENTATION_SQUARE -> displayMode =ScreenUtils.getPortraitWidth(context)
            else -> displayMode =ScreenUtils.getLandscapeWidth(context)

        }
        // Must run after displayMode is set, since contentWidth is derived from it.
        initPlayer()
    }

    override fun onPause() {
        super.onPause()
        binding.videoTextureView.pause()
    }

    override fun onStop() {
        super.onStop()
        binding.videoTextureView.stopPlayback()
    }
}
