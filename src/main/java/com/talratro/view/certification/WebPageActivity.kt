/*
 * Shows a page whose text can be copied. The back icon closes it, and the copy control reads the
 * current text of tv2 and passes it to copyToClipboard, which puts it on the system clipboard and
 * confirms with a toast.
 */
package com.talratro.view.certification

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.CopyBinding
import com.utils.ToastUtils

class WebPageActivity : BaseActivity() {
    private lateinit var mBinding: CopyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_web_page
        )
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvCopy.setOnClickListener {
            copyToClipboard(mBinding.tv2.text.toString())
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; pasting uses the plain text, and setPrimaryClip
        // replaces whatever the clipboard held before.
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast(context,"内容已复制到剪贴板")
    }
}
