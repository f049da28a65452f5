/*
 * Edits a line of text: the field is prefilled from the "editText" extra, the clear icon closes
 * without a result, and tvCancel returns the text to the caller.
 */
package com.talratro.view.video

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.AbstractSearchBinding

/**
 * @Description:   文本
 */

class VideoTextActivity : BaseActivity() {
    private lateinit var binding: AbstractSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_text)
        binding.ivClear.setOnClickListener {
            finish()
        }
        binding.tvCancel.setOnClickListener {
            returnText()
        }
        val text = intent.getStringExtra("editText")
        if (!TextUtils.isEmpty(text)){
            binding.etText.setText(text)
        }

    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on every resume, not only on first show.
        binding.etText.requestFocus()
    }

    private fun returnText() {
        val str = binding.etText.text.toString()
        val intent = Intent(context, VideoEditActivity::class.java)
        intent.putExtra("editText", str)
        // The text goes back under the "editText" key with result code 101, which the receiving
        // activity must check for.
        setResult(101, intent)
        finish()
    }
}
