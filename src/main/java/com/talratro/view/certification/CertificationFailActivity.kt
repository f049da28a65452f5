/*
 * Shows the certification-failed page. The back icon closes the activity, and tapping the title
 * view asks Navigator to open the page that explains why certification failed, with this page's
 * context.
 */
package com.talratro.view.certification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.UserInfoBinding

/**
 * @desc           认证失败 页面
 */
class CertificationFailActivity : BaseActivity() {
    private lateinit var mBinding: UserInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_certification_fail)

        mBinding.iconView.setOnClickListener { finish() }
        mBinding.titleView.setOnClickListener {
            Navigator.openCertificationReason(context)
        }
    }
}
