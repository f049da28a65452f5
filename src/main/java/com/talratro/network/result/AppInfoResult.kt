/*
 * Response wrapper adding nullable app information data to CommonResult.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.AppInfoBean

/**
 * 说明：获取app信息
 */

class AppInfoResult: CommonResult() {
    var data: AppInfoBean? = null
}
