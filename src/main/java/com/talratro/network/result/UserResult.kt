/*
 * CommonResult response carrying a nullable UserBean, which Gson maps from the JSON key "data".
 */
package com.talratro.network.result

import base.network.bean.result.CommonResult
import com.talratro.network.bean.response.UserBean
import com.google.gson.annotations.SerializedName

class UserResult: CommonResult(){
    @SerializedName("data")
    var data: UserBean? = null
}
