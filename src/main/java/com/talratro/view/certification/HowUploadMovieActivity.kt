/*
 * Shows the page about uploading a movie from its own layout, and its only behavior is closing the
 * activity when the bound title bar's back button is tapped.
 */
package com.talratro.view.certification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.TitleBarBinding3

class HowUploadMovieActivity : BaseActivity() {
    private lateinit var mBinding: TitleBarBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_how_upload_movie
        )
        mBinding.backButton.setOnClickListener { finish() }
    }
}
