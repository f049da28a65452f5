/*
 * CommonResult response carrying a single nullable SplashBean as its data.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.SplashBean

class SplashResult: CommonResult() {
    var data: SplashBean?=null
}
