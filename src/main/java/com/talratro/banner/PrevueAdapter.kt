/*
 * Shows video items as pages, each with its own PLVideoTextureView, and tracks the current holder
 * so outside callers can play, pause or stop it. Attaching a holder to the window makes it
 * current, and playCurrentVideo sets the video path only when the current holder differs from
 * preparedViewHolder, so resuming the same page skips reloading its source. Detaching stops that
 * holder's playback and forgets it as prepared if it was. setPresenter has to run before the first
 * bind, because onBindViewHolder reads the lateinit presenter.
 */
package com.talratro.banner

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.talratro.BR
import com.talratro.PlayerOptions
import com.talratro.R
import com.talratro.databinding.PrevueBindingBase
import com.talratro.model.PrevueViewModel
import com.pili.pldroid.player.widget.PLVideoTextureView
import com.utils.ScreenUtils

class PrevueAdapter(mContext: Context, width: Int) : RecyclerView.Adapter<PrevueAdapter.PrevueViewHolder>() {
    private val items = ArrayList<PrevueViewModel>()
    private val inflater: LayoutInflater
    private val viewWidth: Int
    private val viewHeight: Int
    private lateinit var presenter: PrevuePresenter
    private var currentViewHolder: PrevueViewHolder? = null
    /**
     * Holder whose view last had its path set by playCurrentVideo; it is cleared whenever that
     * playback is stopped, so the path is set again on the next play.
     */
    private var preparedViewHolder: PrevueViewHolder? = null

    init {
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The width after the ScreenUtils offset and the screen height form the box that each
        // video is scaled to fit inside.
        viewWidth = width - ScreenUtils.getWidthOffset(mContext)
        viewHeight = ScreenUtils.getScreenHeight(mContext)
    }

    fun setPresenter(presenter: PrevuePresenter) {
        this.presenter = presenter
    }

    private fun getPresenter(): PrevuePresenter {
        return presenter
    }

    fun setCurrentViewHolder(viewHolder: PrevueViewHolder) {
        this.currentViewHolder = viewHolder
    }

    fun stopCurrentPlayback() {
        if (currentViewHolder != null) {
            // Clearing the prepared holder makes the next playCurrentVideo call setVideoPath again
            // before start.
            currentViewHolder?.binding!!.videoTextureView.stopPlayback()
            preparedViewHolder = null
        }
    }

    override fun getItemCount(): Int = items.size

    fun addItems(viewModels: List<PrevueViewModel>) {
        this.items.addAll(viewModels)
        notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow(holder: PrevueViewHolder) {
        holder.binding.videoTextureView.stopPlayback()
        if (holder === preparedViewHolder) {
            preparedViewHolder = null
        }
    }

    override fun onViewAttachedToWindow(holder: PrevueViewHolder) {
        currentViewHolder = holder
        // Attaching only makes the holder current and hides the play icon; playback starts only
        // when playCurrentVideo is called.
        holder.binding.ivPlay.visibility = View.GONE
    }

    fun playCurrentVideo() {
        if (currentViewHolder != null) {
            // Does nothing if the current view is already playing, so repeated calls neither
            // restart nor reload it.
            if (!currentViewHolder?.binding!!.videoTextureView.isPlaying) {
                if (currentViewHolder !== preparedViewHolder) {
                    currentViewHolder?.binding!!.videoTextureView.setVideoPath(currentViewHolder!!.getVideoUrl())
                    preparedViewHolder = currentViewHolder
                }
                currentViewHolder?.binding!!.videoTextureView.start()
                currentViewHolder?.binding!!.ivPlay.visibility = View.GONE
            }
        }
    }

    fun pauseCurrentVideo() {
        if (currentViewHolder != null) {
            currentViewHolder?.binding!!.videoTextureView.pause()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrevueViewHolder {
        return PrevueViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_main_video, parent, false))
    }

    override fun onBindViewHolder(holder: PrevueViewHolder, position: Int) {
        val item = items[position]
        // generated data binding variable ids
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, getPresenter())
        holder.setVideoUrl(item.url)
        holder.bindCover(item.url)
        val view = holder.binding.root
        view.tag = position

        // Looping is set on every bind, because holders are reused across positions.
        holder.binding.videoTextureView.setLooping(true)
        holder.binding.executePendingBindings()
    }

    inner class PrevueViewHolder(val binding: PrevueBindingBase) : RecyclerView.ViewHolder(binding.root) {

        private var videoUrl: String? = null

        init {
            binding.videoTextureView.setOnVideoSizeChangedListener({ width, height ->
                if (width != 0 && height != 0) {
                    val w = width.toFloat()
                    val vw = viewWidth.toFloat()
                    val h = height.toFloat()
                    val vh = viewHeight.toFloat()
                    // The larger ratio fits the video inside the box while keeping its aspect
                    // ratio. Example: 1080x1920 video in a 1000x2000 box gives ratios 1.08 and
                    // 0.96, so scale is 1.08 and the view becomes 1000x1778, centred.
                    val scale = (w / vw).coerceAtLeast(h / vh)
                    var newWidth = Math.ceil((w / scale).toDouble()).toInt()
                    var newHeight = Math.ceil((h / scale).toDouble()).toInt()
                    val layoutParams = FrameLayout.LayoutParams(newWidth, newHeight)
                    layoutParams.gravity = Gravity.CENTER
                    binding.videoTextureView.setLayoutParams(layoutParams)
                }
            })
            binding.videoTextureView.setAVOptions(PlayerOptions.createPlayerOptions())
            binding.videoTextureView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT)
            binding.videoTextureView.setOnInfoListener { _, _ -> }
            // Tapping toggles this holder's own view between play and pause and shows ivPlay while
            // paused; it changes neither currentViewHolder nor preparedViewHolder.
            binding.viewLeft.setOnClickListener({
                if (binding.videoTextureView.isPlaying) {
                    binding.videoTextureView.pause()
                    binding.ivPlay.visibility = View.VISIBLE
                } else {
                    binding.videoTextureView.start()
                    binding.ivPlay.visibility = View.GONE
                }
            })
        }

        fun getVideoUrl(): String? = videoUrl

        fun setVideoUrl(videoUrl: String?) {
            this.videoUrl = videoUrl
        }

        fun bindCover(url: String?) {
        }

    }

    interface PrevuePresenter {

    }
}
