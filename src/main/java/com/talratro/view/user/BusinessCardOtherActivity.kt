/*
 * Shows a user's business card from the UserViewModel in the intent, for viewing, saving and
 * sharing only. Tapping titleText saves a snapshot of rootLayout to the album after a
 * storage-permission check, tapping subtitleText shares the same snapshot, and tapping
 * backgroundView closes the screen. The permission check runs asynchronously through
 * RxPermissions. Its subscription and the two request objects are disposed in onDestroy.
 */
package com.talratro.view.user

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.UserProfileBinding
import com.talratro.mvp.film.presenter.UploadMovieRequest
import com.talratro.model.UserViewModel
import com.talratro.network.request.attention.ProfileUpdateLoader
import com.talratro.util.ShareHelper
import com.talratro.util.glide.ImageLoader
import com.utils.BitmapUtils
import com.utils.PermissionUtils
import com.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

class BusinessCardOtherActivity : BaseActivity() {

    private lateinit var binding: UserProfileBinding
    private val saveRequest = ProfileUpdateLoader()
    private val uploadRequest = UploadMovieRequest()
    private lateinit var userViewModel: UserViewModel
    private lateinit var rxPermissions: RxPermissions
    /**
     * Holds only the latest permission request; it is overwritten on each tap and disposed in
     * onDestroy.
     */
    private var permissionSubscription: Disposable? = null


    /**
     * Leads to saveCardImage, directly when PermissionUtils says no request is needed, and
     * otherwise only after both storage permissions are granted.
     */
    private fun checkPickPermission() {
        if (PermissionUtils.needRequest()) {
            permissionSubscription = rxPermissions.request(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                if (granted) {
                    //权限许可通过
                    saveCardImage()
                } else {
                    //权限被拒绝
                    if (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                        // A true rationale means a plain denial that can still be asked again. If
                        // it is false for both permissions, the settings message is shown.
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
     * Captures rootLayout as it is currently displayed and stores the bitmap in the album.
     */
    private fun saveCardImage() {
        val bitmap: Bitmap = BitmapUtils.captureView(binding.rootLayout)
        BitmapUtils.saveToAlbum(bitmap, mContext)
    }

    /**
     * On the shared ShareHelper instance, create must come before withImageData and show.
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
        // The binding is set before any listener is attached to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_card_other)
        rxPermissions = RxPermissions(this)
        binding.backgroundView.setOnClickListener { finish() }
        binding.subtitleText.setOnClickListener { shareCardImage() }
        binding.titleText.setOnClickListener { checkPickPermission() }
        // Throws if the userViewModel extra is missing.
        userViewModel = intent.getParcelableExtra("userViewModel")!!
        if (!TextUtils.isEmpty(userViewModel.backgroundUrl)) {
            // The background goes into badgeView; an empty URL leaves the layout's default.
            ImageLoader.loadGifOrBitmap(mContext, userViewModel.backgroundUrl, binding.badgeView, false)
        }
        binding.userViewModel = userViewModel
    }


    override fun onDestroy() {
        super.onDestroy()
        uploadRequest.dispose()
        saveRequest.dispose()
        // Disposes the subscription only when it is still active.
        permissionSubscription?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

}
