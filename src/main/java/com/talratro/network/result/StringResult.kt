/*
 * CommonResult response whose data is a plain nullable string.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult

class StringResult : CommonResult() {
    var data: String? = null
}
