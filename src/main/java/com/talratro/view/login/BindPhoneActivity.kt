/*
 * Links a phone number to the account after a first third-party login, using the uid passed in the
 * launching intent. Sending a code runs SendCaptchaUseCase, and success starts a 60-second
 * countdown on the button that blocks new requests. Binding validates the inputs, runs
 * LoginUseCase and routes to the main or profile-completion screen. onDestroy disposes both use
 * cases and the countdown.
 */
package com.talratro.view.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.PhoneBindBindingBase
import com.talratro.error.ApiErrorObserver
import com.talratro.model.UserViewModel
import com.talratro.network.result.UserResult
import com.talratro.presenter.LoginUseCase
import com.talratro.presenter.SendCaptchaUseCase
import com.example.webdemo.exception.ResponseException
import com.utils.PhoneUtils
import com.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import base.network.bean.result.CommonResult
import java.util.concurrent.TimeUnit

/**
 * @desc           第一次三方登录 需绑定手机号 页面
 */
class BindPhoneActivity : BaseActivity() {
    private lateinit var mBinding: PhoneBindBindingBase
    private lateinit var thirdUid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone)
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.btnSendCaptcha.setOnClickListener { requestCaptcha() }
        mBinding.btnBind.setOnClickListener { submitBind() }

        // The extra is required: the !! throws if the intent lacks it.
        thirdUid = intent.getStringExtra("thirdUid")!!
    }

    /**
     * True while a countdown runs; requestCaptcha returns early while it is set.
     */
    private var isCountingDown = false
    private var countdownDisposable: Disposable? = null
    /**
     * Seconds left, shown on the send-code button and reset to 60 when each countdown starts and
     * ends.
     */
    private var countdown = 60

    override fun onDestroy() {
        super.onDestroy()
        captchaRequest.dispose()
        bindRequest.dispose()
        // The countdown exists only after a code was sent, so it is null-checked before disposing.
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
            countdownDisposable!!.dispose()
        }
    }

    private var captchaRequest = SendCaptchaUseCase()
    private var bindRequest = LoginUseCase()

    private fun submitBind() {
        val phone = mBinding.etPhone.text
        val captcha = mBinding.etCaptcha.text
        // Checks run in order (empty phone, bad format, empty code), and the first failure shows a
        // toast and sends nothing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "请填写手机号")
            return
        }
        if (!PhoneUtils.isValidPhone(phone.toString())) {
            ToastUtils.showToast(context, "手机号格式错误")
            return
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showToast(context, "请输入验证码")
            return
        }

        bindRequest.setLoginFields(
            captcha.toString(),
            "3",
            phone.toString(),
            thirdUid
        )
        bindRequest.execute(BindObserver(this))
    }

    /**
     * get captcha
     */
    private fun requestCaptcha() {
        if (isCountingDown) {
            return
        }
        val phone = mBinding.etPhone.text
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "请填写手机号")
            return
        }

        if (!PhoneUtils.isValidPhone(phone.toString())) {
            ToastUtils.showToast(context, "手机号格式错误")
            return
        }

        captchaRequest.setMobile(phone.toString())
        captchaRequest.execute(CaptchaObserver(this))
    }

    private inner class BindObserver(activity: Activity) :
        ApiErrorObserver<UserResult>(activity) {
        override fun onError(throwable: Throwable) {
            // Error code 4200 reopens this bind page for the same uid and hides the loading
            // dialog; every other error goes to the base observer.
            if(throwable is ResponseException && throwable.code == 4200){
                Navigator.openBindPhone(context,thirdUid)
                hideDialog()
            }else{
                super.onError(throwable)
            }
        }
        override fun onNext(data: UserResult) {
            super.onNext(data)
            hideDialog()
            // The !! throws if the response carries no user data; completeInfo then picks the main
            // screen or the profile-completion screen.
            val viewModel = UserViewModel(data.data!!,isSaveData = true)
            if (viewModel.completeInfo) {//判断是否需要填写资料
                Navigator.openMainClearTop(context)
            } else {
                Navigator.openCompleteMaterial(context)
            }
        }
    }

    private inner class CaptchaObserver(activity: Activity) :
        ApiErrorObserver<CommonResult>(activity) {
        override fun onNext(data: CommonResult) {
            super.onNext(data)
            hideDialog()
            // Stops any earlier countdown so two timers never update the button at once, then
            // restarts from 60.
            countdownDisposable?.dispose()
            countdown = 60
            // Ticks on the main thread at once and then every second, 60 ticks in all. Ticks 1 to
            // 59 lower countdown from 60 to 1, showing 59 down to 1. Tick 60 finds it at 1, resets
            // it to 60, clears isCountingDown and restores the button text.
            countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60)
                .subscribe {
                    if (countdown > 1) {
                        isCountingDown = true
                        countdown--
                        mBinding.btnSendCaptcha.text =
                            getString(
                                R.string.register_resend_verify_code,
                                countdown.toString()
                            )
                    } else {
                        countdown = 60
                        isCountingDown = false
                        mBinding.btnSendCaptcha.setText(R.string.register_get_verify_code)
                    }
                }
        }
    }
}
