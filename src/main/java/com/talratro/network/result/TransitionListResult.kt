/*
 * Paged response holding a nullable mutable list of TransitionBean entries.
 */
package com.talratro.network.result

import com.talratro.network.bean.PageResponse
import com.talratro.network.bean.response.TransitionBean

class TransitionListResult: PageResponse() {
    var data: MutableList<TransitionBean>? = null
}
