/*
 * Paged response holding a nullable mutable list of MessageBean entries.
 */
package com.talratro.network.result

import com.talratro.network.bean.PageResponse
import com.talratro.network.bean.response.MessageBean

class MessageListResult: PageResponse() {
    var data: MutableList<MessageBean>? = null
}
