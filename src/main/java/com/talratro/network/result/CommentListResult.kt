/*
 * Paged response holding a nullable mutable list of CommentBean entries.
 */
package com.talratro.network.result

import com.talratro.network.bean.PageResponse
import com.talratro.network.bean.response.CommentBean

class CommentListResult: PageResponse(){
    var data: MutableList<CommentBean>? = null
}
