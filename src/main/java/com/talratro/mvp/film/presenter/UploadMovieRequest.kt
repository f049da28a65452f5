/*
 * Collects upload fields into a Gson JsonObject and sends it through toRequestBody to
 * getBucketToken when the observable is built.
 */
package com.talratro.mvp.film.presenter

import com.talratro.mvp.film.UseCase
import com.talratro.repository.MovieRepository
import com.talratro.network.result.StringResult
import com.google.gson.JsonObject
import io.reactivex.Observable

class UploadMovieRequest : UseCase<StringResult>() {
    private val api = MovieRepository()
    private var params = JsonObject()

    fun setUploadType(uploadType: Int) {
        params.addProperty("uploadType", uploadType)
    }

    /**
     * Assigning this property also writes uploadType into params, but the initial 0 does not, and
     * calling setUploadType directly leaves this field unchanged.
     */
    var uploadType = 0
        /**
         * The JvmName keeps this setter from clashing on the JVM with the declared
         * setUploadType(Int) function.
         */
        @JvmName("assignUploadType") set(value) {
            field = value
            setUploadType(value)
        }


    fun setUploadInfo(userName: String, fileName: String, movieType: Int, key: String) {
        params.addProperty("userName", userName)
        params.addProperty("fileName", fileName)
        params.addProperty("movieType", movieType)
        params.addProperty("key", key)
    }

    override fun buildUseCaseObservable(): Observable<StringResult> {
        return api.getBucketToken(toRequestBody(params))
    }
}
