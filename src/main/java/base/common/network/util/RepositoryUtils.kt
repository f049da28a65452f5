package base.common.network.util

import base.network.bean.result.CommonResult
import com.example.webdemo.exception.ResponseException
import io.reactivex.Observable

object RepositoryUtils {
    /**
     * Passes a success envelope on; any other code becomes a ResponseException with the server's code.
     */
    fun <T : CommonResult> extractData(observable: Observable<T>): Observable<T> =
        observable.flatMap { result ->
            if (result.code == 200) Observable.just(result)
            else Observable.error<T>(ResponseException(result.code, result.message))
        }
}
