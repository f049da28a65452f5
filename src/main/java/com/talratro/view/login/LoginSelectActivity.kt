/*
 * Lets the user pick WeChat, phone or account sign-in, and shows a privacy dialog until the user
 * agrees to it. The WeChat path goes through ShareSDK to get a third-party user id. That id is
 * handed to LoginUseCase, and LoginResultCallback then routes to the main screen, the
 * profile-completion screen or phone binding. The phone and account buttons only hand off to other
 * screens through Navigator.
 */
package com.talratro.view.login

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.LoginBaseBinding
import com.talratro.error.ApiErrorObserver
import com.talratro.model.UserViewModel
import com.talratro.network.result.UserResult
import com.talratro.presenter.LoginUseCase
import com.talratro.view.widget.PrivacyDialog
import com.example.webdemo.exception.ResponseException
import com.mob.MobSDK
import com.mob.OperationCallback
import com.utils.SpUtils
import com.utils.ToastUtils
import kotlin.system.exitProcess

class LoginSelectActivity : BaseActivity() {

    private lateinit var mBinding: LoginBaseBinding
    /**
     * Used only by the WeChat flow and disposed in onDestroy.
     */
    private val loginPresenter = LoginUseCase()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_select)

        mBinding.btnWechat.setOnClickListener { authorizeWechat() }
        mBinding.btnPhone.setOnClickListener {
            openPhoneLogin()
        }
        mBinding.btnAccount.setOnClickListener {
            openAccountLogin()
        }
        mBinding.tvUserAgreement.setOnClickListener {
            Navigator.openUserAgreement(context)
        }
        mBinding.tvPrivacyPolicy.setOnClickListener {
            Navigator.openPrivacyPolicy(context)
        }

        // The same key and third argument are written in onAgree, so the dialog keeps appearing on
        // each launch until the user agrees once.
        val isPrivacy = SpUtils.getBoolean("isPrivacy",false,"stay")
        if (!isPrivacy){
            val privacyDialog=PrivacyDialog(context)
            privacyDialog.setListener(object : PrivacyDialog.PrivacyListener {
                override fun onAgree() {
                    privacyDialog.dismiss()
                    //同意隐私政策
                    submitPrivacyPolicy(true)
                    SpUtils.putBoolean("isPrivacy",true,"stay")
                }

                override fun onUserAgreementClick() {
                    Navigator.openUserAgreement(context)
                }

                override fun onPrivacyClick() {
                    Navigator.openPrivacyPolicy(context)
                }

                // exitProcess(0) ends the whole process, not just this activity, right after the
                // refusal is handed to MobSDK.
                override fun onNo() {
                    //不同意隐私政策
                    submitPrivacyPolicy(false)
                    exitProcess(0)
                }

            })
            privacyDialog.show()
        }


    }

    private fun openPhoneLogin() {
        Navigator.openLoginPhone(context)
    }

    private fun openAccountLogin() {
        Navigator.openLoginEmail(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        loginPresenter.dispose()
    }

    /**
     * Set only inside onComplete when the action code is 8; LoginResultCallback.onError later
     * reads it to open phone binding.
     */
    private lateinit var thirdUid: String
    private fun authorizeWechat() {
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        // The account is cleared and the listener is attached before showUser(null) starts the
        // flow, so each tap runs a new authorization whose result reaches the callbacks below.
        wechat.removeAccount(true)
        wechat.SSOSetting(false)
        wechat.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                // The backend login runs only for action code 8, but the success toast below is
                // shown for every code.
                if (i == 8) {
                    val db = platform.db
                    thirdUid = db.userId

                    loginPresenter.setLoginFields("", "3", "", thirdUid)
                    loginPresenter.execute(LoginResultCallback(this@LoginSelectActivity))

                }

                ToastUtils.showToast(context, "授权成功")
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {

                // Matches on the simple class name, so no import of that exception type is needed.
                val name = throwable.javaClass.simpleName
                if ("WechatClientNotExistException" == name) {
                    ToastUtils.showToast(context, "请下载安装微信")
                } else {
                    ToastUtils.showToast(context, "授权失败")
                }
            }

            override fun onCancel(platform: Platform, i: Int) {
                // The stored account is cleared again on cancel, matching the state set before
                // showUser.
                wechat.removeAccount(true)
                ToastUtils.showToast(context, "取消授权")
            }
        }
        wechat.showUser(null)//授权并获取用户信息
    }

    private inner class LoginResultCallback(activity: Activity) : ApiErrorObserver<UserResult>(activity) {
        /**
         * Requires userResult.data to be non-null, because the !! throws otherwise; completeInfo
         * decides between the main screen with a cleared back stack and the profile-completion
         * screen.
         */
        override fun onNext(userResult: UserResult) {
            super.onNext(userResult)
            hideDialog()
            val user = UserViewModel(userResult.data!!, true)
            if (user.completeInfo) {
                Navigator.openMainClearTop(context)
            } else {
                Navigator.openCompleteMaterial(context)
            }
        }

        override fun onError(e: Throwable) {
            // 4200: third-party account not yet bound to a phone
            if (e is ResponseException && e.code == 4200){
                Navigator.openBindPhone(context, thirdUid)
                hideDialog()
            }else{
                super.onError(e)
            }
        }
    }

    //提交隐私协议官方api----------------------------------
    private fun submitPrivacyPolicy(brief:Boolean){
        // Both callbacks are empty, so the outcome of reporting the grant result is ignored.
        MobSDK.submitPolicyGrantResult(brief, object:OperationCallback<Void>(){
            override fun onComplete(v: Void?) {
            }
            override fun onFailure(t: Throwable) {
            }
        })

    }

}
