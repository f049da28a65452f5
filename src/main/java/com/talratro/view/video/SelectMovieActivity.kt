/*
 * Lists the movie files in the movie directory that have a matching database record, shows them in
 * a two-column grid, and plays the tapped one in an embedded player. onCreate sets up the click
 * handlers and the adapter first. It then runs the storage-permission step, which leads to
 * initMovieList filling the adapter, and finally configures the player. Tapping an item stores it
 * in currentMovie, which the duration-text click later reads to open the trim screen. The tap also
 * installs a listener that resizes the video view to fit its frame. onDestroy stops playback and
 * disposes any pending permission subscription.
 */
package com.talratro.view.video

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.Navigator
import com.talratro.PlayerOptions
import com.talratro.R
import com.talratro.ValueHolder
import com.talratro.base.BaseActivity
import com.talratro.callback.MovieListener
import com.talratro.StoragePaths
import com.talratro.databinding.MoviePlayerBinding
import com.talratro.model.MovieViewModel
import com.talratro.view.widget.GridSpacingItemDecoration
import com.talratro.view.widget.lastClickTime
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.pili.pldroid.player.PLOnInfoListener
import com.pili.pldroid.player.PLOnVideoSizeChangedListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.DensityUtils
import com.utils.FileUtils
import com.utils.PermissionUtils
import com.utils.ToastUtils
import com.vicpin.krealmextensions.queryFirst
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.io.File

class SelectMovieActivity : BaseActivity() {

    /**
     * Kept so onDestroy can dispose the permission request if the activity ends before a result
     * arrives.
     */
    private var permissionDisposable: Disposable? = null
    private lateinit var binding: MoviePlayerBinding
    private lateinit var rxPermissions: RxPermissions
    private lateinit var movieList: ArrayList<MovieViewModel>
    private lateinit var adapter: SingleTypeAdapter<MovieViewModel>
    /**
     * Stays null until a grid item is tapped; while null, the duration-text click does nothing.
     */
    private var currentMovie: MovieViewModel? = null

    /**
     * Rebuilds movieList from scratch, then switches between the empty-state views and the grid.
     * When the directory listing is null, it shows the empty state with a count of 0 and returns
     * without touching the adapter.
     */
    private fun initMovieList() {
        movieList = arrayListOf()
        val list: MutableList<File>? = FileUtils.listFiles(StoragePaths.getMovieDir(), false)
        if (list == null) {
            binding.tvCache.visibility = View.VISIBLE
            binding.btnDiscover.visibility = View.VISIBLE
            binding.rvMovie.visibility = View.GONE
            binding.tvCacheCount.visibility = View.GONE
            binding.tvCacheCount.text = getString(R.string.cache_count, movieList.size)
            return
        }

        list.removeAll {
            TextUtils.isEmpty(FileUtils.getFileName(it))
        }

        for (file: File in list) {
            // Each file is matched to a stored record whose localUrl equals the file path exactly.
            // Files without a record are skipped, so the count can be lower than the number of
            // files on disk.
            val model: MovieViewModel? = MovieViewModel().queryFirst {
                this.equalTo("localUrl", file.path)
            }

            if (model != null) {
                movieList.add(model)
            }
        }

        // The empty state appears both when the listing is null (above) and when no file matched a
        // record.
        if (movieList.size == 0) {
            binding.tvCache.visibility = View.VISIBLE
            binding.btnDiscover.visibility = View.VISIBLE
            binding.rvMovie.visibility = View.GONE
            binding.tvCacheCount.visibility = View.GONE
        } else {
            binding.tvCache.visibility = View.GONE
            binding.btnDiscover.visibility = View.GONE
            binding.rvMovie.visibility = View.VISIBLE
            binding.tvCacheCount.visibility = View.VISIBLE
        }
        binding.tvCacheCount.text = getString(R.string.cache_count, movieList.size)
        // Depends on onCreate creating the adapter before requestStoragePermission can reach this
        // call.
        adapter.addAll(movieList)
    }

