/*
 * CommonResult response carrying a nullable mutable list of BannerBean items.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.BannerBean

class BannerListResult: CommonResult(){
    var data: MutableList<BannerBean>? = null
}
