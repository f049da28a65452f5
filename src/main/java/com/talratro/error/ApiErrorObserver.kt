/*
 * Subscriber that sends use-case errors back to the BaseActivity it was built with. It hides that
 * activity's dialog, then either signs the user out on response code 4002 or shows the wrapped
 * error.
 */
package com.talratro.error

import android.app.Activity
import android.content.Intent

import com.talratro.AmeApplication
import com.talratro.base.BaseActivity
import com.talratro.view.login.LoginSelectActivity
import com.example.webdemo.exception.ResponseException
import com.example.webdemo.exception.WrappedException
import com.utils.SpUtils
import com.utils.ToastUtils

import lib.base.usecase.UseCaseSubscriber

open class ApiErrorObserver<T : Any> : UseCaseSubscriber<T> {
    private var activity: BaseActivity? = null

    constructor(activity: Activity) : super() {
        // Passing an Activity that isn't a BaseActivity throws ClassCastException here.
        this.activity = activity as BaseActivity
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity?.run {
            hideDialog()
            //特殊处理
            if (e is ResponseException && e.code == 4002) {
                SpUtils.remove("account")
                ToastUtils.show(AmeApplication.getInstance(), "登录过期")
                val intent = Intent(this@run, LoginSelectActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes the existing activities, so the login
                // screen becomes the only one left.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.startActivity(intent)
                this.finish()
            } else {
                // A Throwable that isn't an Exception is wrapped in one first.
                showError(WrappedException(e as? Exception ?: Exception(e)))
            }
        }
    }

    override fun onNext(tResponse: T) {
        super.onNext(tResponse)
    }
}
