/*
 * CommonResult response with a lateinit TypeBean list; reading it unassigned throws.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.TypeBean

class TypeListResult: CommonResult() {
    lateinit var data: MutableList<TypeBean>
}
