package com.talratro.view

import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.talratro.Navigator
import com.talratro.R
import com.talratro.ValueHolder
import com.talratro.base.BaseWebViewActivity
import org.greenrobot.eventbus.EventBus

/**
 * The activity page ("webUrl") under the main tab bar: a tab returns to that tab of the main
 * screen, and "add" starts a new prevue.
 */
class MovieActionActivity : BaseWebViewActivity() {

    override lateinit var webView: WebView

    override fun initView() {
        DataBindingUtil.setContentView<androidx.databinding.ViewDataBinding>(this, R.layout.activity_movie_action)
        webView = findViewById<WebView>(R.id.webView)!!
        webView.webViewClient = WebViewActivity.LoadingClient(findViewById<View>(R.id.iv_loading)!!)
        onClick(R.id.iv_back) { goBackOrFinish() }
        onClick(R.id.tv_main) { openTab(0) }
        onClick(R.id.tv_recommend) { openTab(1) }
        // Discover is the tab this page was opened from.
        onClick(R.id.tv_discover) { finish() }
        onClick(R.id.tv_add) { Navigator.openSelectMovie(context) }
    }

    private fun onClick(id: Int, action: () -> Unit) {
        findViewById<View>(id)!!.setOnClickListener { action() }
    }

    override fun initData() {
        webView.loadUrl(intent.getStringExtra("webUrl") ?: "")
    }

    private fun openTab(index: Int) {
        EventBus.getDefault().post(ValueHolder(index))
        finish()
    }
}
