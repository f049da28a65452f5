/*
 * Lets the user edit their username, birthday, gender and avatar, then sends the changes to the
 * server. On creation it fetches the current profile and writes it into the form. Tapping the
 * avatar checks storage permission, opens a single-image picker and passes the picked file to
 * ClipPictureActivity, whose result becomes the new avatar. Saving validates the date fields and
 * then takes one of two routes. Without a new avatar it submits the profile directly; with one, it
 * fetches an upload token, uploads the compressed image with UploadManager and submits with the
 * returned key. A successful submit posts an EventBus event and closes the screen, and onDestroy
 * deletes the clipped files.
 */
package com.talratro.view.user

import android.Manifest
import com.example.webdemo.network.ApiConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.ValueHolder
import com.talratro.error.ApiErrorObserver
import com.talratro.mvp.film.presenter.UploadMovieRequest
import com.talratro.network.request.attention.ProfileUpdateLoader
import com.talratro.network.request.attention.UserInfoLoader
import com.talratro.base.BaseActivity
import com.talratro.databinding.EditUserInfoBinding
import com.talratro.model.UserViewModel
import com.talratro.network.result.StringResult
import com.talratro.network.result.UserInfoResult
import com.talratro.util.AccountPrefs
import com.talratro.util.glide.GlideImageEngine
import com.talratro.util.glide.ImageLoader
import com.talratro.view.widget.lastClickTime
import com.ralrafen.Matisse
import com.ralrafen.MimeType
import com.ralrafen.SelectionCreator
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.BitmapUtils
import com.utils.DateFormatUtils
import com.utils.FileUtils
import com.utils.PermissionUtils
import com.utils.ToastUtils
import base.network.bean.result.CommonResult
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * The username, birthday, gender and imagePath fields are shared between submitMaterial and the
 * callbacks, so the values chosen at save time are still available when the asynchronous upload
 * finishes.
 */
