/*
 * Publishes a recorded video with a title and a cover. The first frame of the video named in the
 * launching intent is the default cover; the user may pick another image and must type a title.
 * Publishing runs in steps: a token is fetched and the cover is put to Qiniu storage, then a
 * second token is fetched and the video is uploaded, then movie id, video key, cover key and title
 * are sent to the server. uploadType tells the shared token callback which step it answers, and
 * uploadKey, cover and title carry values between steps.
 */
package com.talratro.view.video

import android.Manifest
import com.example.webdemo.network.ApiConfig
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.talratro.AmeApplication
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.PublishEditBaseBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.mvp.film.presenter.AddPrevueRequest
import com.talratro.mvp.film.presenter.UploadMovieRequest
import com.talratro.network.result.StringResult
import com.talratro.util.AccountPrefs
import com.talratro.util.glide.GlideImageEngine
import com.talratro.util.glide.ImageLoader
import com.talratro.view.widget.MessageDialog
import com.talratro.view.widget.ProcessingDialog
import com.ralrafen.Matisse
import com.ralrafen.MimeType
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener
import com.qiniu.pili.droid.shortvideo.PLUploadSetting
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.BitmapUtils
import com.utils.PermissionUtils
import com.utils.ToastUtils
import base.network.bean.result.CommonResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject

class VideoUploadActivity : BaseActivity() {

    /**
     * Fetches upload tokens for both stages; its uploadType and upload info must be set before
     * each execute call.
     */
    private val tokenPresenter = UploadMovieRequest()
    private val videoPresenter = AddPrevueRequest()
    /**
     * Uploads only the cover; the video itself goes through videoUploader.
     */
    private val qiniuUploadManager = UploadManager(ApiConfig.uploadConfiguration())

    /**
     * 0 until publishing starts, 1 while the cover token is requested, 2 while the video token is
     * requested; UploadTokenCallback branches on it, so it must be set before each token request.
     */
    private var uploadType = 0

    /**
     * Path of a cover picked in the gallery; while null or empty the first-frame PNG bytes are
     * uploaded as cover.
     */
    private var coverPath: String? = null
    private lateinit var binding: PublishEditBaseBinding

    private lateinit var customDialog: MessageDialog

    private lateinit var rxPermissions: RxPermissions
    private var permissionSubscription: Disposable? = null

    /**
     * 短视频上传
     */
    private lateinit var videoUploader: PLShortVideoUploader

    private lateinit var videoPath: String
    /**
     * PNG bytes of the video's first frame, the fallback cover.
     */
    private lateinit var imageBytes: ByteArray

    /**
     * Movie id from the intent, 0 when the extra is absent; passed to the publish request.
     */
    private var movieId: Long = 0

    /**
     * 视频上传Dialog
     */
    private lateinit var processingDialog: ProcessingDialog

