/*
 * Lets a user reset a forgotten password with an email verification code. The send button checks
 * the email, runs SendCaptchaUseCase and, on success, SendCodeObserver starts a 60-second
 * countdown on the main thread. The countdown relabels the button and sets isCounting, which makes
 * repeat requests return early until it ends. The reset button checks all four fields and passes
 * the email, the code and the hashed password to RegisterUseCase, whose ResetObserver closes the
 * screen on success. onDestroy disposes both use cases and the countdown.
 */
package com.talratro.view.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.error.ApiErrorObserver
import com.talratro.presenter.RegisterUseCase
import com.talratro.presenter.SendCaptchaUseCase
import com.talratro.base.BaseActivity
import com.talratro.databinding.FormBinding
import com.utils.EncryptUtils
import com.utils.PhoneUtils
import com.utils.ToastUtils
import base.network.bean.result.CommonResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ForgetPasswordActivity: BaseActivity() {

    private lateinit var binding: FormBinding
    private var resetPresenter = RegisterUseCase()
    private var verifyCodePresenter = SendCaptchaUseCase()
    /**
     * Subscription of the running countdown, kept so a new countdown can replace it and onDestroy
     * can stop it.
     */
    private var disposable: Disposable? = null
    /**
     * True while the countdown runs; sendEmailCode returns at once in that state, so no new code
     * can be requested until the last tick clears it.
     */
    private var isCounting = false
    /**
     * Seconds shown on the send button; set to 60 both when a countdown starts and when it ends.
     */
    private var countdown = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password)
        binding.backButton.setOnClickListener { finish() }
        binding.resetButton.setOnClickListener { resetPassword() }
        binding.sendCaptchaButton.setOnClickListener { sendEmailCode() }
    }

    private fun resetPassword() {
        val email = binding.emailInput.text
        val password = binding.passwordInput.text
        val passwordAgain = binding.passwordAgainInput.text
        val code = binding.captchaInput.text
        // Checks run in order and the first failure shows a toast and returns, so nothing is sent
        // unless the email is filled and passes PhoneUtils.isEmail, both passwords are filled and
        // equal as strings, and a code is entered.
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
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtils.show(context, "请再次输入密码")
            return
        }
        if (password.toString() != passwordAgain.toString()) {
            ToastUtils.show(context, "两次输入密码不一致")
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入验证码")
            return
        }
        // Only the output of EncryptUtils.encryptMD5ToString reaches the use case, never the typed
        // password.
        resetPresenter.setCredentials(
            account = email.toString(),
            captcha = code.toString(),
            password = EncryptUtils.encryptMD5ToString(password.toString())
        )
        resetPresenter.execute(ResetObserver(this))
    }

    private fun sendEmailCode() {
        if (isCounting) return
        val email = binding.emailInput.text
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(context, "请填写邮箱")
            return
        }
        if (!PhoneUtils.isEmail(email.toString())) {
            ToastUtils.show(context, "邮箱格式错误")
            return
        }
        verifyCodePresenter.setEmail(email.toString())
        verifyCodePresenter.setCaptcha("2")
        verifyCodePresenter.execute(SendCodeObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        resetPresenter.dispose()
        verifyCodePresenter.dispose()
        // Disposing stops the interval, so no further ticks write to the button of a destroyed
        // activity.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    private inner class SendCodeObserver(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
        override fun onSuccess(commonResult: CommonResult) {
            super.onSuccess(commonResult)
            hideDialog()
            // Counts the resend button down once per second
            disposable?.dispose()
            countdown = 60
            // Trace: the interval fires at once, then every second, and take(60) allows 60 ticks.
            // Ticks 1 to 59 lower countdown from 60 to 1 and show it. On the 60th tick countdown
            // is 1, so the original label returns, countdown goes back to 60, isCounting is
            // cleared, and the stream completes.
            disposable = Observable
                .interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60)
                .subscribe(object: Consumer<Long> {
                    override fun accept(aLong: Long?) {
                        if (countdown > 1) {
                            isCounting = true
                            countdown--
                            binding.sendCaptchaButton.text =
                                "${getString(R.string.register_resend_verify_code, countdown.toString())}"
                        } else {
                            countdown = 60
                            isCounting = false
                            binding.sendCaptchaButton.setText(R.string.register_get_verify_code)
                        }
                    }
                })
        }
    }

    private inner class ResetObserver(activity: Activity) : ApiErrorObserver<CommonResult>(activity) {
        override fun onSuccess(commonResult: CommonResult) {
            super.onSuccess(commonResult)
            hideDialog()
            // The screen closes only after a successful reset; this class overrides no failure
            // path.
            finish()
        }
    }
}
