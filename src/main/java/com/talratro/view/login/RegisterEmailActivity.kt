/*
 * Registers an account by email: it validates the form, requests an email verification code and
 * sends the credentials through ForgetPasswordUseCase. A successful code request starts a 60-tick
 * countdown on the send button, and isCounting blocks repeat requests while it runs. On a
 * registration result, the user goes to the main screen or to profile completion. onDestroy
 * disposes both use cases and any running timer.
 */
package com.talratro.view.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.RegisterBindingBase
import com.talratro.error.ApiErrorObserver
import com.talratro.model.UserViewModel
import com.talratro.network.result.UserResult
import com.talratro.presenter.ForgetPasswordUseCase
import com.talratro.presenter.SendCaptchaUseCase
import com.orhanobut.logger.Logger
import com.utils.EncryptUtils
import com.utils.PhoneUtils
import com.utils.ToastUtils
import base.network.bean.result.CommonResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RegisterEmailActivity : BaseActivity() {

    private lateinit var mBinding: RegisterBindingBase
    private val registerPresenter = ForgetPasswordUseCase()
    private val captchaPresenter = SendCaptchaUseCase()

    /**
     * countdown holds the seconds shown on the send button, isCounting gates requestVerifyCode,
     * and timerDisposable holds the running interval so it can be stopped.
     */
    private var countdown = 60
    private var isCounting = false
    private var timerDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_email)

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.btnNext.setOnClickListener { submitRegistration() }
        mBinding.tvLoginEmail.setOnClickListener { finish() }
        mBinding.btnSendCaptcha.setOnClickListener { requestVerifyCode() }

    }

    override fun onDestroy() {
        super.onDestroy()
        registerPresenter.dispose()
        captchaPresenter.dispose()

        // The timer is stopped here so its ticks do not write to the binding after the activity is
        // gone.
        if (timerDisposable != null) {
            if (!timerDisposable!!.isDisposed) {
                timerDisposable!!.dispose()
            }
        }

    }

    /**
     * The checks run in order, and the first failure shows a toast and returns: empty email, bad
     * email format, empty password, empty confirmation, mismatch, then empty captcha.
     */
    private fun submitRegistration() {


        val email = mBinding.etEmail.text
        val password = mBinding.etPassword.text
        val passwordAgain = mBinding.etPasswordAgain.text
        val captcha = mBinding.etCaptcha.text
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showMessage(context, "请填写邮箱")
            return
        }
        if (!PhoneUtils.isEmail(email.toString())) {
            ToastUtils.showMessage(context, "邮箱格式错误")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showMessage(context, "请输入密码")
            return
        }

        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtils.showMessage(context, "请再次输入密码")
            return
        }
        if (password.toString() != passwordAgain.toString()) {
            ToastUtils.showMessage(context, "两次输入密码不一致")
            return
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showMessage(context, "请输入验证码")
            return
        }

        // The password is passed through EncryptUtils.encryptMD5ToString, so the plain text is
        // never handed to the use case.
        registerPresenter.setCredentials(email.toString(), captcha.toString(), EncryptUtils.encryptMD5ToString(password.toString()))
        registerPresenter.execute(RegisterResultCallback(this))

    }

    private fun requestVerifyCode() {
        // Taps are ignored while a countdown is running.
        if (isCounting) return
        val email = mBinding.etEmail.text.toString()
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showMessage(context, "请填写邮箱")
            return
        }
        if (!PhoneUtils.isEmail(email)) {
            ToastUtils.showMessage(context, "邮箱格式错误")
            return
        }
        captchaPresenter.setEmail(email)
        captchaPresenter.setCaptcha("1")
        captchaPresenter.execute(SendCodeCallback(this))

    }

    private inner class RegisterResultCallback(activity: Activity) : ApiErrorObserver<UserResult>(activity) {
        override fun onNext(userResult: UserResult) {
            // Requires userResult.data to be non-null; completeInfo chooses the next screen, as in
            // the login flow.
            super.onNext(userResult)
            hideDialog()
            val user = UserViewModel(userResult.data!!, true)
            Logger.d(user)
            if (user.completeInfo) {
                Navigator.openMainClearTop(context)
            } else {
                Navigator.openCompleteMaterial(context)
            }
        }
    }

    private inner class SendCodeCallback(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
        override fun onNext(commonResult: CommonResult) {
            super.onNext(commonResult)
            hideDialog()

            // Any earlier timer is disposed first, so two intervals never write to the button at
            // once.
            timerDisposable?.dispose()
            countdown = 60
            timerDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).take(60).subscribe {
                    if (countdown > 1) {
                        isCounting = true
                        countdown--
                        mBinding.btnSendCaptcha.text = getString(R.string.register_resend_verify_code, countdown.toString())
                    } else {
                        countdown = 60
                        isCounting = false
                        mBinding.btnSendCaptcha.setText(R.string.register_get_verify_code)
                    }
                }
        }
    }

}
