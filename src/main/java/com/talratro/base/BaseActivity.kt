/*
 * Gives every screen that extends it the same fullscreen landscape look, a shared loading dialog,
 * toast error display, and registration with AmeApplication while it is alive. onCreate first
 * checks IntHolder: at -1 it redirects and returns before any window setup. Otherwise it hides the
 * title, keeps content out of the cutout, locks to sensor landscape and starts a listener that
 * flips between the two landscape sides. onResume and onWindowFocusChanged reapply immersive
 * flags, and onDestroy stops the listener and unregisters the activity.
 */
package com.talratro.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.talratro.AmeApplication
import com.talratro.Navigator
import com.talratro.mvp.error.ErrorMessageUtils
import com.talratro.util.IntHolder
import com.talratro.view.main.MainActivity
import com.talratro.view.start.LauncherActivity
import com.talratro.view.widget.LoadingDialog
import com.example.webdemo.exception.ErrorBundle
import com.orhanobut.logger.Logger
import com.utils.StatusBarUtils
import com.utils.ToastUtils

abstract class BaseActivity : AppCompatActivity() {

    protected lateinit var mContext: Context
    private lateinit var mScreenOrientationListener: ScreenOrientationListener
    private var mDialog: LoadingDialog? = null

    /**
     * JvmName keeps this getter from clashing on the JVM with the explicit getContext() below,
     * since both would otherwise compile to getContext.
     */
    @get:JvmName("context")
    protected val context: Context
        get() = this@BaseActivity.mContext

    fun getContext(): Context = mContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this

        // At -1 the activity never builds its UI. A non-main screen returns to the main one with
        // the stack cleared, while MainActivity launches LauncherActivity and finishes.
        if (IntHolder.instance.value == -1) {
            if (this.javaClass != MainActivity::class.java) {
                Navigator.instance.openMainClearTop(mContext)
            } else {
                startActivity(Intent(this, LauncherActivity::class.java))
                finish()
            }
            return
        }

        // requestWindowFeature must come before any content view is set, so subclasses have to
        // call super.onCreate before setting their content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // On API 28 and above, content never extends into the display cutout area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            window.attributes = lp
        }
        // 设置全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        //设置横竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        AmeApplication.instance.addActivity(this)
        mScreenOrientationListener = ScreenOrientationListener(this)
        mScreenOrientationListener.enable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate may have returned before the listener was created
        if (::mScreenOrientationListener.isInitialized) {
            mScreenOrientationListener.disable()
        }
        AmeApplication.instance.removeActivity(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Hides the status and navigation bars with sticky immersive mode on every resume, so the
        // bars are hidden again after the screen returns to the foreground.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val actionBar = getSupportActionBar()
        actionBar?.hide()
        StatusBarUtils.setStatusBarColor(this,android.R.color.black)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            val decorView = window.decorView
            // Regaining focus, such as after a dialog closes, reapplies a smaller flag set: sticky
            // immersive with the navigation bar hidden.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Creates one LoadingDialog lazily and reuses it on later calls.
     */
    fun showDialog() {
        if (mDialog == null)
            mDialog = LoadingDialog(this)
        mDialog?.show()
    }

    fun showError(errorBundle: ErrorBundle) {
        // If the message is empty, no toast is shown.
        val msg = ErrorMessageUtils.getErrorMessage(this, errorBundle.error)
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(this, msg)
        }
    }

    fun hideDialog() {
        // Does nothing if showDialog was never called.
        if (mDialog != null) {
            mDialog?.cancel()
            mDialog?.dismiss()
        }

    }

    inner class ScreenOrientationListener(context: Context?) :
        OrientationEventListener(context) {

        /**
         * Angles run 0–359 degrees. Readings of 81–99 select reverse landscape and 261–279 select
         * landscape, while values between, such as 180 or 30, keep the current orientation, so
         * small tilts never flip the screen. UNKNOWN, reported when the device lies near flat, is
         * ignored.
         */
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) {
                return
            }
            Logger.d("orientation= $orientation")
            if (81 <= orientation && 99 >= orientation) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            } else if (261 <= orientation && 279 >= orientation) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }
        }
    }
}
