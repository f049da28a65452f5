/*
 * Checks how RepositoryUtils.extractData unwraps a response that Gson has parsed into UserResult.
 * A failure code such as 4002 becomes a ResponseException error carrying the server's code and
 * message. A 200 response is passed on as a value with its data.
 */
package com.talratro

import base.common.network.util.RepositoryUtils
import com.example.webdemo.exception.ResponseException
import com.google.gson.Gson
import com.talratro.network.result.UserResult
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class EnvelopeTest {
    /**
     * test() subscribes a TestObserver, which records the emitted values and errors for the
     * assertions.
     */
    private fun extract(json: String) =
        RepositoryUtils.extractData(Observable.just(Gson().fromJson(json, UserResult::class.java))).test()

    @Test
    fun failureEnvelopeBecomesResponseExceptionWithTheServersCode() {
        val error = extract("""{"code":4002,"message":"登录过期"}""").errors().single() as ResponseException
        assertEquals(4002, error.code)
        assertEquals("登录过期", error.message)
    }

    @Test
    fun successEnvelopePassesTheResultOn() {
        val result = extract("""{"code":200,"message":"ok","data":{"token":"t1"}}""").values().single()
        assertEquals("t1", result.data!!.token)
    }
}
