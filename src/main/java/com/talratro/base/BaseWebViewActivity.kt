/*
 * Hosts a WebView supplied by the subclass, with JavaScript and DOM storage on and HTTP caching
 * off. It exposes a JsBridge named Android through which page scripts open app screens, start a
 * movie order or go back. onCreate runs initView, then the settings and bridge setup, then
 * initData, and registers for EventBus events that show a payment-success dialog. An order started
 * from the page goes through OrderMovieCancelRequest, and its success callback turns the returned
 * prepay data into an IWXAPI payment request. onDestroy tears down the WebView, the event
 * subscription and pending requests.
 */
package com.talratro.base

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.talratro.Navigator
import com.talratro.ValueHolder
import com.talratro.error.ApiErrorObserver
import com.talratro.mvp.film.presenter.OrderMovieCancelRequest
import com.talratro.network.bean.response.OrderMovieBean
import com.talratro.network.result.OrderMovieResult
import com.talratro.view.widget.PaySuccessDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseWebViewActivity : BaseActivity() {

    private val mPresenter = OrderMovieCancelRequest()
    private lateinit var mIWXAPI: IWXAPI
    private var mDisposable: Disposable? = null
    private var mNetworkDialog: PaySuccessDialog? = null

    /**
     * Must be usable once initView has returned, since initWebSettings reads it right after.
     */
    protected abstract val webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        val webSetting = webView.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets HTTPS pages load some HTTP subresources; the setting exists only from API 21.
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSetting.setSupportZoom(true)
        webSetting.setLoadWithOverviewMode(true)
        webSetting.setUseWideViewPort(true)
        webSetting.defaultTextEncodingName = "utf-8"
        webSetting.loadsImagesAutomatically = true
        // Resources are always loaded from the network, never from the HTTP cache.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        // Page scripts reach JsBridge as window.Android; only its @JavascriptInterface methods can
        // be called.
        webView.addJavascriptInterface(JsBridge(), "Android")
        configureSettings(webSetting)
        // mIWXAPI is created only here, so startWxPay works only after onCreate has reached this
        // step.
        mIWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
    }

    protected abstract fun initView()

    protected abstract fun initData()

    fun goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxPermissions(this)
        EventBus.getDefault().register(this)
        // Order matters: initView provides webView, initWebSettings configures it and attaches the
        // bridge, and initData runs last with those settings already in place.
        initView()
        initWebSettings()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
        // Pairs with the register call in onCreate, so onMessageEvent stops receiving events once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this)
        mPresenter.dispose()
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ValueHolder) {
        // Reacts only to events whose value is 81. The dialog is built once and reused, and onKnow
        // reloads the page before dismissing it.
        if (event.value == 81) {
            if (mNetworkDialog == null) {
                mNetworkDialog = PaySuccessDialog(context)
                mNetworkDialog?.setListener(object : PaySuccessDialog.PaySuccessListener{
                    override fun onKnow() {
                        webView.reload()
                        mNetworkDialog?.dismiss()
                    }
                })
            }
            mNetworkDialog?.show()
        }
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one; onResume resumes them.
        webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView.resumeTimers()
    }

    private fun configureSettings(settings: WebSettings) {
        // Enable DOM storage API
        settings.domStorageEnabled = true
        // Enable database
        settings.databaseEnabled = true
        // Enable HTML5 AppCache
        settings.setAppCacheEnabled(true)
        // AppCache files are kept in the app's cache directory.
        val appCacheDir = context.cacheDir
        settings.setAppCachePath(appCacheDir.absolutePath)
    }

    /**
     * The app id, partner id and package value are fixed; prepayId, nonce, timestamp and signature
     * come from the order response.
     */
    private fun startWxPay(data: OrderMovieBean) {
        val req = PayReq()
        req.appId = "YOUR_WX_APP_ID"
        req.partnerId = "YOUR_WX_PARTNER_ID"
        req.prepayId = data.prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = data.noncestr
        req.timeStamp = data.timeStamp
        req.sign = data.sign
        mIWXAPI.sendReq(req)
    }

    private inner class JsBridge {

        @JavascriptInterface
        fun androidPage(type: String, uid: String) {
            // JavascriptInterface calls arrive on a background thread, so the work is posted to
            // the WebView's UI thread. Unknown type values are ignored. For types 1, 2 and 4, uid
            // must parse as a Long or valueOf throws; type 5 uses uid as the URL to open.
            webView.post {
                when (type) {
                    "1" -> Navigator.instance.openOtherUser(context, java.lang.Long.valueOf(uid))
                    "2" -> {
                        // Type 2 sends the order request for uid with a second argument of 1;
                        // payment starts from OrderCallback only if the request succeeds.
                        mPresenter.setOrder(java.lang.Long.valueOf(uid), 1)
                        mPresenter.execute(OrderCallback(this@BaseWebViewActivity))
                    }
                    "3" -> Navigator.instance.openWebPage(context)
                    "4" -> Navigator.instance.openVideoDetail(
                        context,
                        "",
                        java.lang.Long.valueOf(uid)
                    )
                    "5" -> Navigator.instance.openWebView(context, uid, "")
                }
            }
        }

        @JavascriptInterface
        fun goBack() {
            webView.post { goBackOrFinish() }
        }
    }

    private inner class OrderCallback(activity: Activity) :
        ApiErrorObserver<OrderMovieResult>(activity) {

        override fun onSuccess(result: OrderMovieResult) {
            super.onSuccess(result)
            // data must be non-null, or !! throws before any payment request is sent.
            startWxPay(result.data!!)
        }
    }
}
