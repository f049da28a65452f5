/*
 * Shows a two-column grid of music tracks, lets the user preview a track, toggle whether it is
 * collected, and download a tapped track before moving on to video trimming. onCreate wires the
 * two tab titles to two list requests, and both list callbacks fill the adapter and musicList with
 * the same model objects. Tapping an item checks storage permission, then downloadMusic sets
 * musicPath and enqueues the download, and DownloadListener.completed reads musicPath. When the
 * download finishes, the path is either returned to a caller as result 1001 or passed in a
 * VideoTrimModel to VideoTrimNewActivity. One MediaPlayer field is shared by the preview logic and
 * the lifecycle methods, and it is released on destroy and after a download.
 */
package com.talratro.view.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.R
import com.talratro.StoragePaths
import com.talratro.base.BaseActivity
import com.talratro.databinding.SearchBinding2
import com.talratro.model.MusicViewModel
import com.talratro.model.VideoTrimModel
import com.talratro.error.ApiErrorObserver
import com.talratro.mvp.film.presenter.MovieTypeRequest
import com.talratro.mvp.film.presenter.MusicPageRequest
import com.talratro.mvp.film.presenter.MusicSearchRequest
import com.talratro.network.result.MusicListResult
import com.talratro.view.widget.MessageDialog
import com.github.markzhai.recyclerview.BaseViewAdapter
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.FileUtils
import com.utils.PermissionUtils
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import base.network.bean.result.CommonResult

