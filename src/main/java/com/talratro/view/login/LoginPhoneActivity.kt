/*
 * Signs a user in with a phone number and a verification code requested for that number. The code
 * button checks the number, runs SendCaptchaUseCase and, on success, starts a 60-second
 * main-thread countdown. The countdown relabels the button and sets isCounting, so sendPhoneCode
 * ignores taps until it ends. The login button checks the number and the code and runs
 * LoginUseCase. LoginObserver then opens the main screen or the completion screen based on the
 * returned user. onDestroy disposes both use cases and the countdown.
 */
package com.talratro.view.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.error.ApiErrorObserver
import com.talratro.presenter.LoginUseCase
import com.talratro.presenter.SendCaptchaUseCase
import com.talratro.base.BaseActivity
import com.talratro.databinding.EditInfoBinding
import com.talratro.model.UserViewModel
import com.talratro.Navigator
import com.talratro.network.result.UserResult
import com.orhanobut.logger.Logger
import com.utils.PhoneUtils
import com.utils.ToastUtils
import base.network.bean.result.CommonResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class LoginPhoneActivity : BaseActivity() {

    private lateinit var binding: EditInfoBinding
    private var loginPresenter = LoginUseCase()
    private var verifyCodePresenter = SendCaptchaUseCase()
    /**
     * Subscription of the running countdown, replaced on each successful send and stopped in
     * onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Set on the first tick and cleared only on the last tick; while true, sendPhoneCode does
     * nothing.
     */
    private var isCounting = false
    /**
     * Seconds shown on valueView, back to 60 at the start and at the end of each countdown.
     */
    private var countdown = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_phone)
        binding.arrowView.setOnClickListener { finish() }
        binding.labelView.setOnClickListener { loginWithCode() }
        binding.valueView.setOnClickListener { sendPhoneCode() }
        binding.unitView.setOnClickListener { Navigator.openUserAgreement(context) }
        binding.hintView.setOnClickListener { Navigator.openPrivacyPolicy(context) }
    }

    private fun loginWithCode() {
        val phone = binding.phoneInput.text
        val code = binding.nameInput.text
        // The first failing check shows a toast and returns: an empty number, a number
        // PhoneUtils.isMobile rejects, then an empty code.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请填写手机号")
            return
        }
        if (!PhoneUtils.isMobile(phone.toString())) {
            ToastUtils.show(context, "手机号格式错误")
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入验证码")
            return
        }
        // The phone number goes in as the username while mobile stays empty, and no password is
        // set, so the typed code is the only secret passed.
        loginPresenter.setLoginFields(
            captcha = code.toString(),
            loginType = "1",
            username = phone.toString(),
            mobile = ""
        )
        loginPresenter.execute(LoginObserver(this))
    }

    private fun sendPhoneCode() {
        if (isCounting) return
        val phone = binding.phoneInput.text
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请填写手机号")
            return
        }
        if (!PhoneUtils.isMobile(phone.toString())) {
            ToastUtils.show(context, "手机号格式错误")
            return
        }
        // Only the mobile number is set before the request; unlike the email screen, setCaptcha is
        // not called.
        verifyCodePresenter.setMobile(phone.toString())
        verifyCodePresenter.execute(SendCodeObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        verifyCodePresenter.dispose()
        loginPresenter.dispose()
        // Stops the interval so no tick writes to valueView after the activity is destroyed.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    private inner class SendCodeObserver(activity: Activity): ApiErrorObserver<CommonResult>(activity) {
        override fun onSuccess(commonResult: CommonResult) {
            super.onSuccess(commonResult)
            hideDialog()
            // Counts the resend button down once per second
            disposable?.dispose()
            countdown = 60
            // Trace: the first tick comes at once and take(60) allows 60 in all. Ticks 1 to 59
            // show 59 down to 1. The 60th tick finds countdown at 1, so it restores the original
            // label, sets countdown back to 60 and clears isCounting.
            disposable = Observable
                .interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60)
                .subscribe(object : Consumer<Long> {
                    // The tick value is unused; the state lives in countdown and isCounting.
                    override fun accept(aLong: Long) {
                        if (countdown > 1) {
                            isCounting = true
                            countdown--
                            binding.valueView.text =
                                "${getString(R.string.register_resend_verify_code, countdown.toString())}"
                        } else {
                            countdown = 60
                            isCounting = false
                            binding.valueView.setText(R.string.register_get_verify_code)
                        }
                    }
                })
        }
    }

    private inner class LoginObserver(activity: Activity) : ApiErrorObserver<UserResult>(activity) {
        override fun onSuccess(user: UserResult) {
            super.onSuccess(user)
            hideDialog()
            val userViewModel = UserViewModel(user.data!!, true)
            Logger.d(userViewModel)
            // completeInfo picks the destination: openMainClearTop when true, openCompleteMaterial
            // otherwise.
            if (userViewModel.completeInfo) Navigator.openMainClearTop(context)
            else Navigator.openCompleteMaterial(context)
        }
    }
}
