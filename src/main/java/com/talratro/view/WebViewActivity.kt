package com.talratro.view

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.base.BaseWebViewActivity
import com.talratro.databinding.WebBinding

/**
 * Shows the page sent under "webUrl" with the title sent under "webTitle".
 */
class WebViewActivity : BaseWebViewActivity() {

    private lateinit var binding: WebBinding

    override val webView: WebView
        get() = binding.webView

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        binding.titleText.text = intent.getStringExtra("webTitle")
        binding.backIcon.setOnClickListener { goBackOrFinish() }
        webView.webViewClient = LoadingClient(findViewById<View>(R.id.iv_loading)!!)
    }

    override fun initData() {
        webView.loadUrl(intent.getStringExtra("webUrl") ?: "")
    }

    /**
     * Keeps links inside this WebView and shows the loading image until a page has finished.
     */
    class LoadingClient(private val loading: View) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            loading.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String?) {
            loading.visibility = View.GONE
        }
    }
}