    /**
     * Storage key of the video in the form userId/millis.mp4, set by uploadVideo and reused by the
     * uploader and the publish request.
     */
    private lateinit var uploadKey: String
    private lateinit var title: String
    /**
     * Storage key returned by the cover upload, read when the video upload succeeds.
     */
    private lateinit var cover: String

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        // 26 is the request code passed to forResult in openImagePicker.
        if (requestCode == 26 && resultCode == Activity.RESULT_OK) {
            val uriList = Matisse.obtainPathResult(data)
            if (uriList != null) {
                // The picker allows one selection, so only the first path is used; it replaces the
                // frame as the cover to upload.
                coverPath = uriList[0]
                ImageLoader.loadGifOrBitmap(getContext(), coverPath, binding.ivCover, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_upload) as PublishEditBaseBinding
        rxPermissions = RxPermissions(this)
        binding.ivBack.setOnClickListener { showExitDialog() }
        binding.tvTitle.setOnClickListener { validateTitleAndUpload() }

        movieId = intent.getLongExtra("movieId", 0)
        // The launching intent must carry videoPath; if it is missing the non-null assertion
        // throws and the screen cannot open.
        videoPath = intent.getStringExtra("videoPath")!!

        //获取第一帧的预览图片
        val mediaFile = PLMediaFile(videoPath)
        // Grabs the frame at time 0; it is turned into a bitmap before the media file is released.
        val retriever = mediaFile.getVideoFrameByTime(0, false)
        val bitmap = retriever.toBitmap()
        mediaFile.release()
        binding.ivCover.setImageBitmap(bitmap)

        imageBytes = BitmapUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG)

        val settings = PLUploadSetting()
        videoUploader = PLShortVideoUploader(applicationContext, settings)
        // percent runs from 0 to 1 and is scaled for the dialog, e.g. 0.42 becomes 42; at exactly
        // 1.0 the dialog closes.
        videoUploader.setUploadProgressListener { key, percent ->
            processingDialog.setProgress((100 * percent).toInt())
            if (1.0 == percent) {
                processingDialog.dismiss()
            }
        }
        videoUploader.setUploadResultListener(uploadResultListener)

        // Both the cover image and the text below it open the picker, each ignoring repeat clicks
        // within 500 ms.
        binding.ivCover.setOnClickListener(
            ThrottledClickListener(
                binding.ivCover,
                500,
                this
            )
        )
        binding.tvChangeCover.setOnClickListener(
            ThrottledTextClickListener(
                binding.tvChangeCover,
                500,
                this
            )
        )
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Shows the title length, e.g. 0 for empty text and 5 for five characters.
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable)) {
                    binding.tvCount.text = getString(R.string.text_count, 0)
                } else {
                    binding.tvCount.text = getString(R.string.text_count, editable?.length)
                }
            }
        })

        customDialog = MessageDialog(getContext(), R.style.CustomDialog)
        // Must run before any upload starts, since the progress listener and the token callback
        // use processingDialog.
        initProcessingDialog()
    }

    internal fun onCoverClick() {
        requestStoragePermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both request presenters and the permission subscription when the screen goes
        // away.
        tokenPresenter.dispose()
        videoPresenter.dispose()
        if (permissionSubscription?.isDisposed == false) {
            permissionSubscription?.dispose()
        }
    }

    /**
     * 初始化视频上传进度框
     */
    private fun initProcessingDialog() {
        processingDialog = ProcessingDialog(this)
        // Cancelling the progress dialog also cancels the running video upload.
        processingDialog.setOnCancelListener {
            videoUploader.cancelUpload()
        }
    }

    private fun requestStoragePermission() {
        if (PermissionUtils.isRuntimePermissionNeeded()) {
            // Asks for read and write storage access; the picker opens only when both are granted.
            permissionSubscription = rxPermissions.request(
                *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ).subscribe(object : Consumer<Boolean?> {
                override fun accept(granted: Boolean?) {
                    if (granted!!) {
                        openImagePicker()
                    } else {
                        // A true rationale flag means the user denied without choosing never ask
                        // again, so a plain denial notice is shown; when both flags are false the
                        // denial is permanent and the user is sent to system settings.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtils.showToast(getContext(), "已拒绝存储卡权限")
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            ToastUtils.showToast(getContext(), "已拒绝存储卡权限")
                        } else {
                            ToastUtils.showToast(getContext(), "获取权限失败，需去系统设置中打开")
                        }
                    }
                }
            })
        } else {
            //无需运行时权限时直接打开
            openImagePicker()
        }
    }

    private fun openImagePicker() {
        // Single-image gallery picker with five columns; the result comes back to onActivityResult
        // under request code 26.
        val creator = Matisse.from(this).choose(MimeType.ofImage())
        creator.theme(R.style.CustomMatisseStyle)
        creator.countable(false)
        creator.maxSelectable(1)
        creator.spanCount(5)
        creator.restrictOrientation(0)
        creator.thumbnailScale(0.85f)
        creator.imageEngine(GlideImageEngine())
        creator.forResult(26)
    }

    private fun showExitDialog() {
        // Confirming returns result code 103 to the caller and finishes; cancelling only closes
        // the dialog.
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
                setResult(103)
                finish()
            }
        })
    }

    private fun validateTitleAndUpload() {
        // Kept in a field because the upload info and the publish request read it later.
        title = binding.etContent.text.toString()
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(getContext(), "请填写视频标题")
            return
        }
        requestCoverUpload()
    }

    private fun requestCoverUpload() {
        // Stage 1: the token callback will upload the cover with the token it receives.
        uploadType = 1
        tokenPresenter.uploadType = uploadType
        tokenPresenter.execute(UploadTokenCallback(this))
    }

    private fun uploadVideo() {
        uploadType = 2
        // New key per attempt, e.g. user 15 at millisecond 1234 gives 15/1234.mp4; stored in the
        // field for the uploader and the publish call.
        uploadKey = AccountPrefs.getUserId().toString() + "/" + System.currentTimeMillis() + ".mp4"
        tokenPresenter.uploadType = uploadType
        tokenPresenter.setUploadInfo(AccountPrefs.getUsername(), title, 1, uploadKey)
        tokenPresenter.execute(UploadTokenCallback(this))
        showDialog()
    }

    /**
     * 七牛回调
     */
    private val uploadResultListener = object : PLUploadResultListener {
        override fun onUploadVideoSuccess(resp: JSONObject?) {
            try {
                // Runs only after both uploads, so uploadKey and cover hold the video and cover
                // keys.
                videoPresenter.setPrevue(movieId, uploadKey, cover, title)
                videoPresenter.execute(VideoPublishCallback(this@VideoUploadActivity))
                showDialog()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onUploadVideoFailed(code: Int, error: String?) {
            // Closes both the request dialog and the progress dialog before reporting the code and
            // error.
            hideDialog()
            processingDialog.dismiss()
            ToastUtils.showToast(getContext(), "上传失败, statusCode = " + code + "error = " + error)
        }
    }

    /**
     * 获取上传的token
     */
    private inner class UploadTokenCallback constructor(activity: Activity) :
        ApiErrorObserver<StringResult>(activity) {

        /**
         * Receives a token for whichever stage uploadType names; resultData.data is passed as the
         * upload token.
         */
        override fun onNext(resultData: StringResult) {
            super.onNext(resultData)

            when (uploadType) {
                1 -> {
                    // This local .png key shadows the field uploadKey, which is left for the video
                    // key.
                    val uploadKey = AccountPrefs.getUserId().toString() + "/" + System.currentTimeMillis() + ".png"
                    // With no picked cover the first-frame bytes are uploaded; otherwise the
                    // picked file is uploaded by path.
                    if (TextUtils.isEmpty(coverPath)) {
                        qiniuUploadManager.put(
                            imageBytes,
                            uploadKey,
                            resultData.data,
                            object : UpCompletionHandler {
                                override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                                    hideDialog()
                                    // On success the video stage starts and the returned key is
                                    // kept as cover for the publish request; on failure the
                                    // progress dialog is closed.
                                    if (info!!.isOK) {
                                        uploadVideo()
                                        cover = key!!
                                    } else {
                                        processingDialog.dismiss()
                                        ToastUtils.showToast(getContext(), "上传失败")
                                    }
                                }
                            }, null
                        )
                    } else {
                        qiniuUploadManager.put(
                            coverPath,
                            uploadKey,
                            resultData.data,
                            object : UpCompletionHandler {
                                override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                                    hideDialog()
                                    if (info!!.isOK) {
                                        uploadVideo()
                                        cover = key!!
                                    } else {
                                        processingDialog.dismiss()
                                        ToastUtils.showToast(getContext(), "上传失败")
                                    }
                                }
                            }, null
                        )
                    }
                }
                // Stage 2: the short-video uploader sends the file under the key set in
                // uploadVideo; progress and result arrive on the listeners set in onCreate.
                2 -> videoUploader.startUpload(videoPath, uploadKey, resultData.data)
            }
            // Shown for both stages, but its progress is updated only by the video uploader.
            processingDialog.show()
        }
    }

    /**
     * 视频上传完毕回调
     */
    private inner class VideoPublishCallback constructor(activity: Activity) :
        ApiErrorObserver<CommonResult>(activity) {

        /**
         * Publishing is done: this screen finishes and the application is asked to finish the
         * trim, music, edit and movie selection screens too.
         */
        override fun onNext(commonResult: CommonResult) {
            super.onNext(commonResult)
            hideDialog()
            ToastUtils.showToast(getContext(), "上传成功")
            finish()
            AmeApplication.getInstance().finishActivity(VideoTrimActivity::class.java)
            AmeApplication.getInstance().finishActivity(SelectMusicActivity::class.java)
            AmeApplication.getInstance().finishActivity(VideoTrimNewActivity::class.java)
            AmeApplication.getInstance().finishActivity(VideoEditActivity::class.java)
            AmeApplication.getInstance().finishActivity(SelectMovieActivity::class.java)
        }
    }
}
