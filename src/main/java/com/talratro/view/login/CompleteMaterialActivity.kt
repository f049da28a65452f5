/*
 * Collects the profile a new account must complete (avatar, nickname, gender and birthday) and
 * submits it. Tapping the avatar checks storage permission and opens a single-image Matisse picker
 * (request 26). The chosen path then goes to ClipPictureActivity (request 103), whose returned
 * path becomes avatarPath and is queued for deletion in onDestroy. submitInfo validates the
 * fields, builds a year-month-day birthday string, then chains three async steps: profileRequest
 * fetches an upload token, UploadManager uploads the compressed avatar with it, and profileService
 * saves the returned key with the other fields. Only a successful save marks the account complete
 * and opens the main screen.
 */
package com.talratro.view.login

import android.Manifest
import com.example.webdemo.network.ApiConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.UserInfoBindingBase
import com.talratro.error.ApiErrorObserver
import com.talratro.mvp.film.presenter.UploadMovieRequest
import com.talratro.network.request.attention.UserUpdateLoader
import com.talratro.network.result.StringResult
import com.talratro.util.AccountPrefs
import com.talratro.util.glide.GlideImageEngine
import com.talratro.util.glide.ImageLoader
import com.talratro.view.user.ClipPictureActivity
import com.talratro.view.widget.lastClickTime
import com.ralrafen.Matisse
import com.ralrafen.MimeType
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.BitmapUtils
import com.utils.DateFormatUtils
import com.utils.FileUtils
import com.utils.PermissionUtils
import com.utils.SpUtils
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONObject
import base.network.bean.result.CommonResult

/**
 *   描述：完善信息界面
 */

class CompleteMaterialActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener is attached; every handler below reads its views through
     * it.
     */
    private lateinit var binding: UserInfoBindingBase

    /**
     * profileRequest runs first, and its result's data is used as the upload token; profileService
     * saves the profile after the avatar upload. Both are reused across submissions and disposed
     * in onDestroy.
     */
    private var profileService = UserUpdateLoader()
    private var profileRequest = UploadMovieRequest()

    //头像local path
    private var avatarPath: String? = null
    //性别
    private var gender: Int = 1

    //昵称
    private var nickname = ""
    //生日
    private var birthday = ""

    //缓存的图片路径，在销毁时删除硬盘缓存的图片
    private val cachedImagePaths: ArrayList<String> = ArrayList()

    /**
     * Bound to this activity in onCreate and used only for the storage permission request.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * Holds the permission subscription so that onDestroy can cancel it if it is still active.
     */
    private var disposable: Disposable? = null

    /**
     * Built once from ApiConfig's upload configuration and reused for every avatar upload.
     */
    private var uploadManager = UploadManager(ApiConfig.uploadConfiguration())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_material)
        rxPermissions = RxPermissions(this)
        binding.ivBack.setOnClickListener { finish() }
        binding.btnLogin.setOnClickListener { submitInfo() }
        // Avatar taps go through the debouncer, which calls checkPermissionAndPick at most once
        // per 500 ms window.
        binding.ivAvatar.setOnClickListener(DebouncedClickListener(binding.ivAvatar, 500, this))
        // The radio buttons and their text labels share the same logic. Both checked states are
        // set by hand so that exactly one stays checked and gender matches it: 1 for the man
        // option, 2 for the woman option.
        binding.rbMan.setOnClickListener {
            gender = 1
            binding.rbMan.isChecked = true
            binding.rbWoman.isChecked = false
        }
        binding.tvMan.setOnClickListener {
            gender = 1
            binding.rbMan.isChecked = true
            binding.rbWoman.isChecked = false
        }
        binding.rbWoman.setOnClickListener {
            gender = 2
            binding.rbMan.isChecked = false
            binding.rbWoman.isChecked = true
        }
        binding.tvWoman.setOnClickListener {
            gender = 2
            binding.rbMan.isChecked = false
            binding.rbWoman.isChecked = true
        }
    }

    // Ignores repeated clicks on the target within the given delay
    class DebouncedClickListener(private val target: View, private val delay: Long,
                                 private val activity: CompleteMaterialActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // lastClickTime is stored on the view itself, so the window does not depend on this
            // listener instance. A Checkable target skips the time check and fires on every click.
            // Example with delay 500: clicks at 1000 ms and 1300 ms run only the first, because
            // 300 is not above 500 and the stored time stays 1000; a click at 1600 ms runs again.
            if (currentTime - target.lastClickTime > delay || target is Checkable) {
                target.lastClickTime = currentTime
                activity.checkPermissionAndPick()
            }
        }
    }

    //检测是否已有读权限
    private fun checkPermissionAndPick() {
        // When PermissionUtils reports that no runtime request is needed, the picker opens
        // directly. Otherwise both storage permissions are requested, and the picker opens only if
        // the combined result is granted.
        if (PermissionUtils.needRequestPermission()) {
            //获取权限
            disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(Consumer<Boolean> { aBoolean ->
                        if (aBoolean!!) {
                            openImageSelector()
                        } else {
                            // On denial, the rationale checks separate a plain denial from one the
                            // system will no longer prompt for; the latter gets the message
                            // pointing to system settings.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                ToastUtils.showToast(getContext(), "已拒绝存储卡权限")
                            } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                ToastUtils.showToast(getContext(), "已拒绝存储卡权限")
                            } else {
                                ToastUtils.showToast(getContext(), "获取权限失败，需去系统设置中打开")
                            }
                        }
                    })
        } else {
            openImageSelector()
        }
    }

    private fun openImageSelector() {
        // Single selection of images only; the result comes back to onActivityResult with request
        // code 26.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.CustomMatisseStyle)
                .countable(false)
                .maxSelectable(1)
                .spanCount(5)
                .gridExpectedSize(0)
                .thumbnailScale(0.85f)
                .imageEngine(GlideImageEngine())
                .forResult(26)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an intent stops here, which also skips the picker branch below.
        if (data == null) return
        // Results with code 1002 belong to the crop flow. Request 102 forwards a local image path
        // to cropping, and request 103 carries the cropped file path under the "bitmap" extra.
        if (resultCode == 1002) {
            when (requestCode) {
                102 -> {
                    val filePath = data.getStringExtra("localImagePath")!!
                    startClipPicture(filePath)
                }
                103 -> {
                    // Once a cropped image arrives, the placeholder text is hidden and the path is
                    // kept both for upload and for deletion on destroy.
                    binding.tvAvatar.visibility = View.GONE
                    avatarPath = data.getStringExtra("bitmap")
                    if (!TextUtils.isEmpty(avatarPath)) {
                        cachedImagePaths.add(avatarPath!!)
                    }
                    ImageLoader.loadGifOrBitmap(getContext(), avatarPath!!, binding.ivAvatar, true)
                }
            }
        }
        // The picker returns RESULT_OK with request 26. Its first path goes to cropping, since
        // only one image can be selected.
        if (requestCode == 26 && resultCode == RESULT_OK) {
            val uriList = Matisse.obtainPathResult(data)
            if (uriList != null) {
                startClipPicture(uriList[0])
            }

        }
    }

    /**
     * Both the picker result and the 102 result route here, so every avatar passes through
     * ClipPictureActivity before it is used.
     */
    private fun startClipPicture(filePath: String) {
        val intent1 = Intent(getContext(), ClipPictureActivity::class.java)
        intent1.putExtra("path", filePath)
        startActivityForResult(intent1, 103)
    }

    /**
     * Stops at the first failed check. An empty year, month or day returns without a message; the
     * other checks show a toast.
     */
    private fun submitInfo() {
        nickname = binding.etUsername.text.toString()
        val year = binding.etYear.text.toString()
        val month = binding.etMoon.text.toString()
        val day = binding.etDay.text.toString()
        if (TextUtils.isEmpty(avatarPath)) {
            ToastUtils.showToast(getContext(), "请选择头像")
            return
        }
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(getContext(), "请输入昵称")
            return
        }
        if (TextUtils.isEmpty(year)) {
            return
        }
        if (TextUtils.isEmpty(month)) {
            return
        }
        if (TextUtils.isEmpty(day)) {
            return
        }
        // Only a minimum length of four is checked for the year.
        if (year.length < 4) {
            ToastUtils.showToast(getContext(), "请输入正确的年份")
            return
        }
        // The month must be 1 to 12 before the per-month day limit below can be chosen.
        if (month.toInt() > 12 || month.toInt() < 1) {
            ToastUtils.showToast(getContext(), "请输入正确的月份")
            return
        }
        if (day.toInt() < 1) {
            ToastUtils.showToast(getContext(), "请输入正确的日期")
            return
        }
        //判断天
        when (month.toInt()) {
            // The upper bound for the day depends on the month: 31 for the long months, 30 for
            // April, June, September and November, and 29 or 28 for February depending on
            // DateFormatUtils.isLeapYear.
            1, 3, 5, 7, 8, 10, 12 -> if (day.toInt() > 31) {
                ToastUtils.showToast(getContext(), "请输入正确的日期")
                return
            }
            2 -> if (DateFormatUtils.isLeapYear(year.toInt())) {
                if (day.toInt() > 29) {
                    ToastUtils.showToast(getContext(), "请输入正确的日期")
                    return
                }
            } else {
                if (day.toInt() > 28) {
                    ToastUtils.showToast(getContext(), "请输入正确的日期")
                    return
                }
            }
            4, 6, 9, 11 -> if (day.toInt() > 30) {
                ToastUtils.showToast(getContext(), "请输入正确的日期")
                return
            }
        }
        // Month and day are zero-padded to two digits and appended to the year. Example: year
        // 1995, month 3, day 7 gives 19950307; month 11, day 25 gives 19951125.
        if (month.length == 1) {
            birthday = year + "0" + month
        } else {
            birthday = year + month
        }

        if (day.length == 1) {
            birthday += "0$day"
        } else {
            birthday += day
        }
        // Submitting runs three steps in order: fetch an upload token, upload the avatar with it,
        // then save the profile with the returned key. The dialog stays up until the profile save
        // succeeds or the avatar upload fails.
        profileRequest.setUploadType(1)
        // The dialog is shown right after the token request starts.
        profileRequest.execute(AvatarUploadObserver(this))
        showDialog()
    }

    //获取七牛token
    private inner class AvatarUploadObserver(activity: Activity) : ApiErrorObserver<StringResult>(activity) {

        /**
         * t.data is passed as the upload token. The object key is the user id, a slash, the
         * current milliseconds and ".png", for example 42/123456.png.
         */
        override fun onNext(t: StringResult) {
            super.onNext(t)
            val houZhui = System.currentTimeMillis()
            val fileName = AccountPrefs.getUserId().toString() + "/" + houZhui + ".png"
            // The upload sends the compressed image returned by BitmapUtils, not the raw file at
            // avatarPath.
            val bitmap = BitmapUtils.compressImage(avatarPath)
            uploadManager.put(bitmap, fileName, t.data, object : UpCompletionHandler {
                override fun complete(key: String, info: ResponseInfo, response: JSONObject?) {
                    // Only after a successful upload is the returned key saved together with
                    // nickname, gender and birthday. All three were set in submitInfo before this
                    // chain began.
                    if (info.isOK) {
                        //上传资料
                        profileService.setParams(key, nickname, gender, birthday)
                        profileService.execute(ProfileSaveObserver(this@CompleteMaterialActivity))
                    } else {
                        hideDialog()
                        ToastUtils.showToast(getContext(), "头像上传失败")
                    }
                }
            }, null)
        }
    }

    //保存资料
    private inner class ProfileSaveObserver(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {

        /**
         * After the save succeeds, the "complete" flag is written to the account preferences and
         * the main screen opens with the back stack cleared.
         */
        override fun onNext(t: CommonResult) {
            super.onNext(t)
            hideDialog()
            SpUtils.putBoolean("complete", true, "account")
            Navigator.instance.openMainClearTop(getContext())
        }
    }

    /**
     * Cancels both requests and any live permission subscription, then deletes every cropped
     * avatar file recorded in onActivityResult, including one that was just uploaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        profileRequest.dispose()
        profileService.dispose()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        //删除硬盘缓存图片
        for (path in cachedImagePaths) {
            FileUtils.deleteFile(path)
        }
    }
}
