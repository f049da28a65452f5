/*
 * CommonResult response whose OrderMovieBean data is read-only and starts null.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.OrderMovieBean

class OrderMovieResult: CommonResult() {
    val data: OrderMovieBean? = null
}
