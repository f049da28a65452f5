/*
 * CommonResult response carrying a single nullable MessageIndexBean as its data.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.MessageIndexBean

class MessageIndexResult: CommonResult(){
    var data: MessageIndexBean? = null
}
