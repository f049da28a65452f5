/*
 * Paged response holding a nullable mutable list of ShopButtonBean entries.
 */
package com.talratro.network.result

import com.talratro.network.bean.PageResponse
import com.talratro.network.bean.response.ShopButtonBean

class ShopButtonListResult: PageResponse() {
    var data: MutableList<ShopButtonBean>? = null
}