    /**
     * Hides the controller once the first video frame renders, so it does not stay over the
     * picture.
     */
    private fun initVideoPlayer() {
        binding.videoTextureView.setMediaController(binding.mediaController)
        binding.videoTextureView.setAVOptions(PlayerOptions.createPlayerOptions())
        binding.videoTextureView.setDisplayAspectRatio(2)
        binding.videoTextureView.isLooping = false
        binding.videoTextureView.setOnInfoListener(object: PLOnInfoListener {
            override fun onInfo(what: Int, extra: Int) {
                if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                    binding.mediaController.hide()
                }
            }
        })
    }

    /**
     * When hasStoragePermission returns true, both storage permissions are requested and the list
     * is built only on a grant; otherwise initMovieList runs straight away.
     */
    private fun requestStoragePermission() {
        if (PermissionUtils.hasStoragePermission()) {
            permissionDisposable =
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(object : Consumer<Boolean?> {
                                override fun accept(granted: Boolean?) {
                                    if (granted!!) {
                                        initMovieList()
                                    } else {
                                        // On denial, a toast is shown and the activity stays open
                                        // if the system would still show a rationale for either
                                        // permission; otherwise the activity finishes.
                                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            ToastUtils.showToast(context, "已拒绝存储卡权限")
                                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                            ToastUtils.showToast(context, "已拒绝存储卡权限")
                                        } else {
                                            // Denied without rationale: the user has to enable it in the system settings.
                                            ToastUtils.showToast(context, "获取权限失败，需去系统设置中打开")
                                            finish()
                                        }

                                    }
                                }
                            })
        } else {
            initMovieList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_movie)
        rxPermissions = RxPermissions(this)

        binding.playButton.setOnClickListener {
            finish()
        }

        // Consumes clicks without any action.
        binding.dateText.setOnClickListener {

        }

        adapter = SingleTypeAdapter(context, R.layout.item_select_movie)
        adapter.setPresenter(object : MovieListener {
            override fun onMovieClick(movie: MovieViewModel) {
                currentMovie = movie
                binding.movieViewModel = movie

                // The frame size is read at tap time, after layout, and captured by the size
                // listener below.
                val viewWidth: Int = binding.plFrameLayout.width
                val viewHeight: Int = binding.plFrameLayout.height

                binding.videoTextureView.setOnVideoSizeChangedListener(object : PLOnVideoSizeChangedListener {
                    override fun onVideoSizeChanged(width: Int, height: Int) {
                        // A zero dimension would give a zero or meaningless scale, so such
                        // callbacks are ignored.
                        if (width == 0 || height == 0) {
                            return
                        }
                        var ratioW: Float = width.toFloat() / viewWidth
                        var ratioH: Float = height.toFloat() / viewHeight
                        // Uses the larger ratio so both sides fit inside the frame. For a 1080x600
                        // frame and a 1920x1080 video, the ratios are 1.78 and 1.8, so the scale
                        // is 1.8 and the view becomes a centered 1067x600.
                        val scale: Float = maxOf(ratioW, ratioH)

                        val realWidth: Int = Math.ceil((width / scale).toDouble()).toInt()
                        val realHeight: Int = Math.ceil((height / scale).toDouble()).toInt()

                        val layoutParam: FrameLayout.LayoutParams =
                                FrameLayout.LayoutParams(realWidth, realHeight)
                        layoutParam.gravity = Gravity.CENTER
                        binding.videoTextureView.layoutParams = layoutParam
                    }
                })

                playVideo(movie.movieUrl)
            }
        })

        binding.rvMovie.layoutManager = GridLayoutManager(context, 2)
        binding.rvMovie.addItemDecoration(
                GridSpacingItemDecoration(2, DensityUtils.dp2px(context, 7.5f)))
        binding.rvMovie.adapter = adapter

        val durationView = binding.durationText
        durationView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime: Long = System.currentTimeMillis()
                // Clicks within 1000 ms of the last accepted click on this view are dropped unless
                // the view is Checkable.
                if (currentTime - v.lastClickTime > 1000 || v is Checkable) {
                    v.lastClickTime = currentTime
                    val movie: MovieViewModel = currentMovie ?: return
                    // localUrl and movieId are asserted non-null, so a record missing either one
                    // throws here; playback is paused after the trim screen is launched.
                    Navigator.openVideoTrim(context,
                            movie.localUrl!!,
                            movie.movieId!!)
                    binding.videoTextureView.pause()
                }
            }
        })

        binding.btnDiscover.setOnClickListener {
            // Posts ValueHolder(1) on the default EventBus before closing.
            EventBus.getDefault().post(ValueHolder(1))
            finish()
        }

        binding.bottomView.setOnClickListener {
            Navigator.openSearch(context)
        }

        requestStoragePermission()
        initVideoPlayer()
    }

    /**
     * Playback is stopped before super.onDestroy. The permission subscription is disposed
     * afterwards, so a late result is no longer delivered to initMovieList.
     */
    override fun onDestroy() {
        binding.videoTextureView.stopPlayback()
        super.onDestroy()
        if (permissionDisposable != null && !permissionDisposable!!.isDisposed) {
            permissionDisposable!!.dispose()
        }
    }

    /**
     * Each tap replaces the current source and starts playback immediately.
     */
    private fun playVideo(url: String) {
        binding.videoTextureView.setVideoPath(url)
        binding.videoTextureView.start()
    }
}
