/*
 * Signs a user in with email and password, and links to registration, password reset, the user
 * agreement and the privacy policy. login checks the fields, fills LoginUseCase and runs it with
 * LoginObserver, which picks the next screen from the returned user. onDestroy disposes the use
 * case.
 */
package com.talratro.view.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.error.ApiErrorObserver
import com.talratro.presenter.LoginUseCase
import com.talratro.base.BaseActivity
import com.talratro.databinding.BasePublishBinding
import com.talratro.model.UserViewModel
import com.talratro.Navigator
import com.talratro.network.result.UserResult
import com.orhanobut.logger.Logger
import com.utils.EncryptUtils
import com.utils.PhoneUtils
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable

class LoginEmailActivity : BaseActivity() {

    private lateinit var binding: BasePublishBinding
    private var disposable: Disposable? = null
    private var loginPresenter = LoginUseCase()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_email)
        binding.closeImage.setOnClickListener { finish() }
        binding.publishButton.setOnClickListener { login() }
        binding.submitText.setOnClickListener { Navigator.openRegisterEmail(context) }
        binding.countText.setOnClickListener { Navigator.openForgetPassword(context) }
        binding.tagText.setOnClickListener { Navigator.openUserAgreement(context) }
        binding.hintText.setOnClickListener { Navigator.openPrivacyPolicy(context) }
    }

    private fun login() {
        val email = binding.titleInput.text
        val password = binding.contentInput.text
        // Checks run in order and stop at the first failure with a toast: an empty email, then an
        // email that PhoneUtils.isEmail rejects, then an empty password.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(context, "请填写邮箱")
            return
        }
        if (!PhoneUtils.isEmail(email.toString())) {
            ToastUtils.show(context, "邮箱格式错误")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(context, "请输入密码")
            return
        }
        // The email goes in as the username and the captcha and mobile are empty; the password is
        // set separately below.
        loginPresenter.setLoginFields(captcha = "", loginType = "2", username = email.toString(), mobile = "")
        // The use case receives only this hashed string, never the typed password.
        val encryptedPassword = EncryptUtils.encryptMD5ToString(password.toString())
        loginPresenter.setPassword(encryptedPassword)
        loginPresenter.execute(LoginObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        loginPresenter.dispose()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Inner class so its callback can reach the activity's context when opening the next screen.
     */
    private inner class LoginObserver(activity: Activity) : ApiErrorObserver<UserResult>(activity) {
        override fun onSuccess(user: UserResult) {
            super.onSuccess(user)
            hideDialog()
            val userViewModel = UserViewModel(user.data!!, true)
            Logger.d(userViewModel)
            // When completeInfo is true, openMainClearTop opens the main screen. Otherwise
            // openCompleteMaterial is opened instead.
            if (userViewModel.completeInfo) Navigator.openMainClearTop(context)
            else Navigator.openCompleteMaterial(context)
        }
    }
}
