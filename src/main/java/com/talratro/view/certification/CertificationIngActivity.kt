/*
 * Shows the certification-in-progress page from its own layout, and its only behavior is closing
 * the activity when the back button in the bound title bar is tapped.
 */
package com.talratro.view.certification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.TitleBarBinding3

/**
 * @desc           认证中 页面
 */
class CertificationIngActivity : BaseActivity() {
    private lateinit var mBinding: TitleBarBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_certification_ing)


        mBinding.backButton.setOnClickListener { finish() }
    }
}
