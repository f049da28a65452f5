/*
 * CommonResult response carrying a single nullable MovieBean as its data.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.MovieBean

class MovieResult: CommonResult(){
    var data: MovieBean? = null
}
