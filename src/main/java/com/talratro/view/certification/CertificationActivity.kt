/*
 * Shows the certification screen: the back image closes it, and tapping the title opens the page
 * for the certification status taken from the launching intent.
 */
package com.talratro.view.certification

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.talratro.Navigator
import com.talratro.R
import com.talratro.base.BaseActivity
import com.talratro.databinding.BaseTitleBinding

class CertificationActivity : BaseActivity() {
    private lateinit var mBinding: BaseTitleBinding
    private var authStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_certification
        )

        mBinding.backImage.setOnClickListener { finish() }

        // open the page that matches the current certification status
        mBinding.titleText.setOnClickListener {
            when (authStatus) {
                0 -> Navigator.openCertificationNot(context)
                1 -> Navigator.openCertificationIng(context)
                3 -> Navigator.openCertificationFail(context)
            }
        }
        // This runs after the listeners are set, which works because the handler reads the field
        // only on tap. A missing extra gives 0, and values other than 0, 1 and 3 open nothing.
        authStatus = intent.getIntExtra("authStatus", 0)
    }
}