class SelectMusicActivity : BaseActivity() {
    /**
     * Holds the same model objects as the adapter, so onPlayClick can clear the playing flag on
     * every shown item; both are cleared and appended together.
     */
    private val musicList = java.util.ArrayList<MusicViewModel>()
    private val collectRepository = MovieTypeRequest()
    private val musicListRepository = MusicPageRequest()
    private val onlineMusicRepository = MusicSearchRequest()
    private val downloadListener = DownloadListener()
    /**
     * Sent with every list request; the callbacks clear the list only when page is 1, and nothing
     * here changes page, so each load replaces the list.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Kept so onDestroy can dispose a pending permission request.
     */
    private var subscription: Disposable? = null
    private lateinit var binding: SearchBinding2
    private lateinit var videoList: ArrayList<String>
    private var downloadTask: DownloadTask? = null
    private lateinit var adapter: SingleTypeAdapter<MusicViewModel>
    /**
     * Assigned in downloadMusic before the task is enqueued, so completed always sees the path of
     * the file being downloaded; the skip button sets it to empty.
     */
    private lateinit var musicPath: String
    private lateinit var rxPermissions: RxPermissions
    private var movieId: Long = 0
    private lateinit var customDialog: MessageDialog
    /**
     * Nullable because it is released and set to null in several places; every use checks for null
     * first.
     */
    private var player : MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_music)
        rxPermissions = RxPermissions(this)

        binding.image.setOnClickListener {
            showExitDialog()
        }

        // Skips music selection by opening the trimmer with an empty musicPath plus the video list
        // and movie id.
        binding.info.setOnClickListener {
            val intent = Intent(context, VideoTrimNewActivity::class.java)
            val videoTrimModel = VideoTrimModel()
            musicPath = ""
            videoTrimModel.musicPath = ""
            videoTrimModel.videoList = videoList
            videoTrimModel.movieId = movieId
            intent.putExtra("trimModel", videoTrimModel)
            startActivity(intent)
        }


        // Because the presenter is set on the adapter, click handlers bound in the item layout
        // reach MusicItemListener.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        adapter = SingleTypeAdapter(context, R.layout.item_music)
        binding.recyclerView.adapter = adapter
        adapter.setPresenter(MusicItemListener())

        // Each tab loads its own list and swaps the two title colours, so the tapped tab shows the
        // selected colour.
        binding.subtitle.setOnClickListener {
            loadOnlineMusic()
            binding.subtitle.setTextColor(ContextCompat.getColor(context!!, R.color.music_select))
            binding.title.setTextColor(ContextCompat.getColor(context!!, R.color.music_normal))
        }

        binding.title.setOnClickListener {
            loadCollectedMusic()
            binding.title.setTextColor(ContextCompat.getColor(context!!, R.color.music_select))
            binding.subtitle.setTextColor(ContextCompat.getColor(context!!, R.color.music_normal))
        }

        player = MediaPlayer()

        // A missing extra becomes an empty list, and a missing movieId becomes 0.
        videoList = intent.getStringArrayListExtra("videoList") ?: ArrayList()
        movieId = intent.getLongExtra("movieId", 0)

        customDialog = MessageDialog(context!!, R.style.CustomDialog)

        // Loads the online list at first, without recolouring either tab.
        loadOnlineMusic()
    }

    /**
     * Cancels the requests and the download, releases the player and disposes the permission
     * subscription, so no callback can reach this activity after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        onlineMusicRepository.cancel()
        musicListRepository.cancel()
        collectRepository.cancel()
        if (downloadTask != null) {
            downloadTask!!.cancel()
        }
        if (player != null) {
            player!!.stop()
            player!!.release()
            player = null
        }
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                subscription!!.dispose()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (player != null) {
            player!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (player != null) {
            player!!.start()
        }
    }

    override fun onStop() {
        super.onStop()
        if (player != null) {
            player!!.pause()
        }
    }

    /**
     * The dialog is shown first and then configured; because cancelling is disabled, only the two
     * buttons close it, and the right one also finishes the activity.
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
     * Uses musicListRepository with LoadMusicCallback, while loadOnlineMusic uses the search
     * request with an empty keyword.
     */
    private fun loadCollectedMusic() {
        musicListRepository.setPaging(page, pageSize)
        musicListRepository.execute(LoadMusicCallback(this))
    }

    private fun loadOnlineMusic() {
        onlineMusicRepository.setSearchParams(page, pageSize, "")
        onlineMusicRepository.execute(RefreshMusicCallback(this))
    }

    /**
     * Only started, error and completed do anything; progress, retry, canceled and warn are left
     * empty.
     */
    private inner class DownloadListener : DownloadListener3() {
        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
        }

        override fun canceled(task: DownloadTask) {
        }

        /**
         * Hides the dialog that started showed, then logs the exception under the updateError tag.
         */
        override fun error(task: DownloadTask, e: Exception) {
            hideDialog()
            Logger.t("updateError").e(e.toString())
        }

        /**
         * Releases the preview player first, so no track keeps playing once the screen moves on.
         */
        override fun completed(task: DownloadTask) {
            hideDialog()
            if (player != null){
                player!!.stop()
                player!!.release()
                player = null
            }
            // Started for a result (by the editor), the track goes back there as result 1001.
            if (callingActivity != null) {
                setResult(1001, Intent().putExtra("musicPath", musicPath))
                finish()
                return
            }
            // When nothing is waiting for a result, it opens the trimmer with the downloaded path
            // and leaves this activity on the back stack.
            val intent = Intent(context, VideoTrimNewActivity::class.java)
            val videoTrimModel = VideoTrimModel()
            videoTrimModel.musicPath = musicPath
            videoTrimModel.videoList = videoList
            videoTrimModel.movieId = movieId
            intent.putExtra("trimModel", videoTrimModel)
            startActivity(intent)
        }

        /**
         * Shows the dialog for the whole download; completed and error hide it again.
         */
        override fun started(task: DownloadTask) {
            showDialog()
        }

        override fun warn(task: DownloadTask) {

        }
    }

    inner class MusicItemListener : BaseViewAdapter.Presenter {
        /**
         * Flips the flag on the model before the request and sends 1 for collected or 0 for not;
         * CollectCallback adds nothing to the base observer, so the flag stays as toggled.
         */
        fun onCollectClick(model: MusicViewModel) {
            model.collect = !model.collect
            val collectState = if (model.collect) 1 else 0
            collectRepository.setParams(collectState, model.musicId)
            collectRepository.execute(CollectCallback(this@SelectMusicActivity))
        }

        fun onItemClick(model: MusicViewModel) {
            checkPermissionAndDownload(model.musicUrl, model.musicName)
        }

        /**
         * Example: item A is playing and B is tapped, so wasPlaying is false, every flag is
         * cleared, B becomes true, and the old player is stopped and released before a new one is
         * made for B. Tapping B again makes wasPlaying true, so all flags end up false and the
         * player is released and set to null.
         */
        fun onPlayClick(model: MusicViewModel) {
            // Reset every item's playing state before toggling the tapped one
            val wasPlaying = model.palying
            for (temp in musicList) {
                temp.palying = false
            }
            model.palying = !wasPlaying
            if (!model.palying) {
                player?.release()
                player = null
            }
            if (model.palying){
                try {
                    if(player != null){
                        player!!.stop()
                        player!!.release()
                        player = null
                    }

                    player = MediaPlayer()
                    player!!.setDataSource(model.musicUrl)
                    // Preparing is asynchronous, so playback only starts in the prepared listener,
                    // not right here.
                    player!!.prepareAsync()


                    player!!.setOnPreparedListener(MediaPlayer.OnPreparedListener { player?.start() })
                } catch (e : Exception) {
                    e.printStackTrace()
                    player?.release()
                    player = null
                    player = MediaPlayer()
                }
            }
        }
    }

    /**
     * Has the same body as LoadMusicCallback; hasNext decides whether the list offers pull-to-load
     * or the empty/end state.
     */
    private inner class RefreshMusicCallback(activity: Activity) : ApiErrorObserver<MusicListResult>(activity) {

        override fun onSuccess(result: MusicListResult) {
            super.onSuccess(result)
            if (page == 1) {
                adapter.clear()
                musicList.clear()
            }
            if (result.hasNext) {
                binding.recyclerView.setPullToLoad()
            } else {
                binding.recyclerView.setEmpty()
            }
            // The parsed models go into both the adapter and musicList, so flag changes made
            // through musicList apply to the rows on screen.
            val list = MusicViewModel().parseFromData(result.data)
            adapter.addAll(list)
            musicList.addAll(list)
        }
    }

    private inner class CollectCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity){
        override fun onSuccess(result: CommonResult) {
            super.onSuccess(result)
        }
    }

    private inner class LoadMusicCallback(activity: Activity) : ApiErrorObserver<MusicListResult>(activity) {

        override fun onSuccess(result: MusicListResult) {
            super.onSuccess(result)
            if (page == 1) {
                adapter.clear()
                musicList.clear()
            }
            if (result.hasNext) {
                binding.recyclerView.setPullToLoad()
            } else {
                binding.recyclerView.setEmpty()
            }
            val list = MusicViewModel().parseFromData(result.data)
            adapter.addAll(list)
            musicList.addAll(list)
        }
    }

    /**
     * Below the runtime-permission threshold it downloads at once. Otherwise RxPermissions emits
     * true only if both storage permissions are granted; on denial, a rationale-eligible
     * permission gets one toast and a permanent denial gets a different toast.
     */
    private fun checkPermissionAndDownload(url: String?, name: String?) {
        if (PermissionUtils.needsRuntimePermission()){
            subscription = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { aBoolean ->
                if (aBoolean) {
                    downloadMusic(url, name)
                } else {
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
            downloadMusic(url, name)
        }
    }

    private fun downloadMusic(url: String?, name: String?) {
        // Built from the same directory and "$name.mp3" filename given to the builder, so it
        // points at the downloaded file; a null name gives "null.mp3".
        musicPath = StoragePaths.getMusicDir() + name + ".mp3"
        // A null url throws here, before any task is created.
        val builder = DownloadTask.Builder(url!!, FileUtils.getDirectory(StoragePaths.getMusicDir()))
        builder.setFilename("$name.mp3")
        builder.setMinIntervalMillisCallbackProcess(30)
        // With this set to false, an existing completed file is downloaded again instead of being
        // passed straight to completed.
        builder.setPassIfAlreadyCompleted(false)
        downloadTask = builder.build()
        if (downloadTask != null) {
            // The download runs asynchronously, and results arrive through downloadListener.
            downloadTask!!.enqueue(downloadListener)
        }
    }
}
