/*
 * CommonResult response with a lateinit SortBean list; reading it unassigned throws.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.SortBean

class SortListResult: CommonResult() {
    lateinit var data: MutableList<SortBean>
}
