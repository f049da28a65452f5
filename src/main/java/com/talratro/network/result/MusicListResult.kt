/*
 * Paged response holding a nullable mutable list of MusicBean entries.
 */
package com.talratro.network.result

import com.talratro.network.bean.PageResponse
import com.talratro.network.bean.response.MusicBean

class MusicListResult: PageResponse(){
    var data: MutableList<MusicBean>? = null
}
