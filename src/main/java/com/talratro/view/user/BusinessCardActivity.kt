/*
 * Shows the current user's business card from a UserViewModel passed in the intent, and lets the
 * user save it to the album, share it, or change its background and self-introduction. Saving and
 * sharing both capture the card's root layout as a bitmap. Saving and picking an image first pass
 * a storage-permission check that runs asynchronously through RxPermissions. A picked image is
 * shown at once and submitted: an upload request yields a token, the compressed file goes to
 * UploadManager under a per-user key, and the profile update with the intro and that key is sent
 * only if the upload succeeds. Requests, copied files and the permission subscription are released
 * in onDestroy.
 */
package com.talratro.view.user

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import com.example.webdemo.network.ApiConfig
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.ValueHolder
import com.talratro.base.BaseActivity
import com.talratro.databinding.UserBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.mvp.film.presenter.UploadMovieRequest
import com.talratro.model.UserViewModel
import com.talratro.network.request.attention.ProfileUpdateLoader
import com.talratro.network.result.StringResult
import com.talratro.util.AccountPrefs
import com.talratro.util.ShareHelper
import com.talratro.util.glide.GlideImageEngine
import com.talratro.util.glide.ImageLoader
import com.talratro.view.widget.lastClickTime
import com.ralrafen.MimeType
import com.ralrafen.Matisse
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.BitmapUtils
import com.utils.FileUtils
import com.utils.PermissionUtils
import com.utils.ToastUtils
import base.network.bean.result.CommonResult
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class BusinessCardActivity : BaseActivity() {

    /**
     * Reused for every profile update. It is sent directly when no image was picked, and from the
     * upload callback otherwise.
     */
    private val saveRequest = ProfileUpdateLoader()
    private val uploadRequest = UploadMovieRequest()
    /**
     * Built once from ApiConfig's upload configuration and used for each background upload; the
     * token it needs comes from uploadRequest's result.
     */
    private val uploadManager = UploadManager(ApiConfig.uploadConfiguration())
    private lateinit var binding: UserBinding
    private lateinit var userViewModel: UserViewModel
    private lateinit var rxPermissions: RxPermissions
    /**
     * Path of the most recently picked image. It stays null until onActivityResult receives a
     * path, and whether it is empty decides which branch submitCard takes.
     */
    private var imagePath: String? = null
    /**
     * Grows with each upload whose compressed file has a new path; nothing is removed from it
     * until onDestroy.
     */
    private val imagePaths: MutableList<String> = ArrayList()
    //个人介绍
    private var selfIntroduction: String = ""
    /**
     * Holds only the latest permission request. Both permission checks overwrite it, and onDestroy
     * disposes whatever it holds at that point.
     */
    private var permissionSubscription: Disposable? = null


    /**
     * When PermissionUtils says no runtime request is needed, the picker opens straight away.
     * Otherwise it opens only after both storage permissions are granted.
     */
    private fun checkPickPermission() {
        if (PermissionUtils.needRequest()) {
            permissionSubscription = rxPermissions.request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                if (granted) {
                    //权限许可通过
                    openImagePicker()
                } else {
                    //权限被拒绝
                    if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                        // shouldShowRequestPermissionRationale is true after a plain denial, so
                        // this toast covers a refusal that can still be asked again. If it is
                        // false for both permissions, the settings message is shown instead.
                        ToastUtils.showToast(mContext, "已拒绝存储卡权限")
                    } else if (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                        ToastUtils.showToast(mContext, "已拒绝存储卡权限")
                    } else {
                        //选择了禁止并且不再提示
                        ToastUtils.showToast(mContext, "获取权限失败，需去系统设置中打开")
                    }
                }
            }
        } else {
            openImagePicker()
        }
    }

    /**
     * Same flow as checkPickPermission, but it ends in saveCardImage and checks the read
     * permission's rationale first; the toasts shown are the same either way.
     */
    private fun checkSavePermission() {
        if (PermissionUtils.needRequest()) {
            permissionSubscription = rxPermissions.request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                if (granted) {
                    //权限许可通过
                    saveCardImage()
                } else {
                    //权限被拒绝
                    if (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                        ToastUtils.showToast(mContext, "已拒绝存储卡权限")
                    } else if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.showToast(mContext, "已拒绝存储卡权限")
                    } else {
                        //选择了禁止并且不再提示
                        ToastUtils.showToast(mContext, "获取权限失败，需去系统设置中打开")
                    }
                }
            }
        } else {
            saveCardImage()
        }
    }

    /**
     * Renders rootLayout as it currently appears into a bitmap and hands it to BitmapUtils to
     * store in the album.
     */
    private fun saveCardImage() {
        val bitmap: Bitmap = BitmapUtils.captureView(binding.rootLayout)
        BitmapUtils.saveToAlbum(bitmap, mContext)
    }

    /**
     * Opens a picker that allows a single image with no counters. Request code 26 must match the
     * check in onActivityResult.
     */
    private fun openImagePicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.CustomMatisseStyle)
                .countable(false)
                .maxSelectable(1)
                .spanCount(5)
                .restrictOrientation(SCREEN_ORIENTATION_LANDSCAPE)
                .thumbnailScale(0.85f)
                .imageEngine(GlideImageEngine())
                .forResult(26)
    }

    /**
     * ShareHelper is a shared instance, so create runs before the capture is attached, and show
     * opens the share UI with it.
     */
    private fun shareCardImage() {
        val bitmap: Bitmap = BitmapUtils.captureView(binding.rootLayout)
        val shareHelper = ShareHelper.getInstance()
        shareHelper.create()
        shareHelper.withImageData(bitmap)
        shareHelper.show(mContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any listener below is attached to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_card)
        rxPermissions = RxPermissions(this)
        binding.backButton.setOnClickListener { finish() }
        // Tapping timeText shares the card and tapping nameText saves it to the album; both use a
        // snapshot of rootLayout.
        binding.timeText.setOnClickListener { shareCardImage() }
        binding.nameText.setOnClickListener { checkSavePermission() }
        // Picking goes through ClickThrottleListener, so taps within 500 ms of the last accepted
        // one are dropped.
        binding.pickImageView.setOnClickListener(ClickThrottleListener(binding.pickImageView, 500, this))
        // Throws if the intent lacks the userViewModel extra.
        userViewModel = intent.getParcelableExtra("userViewModel")!!
        // An empty backgroundUrl leaves cardImage showing whatever the layout gives it.
        if (!TextUtils.isEmpty(userViewModel.backgroundUrl)) {
            ImageLoader.loadGifOrBitmap(mContext, userViewModel.backgroundUrl, binding.cardImage, false)
        }
        binding.user = userViewModel
        // Pressing Done submits the typed intro. Returning false leaves every action unconsumed,
        // so the editor's default handling still runs.
        binding.commentInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitCard()
            }
            false
        }
    }

    /**
     * With no picked image, only the intro is saved. Otherwise the upload runs first, and the
     * intro and new background key are saved in its callback. The dialog is hidden by
     * SaveResultCallback, or when the upload fails.
     */
    private fun submitCard() {
        // Kept in a field because UploadResultCallback reads it later, once the upload finishes.
        selfIntroduction = binding.commentInput.text.toString()
        if (TextUtils.isEmpty(selfIntroduction)) {
            selfIntroduction = ""
        }
        if (TextUtils.isEmpty(imagePath)) {
            saveRequest.setIntro(selfIntroduction)
            saveRequest.execute(SaveResultCallback(this))
        } else {
            uploadRequest.setUploadType(1)
            uploadRequest.execute(UploadResultCallback(this))
        }
        showDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadRequest.dispose()
        saveRequest.dispose()
        // Every upload copy made during this screen's life is deleted, not just the latest one.
        for (imagePath in imagePaths) {
            FileUtils.delete(imagePath)
        }
        // Disposes the subscription only if it is still active.
        permissionSubscription?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without result data there is no path to read, so nothing changes.
        if (data == null) return
        if (requestCode == 26 && resultCode == RESULT_OK) {
            //图片选择结果回调
            val pathList: List<String>? = Matisse.obtainPathResult(data)
            if (pathList != null) {
                // Only the first path is used, since the picker allows one selection. The picked
                // image is displayed locally at once and submitted with the current intro text.
                imagePath = pathList[0]
                ImageLoader.loadGifOrBitmap(mContext, imagePath, binding.cardImage, false)
                submitCard()
            }
        }
    }

    /**
     * Receives the upload token; result.data is passed as the token to UploadManager.put.
     */
    private inner class UploadResultCallback internal constructor(activity: Activity) : ApiErrorObserver<StringResult>(activity) {
        override fun onNext(result: StringResult) {
            super.onNext(result)
            // The key is the user id, a slash, the current millis and .png. For example, user 42
            // at millis 123456 gives 42/123456.png, so repeated uploads get distinct keys.
            val fileKey = AccountPrefs.getUserId().toString() + "/" + System.currentTimeMillis() + ".png"
            val filePath: String = BitmapUtils.compress(imagePath)
            if (filePath != imagePath) {
                // Recorded so onDestroy can delete the copy; the picked original is kept.
                imagePaths.add(filePath)
            }
            // The profile is saved only when the storage upload succeeds, with the storage key as
            // backgroundUrl. A failure hides the dialog and shows a toast, and the intro is not
            // saved.
            uploadManager.put(filePath, fileKey, result.data, { key, info, _ ->
                if (info.isOK) {
                    //上传背景成功
                    saveRequest.setIntro(selfIntroduction)
                    saveRequest.setBackgroundUrl(key)
                    saveRequest.execute(SaveResultCallback(this@BusinessCardActivity))
                } else {
                    hideDialog()
                    ToastUtils.showToast(mContext, "上传失败")
                }
            }, null)
        }
    }

    /**
     * Ends both submit paths on success.
     */
    private inner class SaveResultCallback internal constructor(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
        override fun onNext(t: CommonResult) {
            super.onNext(t)
            hideDialog()
            ToastUtils.showToast(mContext, "保存成功")
            // Posts ValueHolder(11) on the default EventBus so subscribers elsewhere can react to
            // the saved profile.
            EventBus.getDefault().post(ValueHolder(11))
        }
    }

    // Ignores clicks on the target that follow the previous one within the interval
    class ClickThrottleListener(private val target: View, private val interval: Long, private val activity: BusinessCardActivity) : View.OnClickListener {
        /**
         * Clicks on a Checkable target always pass. Other targets need more than interval ms since
         * their lastClickTime: with 500, a tap at 1000 after one at 600 is dropped, while one at
         * 1101 passes.
         */
        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - target.lastClickTime > interval || target is Checkable) {
                // The time is recorded only for accepted clicks, so dropped taps do not extend the
                // wait.
                target.lastClickTime = currentClickTime
                activity.checkPickPermission()
            }
        }
    }
}
