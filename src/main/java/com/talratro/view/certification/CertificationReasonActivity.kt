/*
 * Shows the page with the certification failure reason, and its only behavior is closing the
 * activity when the cover image in the bound layout is tapped.
 */
package com.talratro.view.certification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.ImageBaseBinding

/**
 * @desc           认证失败原因 页面
 */
class CertificationReasonActivity : BaseActivity() {
    private lateinit var mBinding:ImageBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_certification_reason)

        mBinding.coverImage.setOnClickListener { finish() }
    }
}
