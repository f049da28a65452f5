/*
 * Paged response holding a nullable mutable list of PrevueBean entries.
 */
package com.talratro.network.result

import com.talratro.network.bean.PageResponse
import com.talratro.network.bean.response.PrevueBean

class PrevueListResult: PageResponse(){
    var data: MutableList<PrevueBean>? = null
}
