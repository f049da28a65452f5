/*
 * Shows a fullscreen splash screen, then sends the user to the next screen based on their login
 * state. In onCreate, if a splash image address is already saved in preferences under "stay", it
 * is shown, and tapping it opens the saved redirect address in a web view. In both branches
 * SplashUseCase then fetches fresh splash data. SplashCallback saves the new image and redirect
 * for the next launch and calls navigateNext two seconds after success, or at once on error.
 * navigateNext opens the complete-profile, main or login-select screen and finishes this activity.
 */
package com.talratro.view.start

import android.app.Activity
import com.example.webdemo.network.ApiConfig
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.talratro.Navigator
import com.talratro.R
import com.talratro.error.ApiErrorObserver
import com.talratro.presenter.SplashUseCase
import com.talratro.base.BaseActivity
import com.talratro.databinding.CoverBinding
import com.talratro.network.result.SplashResult
import com.talratro.util.AccountPrefs
import com.talratro.util.IntHolder
import com.talratro.util.glide.ImageLoader
import com.utils.SpUtils

class LauncherActivity: BaseActivity(){
    private lateinit var mBinding: CoverBinding
    private val  splashLoader = SplashUseCase()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the fullscreen style is in place before the
        // window content is built.
        setTheme(R.style.AppThemeFullscreen)
        IntHolder.setValue(1)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        val decorView = window.decorView
        // Sticky immersive mode with hidden navigation keeps the bars out of view, and a swipe
        // only shows them for a moment.
        val option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = option
        //use binding
        mBinding = DataBindingUtil.setContentView<CoverBinding>(this, R.layout.activity_launcher)

        // The saved image address also picks the branch: on the first run nothing is saved, so the
        // screen has no image until the fetch ends.
        if(TextUtils.isEmpty(SpUtils.getString("splashImage", "","stay"))){
            //第一次进来
            splashLoader.execute(SplashCallback(this))
        } else{
            //非第一次进来
            ImageLoader.load(context, SpUtils.getString("splashImage", "", "stay"), mBinding.ivSplash)
            mBinding.ivSplash.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    Navigator.openWebView(context, SpUtils.getString("splashUrl", "", "stay"),"")
                }
            })
            splashLoader.execute(SplashCallback(this))
        }
    }


    inner class SplashCallback(activity: Activity)
        : ApiErrorObserver<SplashResult>(activity) {

        override fun onError(e: Throwable) {
            super.onError(e)
            navigateNext()
        }

        override fun onNext(param: SplashResult) {
            super.onNext(param)
            // What is saved here is only shown on a later launch, because this run already chose
            // its image in onCreate.
            SpUtils.putString("splashImage", ApiConfig.media("https://pic.example/") + param.data?.pic1, "stay")
            SpUtils.putString("splashUrl", param.data?.redirectInfo,"stay")
            // Success keeps the splash visible for 2000 ms, while onError moves on with no wait.
            mBinding.root.postDelayed({ navigateNext() }, 2000)
        }
    }

    private fun navigateNext() {
        if(AccountPrefs.isLoggedIn()){
            if (AccountPrefs.isProfileIncomplete()) {
                Navigator.openCompleteMaterial(context)
            } else {
                Navigator.openMainClearTop(context)
            }
        } else {
            Navigator.openLoginSelect(context)
        }
        // Finishing removes the splash from the back stack, so pressing back from the next screen
        // does not return here.
        finish()
    }
}
