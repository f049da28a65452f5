/*
 * Extends CommonResult with paging counts and flags, all zero or false until assigned.
 */
package com.talratro.network.bean

import base.network.bean.result.CommonResult

open class PageResponse : CommonResult() {

    var totalResults: Int = 0

    var totalPage: Int = 0
    var pageSize: Int = 0

    var success: Boolean = false
    var hasNext: Boolean = false
    var hasPrevious: Boolean = false
}
