package com.talratro.view

import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.talratro.Navigator
import com.talratro.R
import com.talratro.ValueHolder
import com.talratro.base.BaseWebViewActivity
import com.talratro.databinding.MovieActionBinding
import org.greenrobot.eventbus.EventBus

/**
 * The activity page ("webUrl") under the main tab bar: a tab returns to that tab of the main
 * screen, and "add" starts a new prevue.
 */
class MovieActionActivity : BaseWebViewActivity() {

    private lateinit var binding: MovieActionBinding

    override val webView: WebView
        get() = binding.webView

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_movie_action)
        webView.webViewClient = WebViewActivity.LoadingClient(binding.ivLoading)
        binding.ivBack.setOnClickListener { goBackOrFinish() }
        binding.tvMain.setOnClickListener { openTab(0) }
        binding.tvRecommend.setOnClickListener { openTab(1) }
        // Discover is the tab this page was opened from.
        binding.tvDiscover.setOnClickListener { finish() }
        binding.tvAdd.setOnClickListener { Navigator.openSelectMovie(context) }
    }

    override fun initData() {
        webView.loadUrl(intent.getStringExtra("webUrl") ?: "")
    }

    private fun openTab(index: Int) {
        EventBus.getDefault().post(ValueHolder(index))
        finish()
    }
}
