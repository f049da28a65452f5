/*
 * Paged response holding a nullable mutable list of MovieBean entries.
 */
package com.talratro.network.result

import com.talratro.network.bean.PageResponse
import com.talratro.network.bean.response.MovieBean

class MovieListResult: PageResponse() {
    var data: MutableList<MovieBean>? = null
}
