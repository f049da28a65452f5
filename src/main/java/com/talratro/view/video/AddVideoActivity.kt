/*
 * Lists the device's videos from MediaStore in a five-column grid and lets the user pick one.
 * onCreate reads the "movieId" extra and builds the adapter with a VideoItemListener presenter. It
 * then calls loadVideos, which reads every video row, runs a separate thumbnail query for each
 * one, and keeps only clips shorter than 16000 ms that have a thumbnail. Tapping a clip either
 * returns its path to a calling activity or opens the upload screen with movieId, and the play
 * button opens a preview.
 */
package com.talratro.view.video

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.PageListBinding
import com.talratro.model.VideoViewModel
import com.github.markzhai.recyclerview.BaseViewAdapter
import com.github.markzhai.recyclerview.SingleTypeAdapter
import com.utils.ToastUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

class AddVideoActivity : BaseActivity() {

    private lateinit var mBinding: PageListBinding
    private lateinit var mAdapter: SingleTypeAdapter<VideoViewModel>
    /**
     * Stays 0 when the intent has no "movieId" extra, and is passed unchanged to the upload
     * screen.
     */
    private var movieId: Long = 0
    /**
     * loadVideos appends to this same list and then returns it, so the assignment in onCreate
     * keeps the same object.
     */
    private var mList: ArrayList<VideoViewModel> = arrayListOf()

    /**
     * 获取视频列表
     */
    @Suppress("PrivatePropertyName")
    private fun loadVideos(): ArrayList<VideoViewModel> {
        val THUMBNAIL_PROJECTION = arrayOf(
            MediaStore.Video.Thumbnails.DATA,
            MediaStore.Video.Thumbnails.VIDEO_ID
        )
        val VIDEO_PROJECTION = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION
        )

        // There is no selection and no sort order, so rows come in the order the provider gives
        // them; a null cursor skips the loop and the list comes back unchanged.
        val cursor = mContext.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            VIDEO_PROJECTION,
            null, null, null
        )

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    //获取视频缩略图
                    val video = VideoViewModel()
                    val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    // Each video gets its own thumbnail lookup by VIDEO_ID, and only the first
                    // matching row is read; a null cursor here throws NullPointerException out of
                    // loadVideos.
                    val thumbnailCursor = mContext.contentResolver.query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        THUMBNAIL_PROJECTION,
                        MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id,
                        null, null
                    ) ?: throw NullPointerException()

                    if (thumbnailCursor.moveToFirst()) {
                        video.thumbPath =
                            thumbnailCursor.getString(thumbnailCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
                    }
                    thumbnailCursor.close()

                    video.path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    video.duration =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    // Shows whole minutes and the seconds left over; for example, 75500 ms gives
                    // toMinutes 1 and 75 − 60 = 15 seconds, so the text is "01:15".
                    video.time = String.format(
                        Locale.CHINA,
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(video.duration),
                        TimeUnit.MILLISECONDS.toSeconds(video.duration) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(video.duration)
                        )
                    )
                    // TextUtils.isEmpty is true for both null and "", so clips with no thumbnail
                    // row are left out, and so are clips of 16000 ms or longer.
                    if (video.duration < 16000 && !TextUtils.isEmpty(video.thumbPath)) {
                        mList.add(video)
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return mList
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_video)

        mBinding.ivEmpty.setOnClickListener {
            finish()
        }
        movieId = intent.getLongExtra("movieId", 0)
        mBinding.rvVideo.layoutManager = GridLayoutManager(mContext, 5)
        mBinding.rvVideo.setHasFixedSize(true) // 禁止重新测量
        mAdapter = SingleTypeAdapter(mContext, R.layout.item_video)
        mAdapter.setPresenter(VideoItemListener())
        mBinding.rvVideo.adapter = mAdapter
        // This runs synchronously inside onCreate, with one extra thumbnail query for each video
        // on the device.
        mList = loadVideos()
        mAdapter.addAll(mList)
    }

    inner class VideoItemListener : BaseViewAdapter.Presenter {
        fun onItemClick(model: VideoViewModel) {
            // A duration above 16000 ms only shows the toast and returns, so no result is set and
            // no screen is opened.
            if (model.duration > 16000) {
                ToastUtils.show(mContext, "最多选择15秒视频")
                return
            }
            // Started for a result (by trim), the clip goes back there as result 1000.
            if (callingActivity != null) {
                // The path goes back as a one-element string list under the key "localVideoPath".
                setResult(1000, Intent().putStringArrayListExtra("localVideoPath", arrayListOf(model.path)))
                finish()
                return
            }
            // When there is no caller waiting for a result, the upload screen opens with the path
            // and movieId, and this activity stays on the back stack.
            Navigator.openVideoUpload(mContext, model.path, movieId)
        }

        fun onPlayClick(model: VideoViewModel) {
            // Preview does not check duration, so any listed clip can be played.
            Navigator.openVideoPreview(mContext, model.path)
        }
    }
}
