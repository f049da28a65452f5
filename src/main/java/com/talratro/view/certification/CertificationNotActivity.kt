/*
 * Shows the not-yet-certified page from its own layout, and its only behavior is closing the
 * activity when the image view in the bound toolbar is tapped.
 */
package com.talratro.view.certification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.ToolbarBinding

/**
 * @desc           未认证 页面
 */
class CertificationNotActivity : BaseActivity() {
    private lateinit var mBinding:ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_certification_not)

        mBinding.imageView.setOnClickListener { finish() }
    }
}
