package base.network.bean.result

/**
 * Envelope of every API response: {"code":200,"message":"..","data":...}; code 200 is success.
 */
open class CommonResult {
    var code: Int = 0
    var message: String? = null
}
