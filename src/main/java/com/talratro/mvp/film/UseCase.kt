/*
 * Base for one-shot network requests. Subclasses supply the Observable; execute runs it on the IO
 * scheduler and delivers the result or error to a UseCaseSubscriber on the Android main thread.
 * dispose or cancel drops every pending subscription. Subclass setters must run before execute,
 * which builds the Observable at once.
 */
package com.talratro.mvp.film

import lib.base.usecase.UseCaseSubscriber

import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

abstract class UseCase<T> {
    private val disposable: CompositeDisposable = CompositeDisposable()
    private var observable: ObservableSource<T>? = null

    protected abstract fun buildUseCaseObservable(): Observable<T>

    /**
     * Each call adds a new subscription, so repeated calls run side by side.
     * buildUseCaseObservable runs on the calling thread.
     */
    fun execute(useCaseSubscriber: UseCaseSubscriber<T>) {
        this.disposable.add(this.buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { t -> useCaseSubscriber.onSuccess(t) }, Consumer { throwable -> useCaseSubscriber.onError(throwable) }))
    }

    fun dispose() {
        if (!this.disposable.isDisposed) {
            // clear, unlike dispose, leaves the container reusable, so execute still works after
            // cancel.
            this.disposable.clear()
        }

        if (this.observable != null) {
            this.observable = null
        }
    }

    fun cancel() = dispose()

    fun toRequestBody(paramObject: JsonObject): RequestBody {
        val MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8")
        return RequestBody.create(MEDIA_TYPE, paramObject.toString())
    }
}
