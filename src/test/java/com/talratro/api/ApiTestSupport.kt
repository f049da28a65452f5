package com.talratro.api

import com.talratro.AppDriver
import com.talratro.mvp.film.UseCase
import com.talratro.network.bean.response.UserBean
import com.talratro.presenter.LoginUseCase
import com.talratro.presenter.SendCaptchaUseCase
import com.talratro.stub.server.StubServer
import com.utils.SpUtils
import lib.base.usecase.UseCaseSubscriber

/** The app's own Application; AppDriver starts the sandbox's one stand-in server and sets api.base.url first. */
object ApiTestSupport {
    fun setUp() {
        AppDriver.seed()
        SpUtils.init(AppDriver.app)
        SpUtils.remove("account")
    }
}

/** Runs the use case as the app does and waits on the main looper for its result; an error is thrown. */
fun <T> UseCase<T>.await(): T {
    var result: Any? = null
    execute(object : UseCaseSubscriber<T>() {
        override fun onSuccess(t: T) { result = t }
        override fun onError(e: Throwable) { result = e }
    })
    AppDriver.await { result != null }
    (result as? Throwable)?.let { throw it }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/** Sends a captcha through the app and reads the code the stand-in server keeps for the account. */
fun sendCaptcha(mobile: String = "", email: String = "", type: String = "1"): String {
    SendCaptchaUseCase().apply { setMobile(mobile); setEmail(email); setCaptcha(type) }.await()
    return StubServer.backend.captchas["${mobile.ifEmpty { email }}#$type"]!!
}

/** Logs in with e-mail and password and keeps the token where the app keeps it. */
fun login(email: String, password: String): UserBean {
    return actAs(LoginUseCase().apply { setLoginFields("", "2", email, ""); setPassword(password) }.await().data!!)
}

/** Signs in a new user by phone and captcha (the server makes the account) and keeps the token. */
fun signUp(mobile: String): UserBean {
    val user = LoginUseCase().apply { setLoginFields(sendCaptcha(mobile = mobile), "1", mobile, "") }.await().data!!
    return actAs(user)
}

/** Makes the app send this user's token from now on. */
fun actAs(user: UserBean): UserBean {
    SpUtils.put("access_token", user.token, "account")
    return user
}