class EditMaterialActivity : BaseActivity() {
    private lateinit var rxPermissions: RxPermissions
    private var permissionSubscription: Disposable? = null
    /**
     * Path of the most recently clipped avatar image; when it is null or empty at save time, the
     * profile is submitted without an avatar upload.
     */
    private var imagePath: String? = null
    private lateinit var binding: EditUserInfoBinding
    /**
     * Fetches the upload token; submitMaterial sets its upload type to 1 just before each execute.
     */
    private var tokenRequester: UploadMovieRequest = UploadMovieRequest()
    private val userInfoRequester: UserInfoLoader = UserInfoLoader()
    private val editRequester: ProfileUpdateLoader = ProfileUpdateLoader()
    /**
     * Uploads the compressed avatar in TokenCallback, using the configuration from
     * ApiConfig.uploadConfiguration().
     */
    private var uploadManager = UploadManager(ApiConfig.uploadConfiguration())
    /**
     * Written in submitMaterial (birthday also in UserInfoCallback) and read again in
     * TokenCallback's completion handler after the upload finishes.
     */
    private var username: String = ""
    private var birthday: String = ""
    /**
     * Every non-empty clipped image path received in onActivityResult, kept so onDestroy can
     * delete those files.
     */
    private val imagePaths = ArrayList<String>()
    /**
     * Gender code sent with the profile: 1 from the man controls, 2 from the woman controls; it
     * stays 1 until the server profile or a tap changes it.
     */
    private var gender = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_material)
        rxPermissions = RxPermissions(this)

        binding.ivBack.setOnClickListener { finish() }
        val avatarView: View = binding.ivAvatar
        avatarView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within 500 ms
            if (currentTimeMillis - avatarView.lastClickTime > 500L || avatarView is Checkable) {
                avatarView.lastClickTime = currentTimeMillis
                checkStoragePermission()
            }
        }
        binding.tvSave.setOnClickListener {
            submitMaterial()
        }

        // Loads the current profile asynchronously; when it arrives, UserInfoCallback overwrites
        // the date fields and gender with the server values.
        userInfoRequester.execute(UserInfoCallback(this))

        // Each radio button and its text label set the same state, so exactly one of rbMan and
        // rbWoman stays checked and gender matches it.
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

    override fun onDestroy() {
        super.onDestroy()
        tokenRequester.dispose()
        userInfoRequester.dispose()
        editRequester.dispose()

        // Deletes every clipped image file collected in onActivityResult; the files are kept until
        // now so a save can still upload from them.
        for (item in imagePaths) {
            FileUtils.delete(item)
        }
        // Disposes the permission request only if one was started and is still active.
        permissionSubscription?.takeIf {
            !it.isDisposed
        }?.dispose()
    }

    /**
     * Requests storage permissions where needed before opening the image picker.
     */
    private fun checkStoragePermission() {
        // When PermissionUtils reports that no runtime check is needed, the picker opens directly
        // without requesting anything.
        if (PermissionUtils.needsRuntimeCheck()) {
            permissionSubscription = rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(Consumer<Boolean> { aBoolean ->
                if (aBoolean) {
                    openImagePicker()
                }else {
                    // On a denial where the rationale may be shown for either permission, the same
                    // message appears; otherwise the toast tells the user to enable the permission
                    // in system settings.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.show(context, "已拒绝存储卡权限")
                    } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ToastUtils.show(context, "已拒绝存储卡权限")
                    } else {
                        ToastUtils.show(context, "获取权限失败，需去系统设置中打开")
                    }
                }
            })
        } else {
            openImagePicker()
        }
    }

    private fun openImagePicker() {
        // Configures the picker for one image at a time, five thumbnails per row, with thumbnails
        // loaded through GlideImageEngine; the result returns to onActivityResult with request
        // code 26.
        val creator: SelectionCreator = Matisse.from(this).choose(MimeType.ofImage())
        creator.theme(R.style.CustomMatisseStyle)
        creator.countable(false)
        creator.maxSelectable(1)
        creator.spanCount(5)
        creator.restrictOrientation(0)
        creator.thumbnailScale(0.85f)
        creator.imageEngine(GlideImageEngine())
        creator.forResult(26)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry no Intent are ignored entirely, including the picker branch below.
        data?: return
        // Request codes 102 and 103 are read only with result code 1002; 103 is the code
        // startClipActivity uses, and 102 forwards its "localImagePath" extra to the clip screen
        // too.
        if (resultCode == 1002) {
            when (requestCode) {
                102 -> {
                    val path = data.getStringExtra("localImagePath")
                    startClipActivity(path)
                }
                103 -> {
                    imagePath = data.getStringExtra("bitmap")
                    if (!TextUtils.isEmpty(imagePath)) {
                        // Only non-empty paths are recorded for deletion in onDestroy.
                        imagePaths.add(imagePath!!)
                    }
                    ImageLoader.loadGifOrBitmap(context, imagePath!!, binding.ivAvatar, true)
                }
            }
        }

        // 26 is the value passed to creator.forResult(26) in openImagePicker. The two must stay equal
        // for the picked image to reach the clip screen.
        if (requestCode == 26 && resultCode == Activity.RESULT_OK) {
            // The picker allows a single selection, so only the first path is forwarded to the
            // clip screen.
            val paths = Matisse.obtainPathResult(data)
            if (paths != null) {
                startClipActivity(paths[0])
            }
        }
    }

    private fun submitMaterial() {
        // An empty field ends the save silently, without a toast; the numeric checks below run
        // only once all four fields are filled.
        username = binding.etUsername.text.toString()
        val year = binding.etYear.text.toString()
        val month = binding.etMoon.text.toString()
        val day = binding.etDay.text.toString()

        if (TextUtils.isEmpty(username)) return
        if (TextUtils.isEmpty(year)) return
        if (TextUtils.isEmpty(month)) return
        if (TextUtils.isEmpty(day)) return

        // The year must have at least four characters: "199" is rejected, while "1990" passes.
        if (year.length < 4) {
            ToastUtils.show(context, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u5E74\u4EFD")
            return
        }
        if (month.toInt() > 12 || month.toInt() < 1) {
            ToastUtils.show(context, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u6708\u4EFD")
            return
        }
        if (day.toInt() < 1) {
            ToastUtils.show(context, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u65E5\u671F")
            return
        }
        // The upper day limit depends on the month: 31, 30, or for February 29 or 28 depending on
        // DateFormatUtils.isLeapYear. For month 2, day 29, a false isLeapYear result sets the
        // limit to 28 and stops the save with a toast.
        when (month.toInt()) {
            1, 3, 5, 7, 8, 10, 12 -> {
                if (day.toInt() > 31) {
                    ToastUtils.show(context, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u65E5\u671F")
                    return
                }
            }
            2 -> if (DateFormatUtils.isLeapYear(year.toInt())){
                if (day.toInt() > 29){
                    ToastUtils.show(context, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u65E5\u671F")
                    return
                }
            }else {
                if (day.toInt() > 28){
                    ToastUtils.show(context, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u65E5\u671F")
                    return
                }
            }
            4, 6, 9, 11 -> if (day.toInt() > 30) {
                ToastUtils.show(context, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u65E5\u671F")
                return
            }
        }

        // Pads a one-digit month and day to two digits: year "1990", month "3" and day "7" give
        // "19900307", the same layout UserInfoCallback slices apart.
        birthday = year + (if (month.length == 1) "0$month" else month) + (if (day.length == 1) "0$day" else day)

        // Without a new avatar the profile goes straight to editRequester; with one, TokenCallback
        // uploads the image and then makes the same submit with the avatar key added.
        if (TextUtils.isEmpty(imagePath)) {
            editRequester.setUserName(username)
            editRequester.setBirthday(birthday)
            editRequester.setGender(gender)
            editRequester.execute(SubmitCallback(this))
        } else {
            tokenRequester.setUploadType(1)
            // 获取上传凭证
            tokenRequester.execute(TokenCallback(this))
        }
        // The dialog is hidden in SubmitCallback.onSuccess, after a successful submit, or when a
        // request or the avatar upload fails.
        showDialog()
    }

    // ---------- Callback ----------

    private inner class UserInfoCallback(activity: Activity)
        : ApiErrorObserver<UserInfoResult>(activity) {

        override fun onSuccess(data: UserInfoResult) {
            super.onSuccess(data)
            val user = data.data!!
            val userViewModel = UserViewModel(user, true)

            binding.setUserViewModel(userViewModel)

            // The server gender is copied so a save without tapping the controls resends it; codes
            // other than 1 and 2 leave both radio buttons unchanged.
            gender = userViewModel.gender
            when (userViewModel.gender) {
                1 -> {
                    binding.rbMan.isChecked = true
                    binding.rbWoman.isChecked = false
                }
                2 -> {
                    binding.rbMan.isChecked = false
                    binding.rbWoman.isChecked = true
                }
            }

            // The birthday is read as four year digits, then two month and two day digits:
            // "19900307" fills the fields with "1990", "03" and "07".
            birthday = userViewModel.birthday
            binding.etYear.setText(birthday.substring(0, 4))
            binding.etMoon.setText(birthday.substring(4, 6))
            binding.etDay.setText(birthday.substring(6, 8))
        }

    }

    private inner class TokenCallback(activity: Activity)
        : ApiErrorObserver<StringResult>(activity) {

        override fun onSuccess(data: StringResult) {
            super.onSuccess(data)
            // The storage key is the user id, a slash, the current time in milliseconds and
            // ".png": user 42 at 123456 ms gives "42/123456.png", so repeated uploads by one user
            // get distinct keys.
            val key = AccountPrefs.getUserId().toString() + "/" + System.currentTimeMillis().toString() + ".png"
            // The path returned by BitmapUtils.compress is uploaded, with data.data as the upload
            // token.
            val newFilePath = BitmapUtils.compress(imagePath)
            uploadManager.put(newFilePath, key, data.data,
                UpCompletionHandler { k, info, res ->
                    if (info.isOK) {
                        editRequester.setUserName(username)
                        editRequester.setBirthday(birthday)
                        editRequester.setGender(gender)
                        // The key reported by the completion handler is sent as the avatar value.
                        editRequester.setAvatar(k)
                        editRequester.execute(SubmitCallback(this@EditMaterialActivity))
                    } else {
                        hideDialog()
                        ToastUtils.show(context, "头像上传失败")
                    }
                }, null)
        }

    }

    private inner class SubmitCallback(activity: Activity)
        : ApiErrorObserver<CommonResult>(activity) {

        override fun onSuccess(data: CommonResult) {
            super.onSuccess(data)
            hideDialog()
            // Posts a ValueHolder carrying 11 on the default EventBus so subscribers can react,
            // then closes the screen.
            EventBus.getDefault().post(ValueHolder(11))
            finish()
        }

    }

    private fun startClipActivity(path: String?) {
        val clipIntent = Intent(context, ClipPictureActivity::class.java)
        clipIntent.putExtra("path", path)
        // Request code 103 is matched in onActivityResult, where the "bitmap" extra carries the
        // clipped image path.
        startActivityForResult(clipIntent, 103)
    }

}
