/*
 * CommonResult response carrying one nullable FilmBean, not a list, as data.
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.FilmBean

class FilmListInfoResult : CommonResult(){
    var data: FilmBean? = null
}
