/*
 * Paged response holding a nullable mutable list of UserBean entries.
 */
package com.talratro.network.result

import com.talratro.network.bean.PageResponse
import com.talratro.network.bean.response.UserBean

class UserListResult: PageResponse() {
    var data: MutableList<UserBean>?=null
}
