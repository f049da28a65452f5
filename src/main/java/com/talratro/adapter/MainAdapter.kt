/*
 * Keeps the prevue view models and inflates item_main_video for each, binding the model and the
 * shared presenter. Each ViewHolder records its video url and whether that path has already been
 * handed to its player. playCurrentVideo, pauseCurrentVideo and stopCurrentPlayback act only on
 * the holder last passed to setCurrentViewHolder and do nothing before that. A row that leaves the
 * window, or a stop, clears the path flag, so the next play loads the url again.
 */
package com.talratro.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pili.pldroid.player.widget.PLVideoTextureView
import com.talratro.BR
import com.talratro.PlayerOptions
import com.talratro.R
import com.talratro.databinding.PrevueBindingBase
import com.talratro.model.PrevueViewModel
import com.utils.ScreenUtils

/**
 * The home feed: one full-screen prevue per row. Only the current row plays; the host picks it
 * with setCurrentViewHolder and starts, pauses and stops it.
 */
class MainAdapter(context: Context, spanCount: Int) : RecyclerView.Adapter<MainAdapter.ViewHolder>() {
    private val items = ArrayList<PrevueViewModel>()
    private val inflater = LayoutInflater.from(context)
    /**
     * Used only to fit the video in a row: the screen width less an offset, by the full screen
     * height.
     */
    private val viewWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.getWidthOffset(context)
    private val viewHeight = ScreenUtils.getScreenHeight(context)
    /**
     * Rows bound before setPresenter keep a null presenter until they are bound again.
     */
    private var presenter: PrevuePresenter? = null
    private var currentViewHolder: ViewHolder? = null

    fun setPresenter(presenter: PrevuePresenter) {
        this.presenter = presenter
    }

    fun setCurrentViewHolder(viewHolder: ViewHolder) {
        this.currentViewHolder = viewHolder
    }

    fun addItems(viewModels: List<PrevueViewModel>) {
        // Existing rows keep their positions: with 10 rows, adding 5 notifies an insert of 5 at
        // index 10.
        val start = items.size
        items.addAll(viewModels)
        notifyItemRangeInserted(start, viewModels.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Starts the current row unless it is already playing.
     */
    fun playCurrentVideo() {
        val holder = currentViewHolder ?: return
        if (!holder.binding.videoTextureView.isPlaying) {
            // The path is given only once per binding, so resuming after a pause continues where
            // it stopped instead of reloading.
            if (!holder.videoPathSet) {
                holder.binding.videoTextureView.setVideoPath(holder.videoUrl)
                holder.videoPathSet = true
            }
            holder.binding.videoTextureView.start()
            holder.binding.ivPlay.visibility = View.GONE
        }
    }

    fun pauseCurrentVideo() {
        currentViewHolder?.binding?.videoTextureView?.pause()
    }

    fun stopCurrentPlayback() {
        currentViewHolder?.binding?.videoTextureView?.stopPlayback()
        // With the flag cleared, the next playCurrentVideo hands the url to the player again
        // before starting.
        currentViewHolder?.videoPathSet = false
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_main_video, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.presenter, presenter)
        holder.videoUrl = item.url
        // A recycled holder may have played another url, so the flag is reset to make the next
        // play load this row's url.
        holder.videoPathSet = false
        // The host finds the row to play by this tag.
        holder.binding.root.tag = position
        // Applies the variables at once so the row shows its model before it is drawn, not on a
        // later frame.
        holder.binding.executePendingBindings()
    }

    /**
     * A row that leaves the screen stops playing.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.binding.videoTextureView.stopPlayback()
        // Cleared for the same reason as in stopCurrentPlayback, so returning to this row reloads
        // its url.
        holder.videoPathSet = false
    }

    inner class ViewHolder(val binding: PrevueBindingBase) : RecyclerView.ViewHolder(binding.root) {
        var videoUrl: String? = null
        var videoPathSet = false

        init {
            // Fits the video inside the row, centred.
            binding.videoTextureView.setOnVideoSizeChangedListener { width, height ->
                if (width != 0 && height != 0) {
                    // The larger ratio is taken so neither side overflows: a 1920x1080 video in a
                    // 1080x2340 row gives ratios 1.78 and 0.46, scale 1.78, and a 1080x608 view.
                    // Zero sizes are skipped to avoid dividing by zero.
                    val scale = (width.toFloat() / viewWidth).coerceAtLeast(height.toFloat() / viewHeight)
                    val layoutParams = FrameLayout.LayoutParams(Math.ceil((width / scale).toDouble()).toInt(),
                        Math.ceil((height / scale).toDouble()).toInt())
                    layoutParams.gravity = Gravity.CENTER
                    binding.videoTextureView.layoutParams = layoutParams
                }
            }
            // Player options, aspect ratio and looping are set once per holder, since a holder is
            // reused for other rows.
            binding.videoTextureView.setAVOptions(PlayerOptions.createPlayerOptions())
            binding.videoTextureView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT)
            binding.videoTextureView.setLooping(true)
            // A tap pauses or resumes; the play icon shows while paused.
            binding.viewLeft.setOnClickListener {
                if (binding.videoTextureView.isPlaying) {
                    binding.videoTextureView.pause()
                    binding.ivPlay.visibility = View.VISIBLE
                } else {
                    binding.videoTextureView.start()
                    binding.ivPlay.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The actions of a feed row, wired through the item layout's presenter variable.
     */
    interface PrevuePresenter {
        fun onUserClick(prevueViewModel: PrevueViewModel)
        fun onComment(model: PrevueViewModel)
        fun onAttention(model: PrevueViewModel)
        fun onShare(model: PrevueViewModel)
        fun onPlay(model: PrevueViewModel)
        fun onPraise(model: PrevueViewModel)
    }
}
