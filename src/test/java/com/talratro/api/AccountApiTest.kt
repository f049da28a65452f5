/*
 * Drives the app's account use cases, and one Retrofit SystemApi, against the server that
 * ApiTestSupport.setUp prepares. Each test starts with the "account" prefs cleared, so no token is
 * sent until signUp, login or actAs stores one. Each await blocks until the request settles and
 * rethrows a server refusal as ResponseException, whose code the tests compare. sendCaptcha
 * returns the code that StubServer.backend keeps for the account, so captcha flows finish without
 * a device.
 */
package com.talratro.api

import com.example.webdemo.exception.ResponseException
import com.example.webdemo.network.NetworkClient
import com.talratro.network.request.attention.ProfileUpdateLoader
import com.talratro.network.request.attention.UserInfoLoader
import com.talratro.network.request.attention.UserUpdateLoader
import com.talratro.presenter.ForgetPasswordUseCase
import com.talratro.presenter.LoginUseCase
import com.talratro.presenter.RegisterUseCase
import com.utils.SpUtils
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountApiTest {
    @Before
    fun setUp() = ApiTestSupport.setUp()

    @Test
    fun phoneLoginTakesOnlyTheCaptchaTheServerSent() {
        val code = sendCaptcha(mobile = "13900000101")
        val wrong = assertThrows(ResponseException::class.java) {
            // "000000" is not the code sendCaptcha returned, so the server must refuse it with
            // 4001.
            LoginUseCase().apply { setLoginFields("000000", "1", "13900000101", "") }.await()
        }
        assertEquals(4001, wrong.code)
        // The second argument "1" is phone login: the captcha goes first and the number third, and
        // a number not seen before gets a new account.
        val user = LoginUseCase().apply { setLoginFields(code, "1", "13900000101", "") }.await().data!!
        assertEquals("13900000101", user.mobile)
        // A new account has no profile yet, so completeInfo is false until the profile calls in
        // profileChangesNeedAKnownToken fill it in.
        assertFalse(user.completeInfo)
    }

    @Test
    fun emailRegisterThenResetPassword() {
        val email = "dana@example.com"
        // ForgetPasswordUseCase posts to register, RegisterUseCase to forget-password (the app's names are swapped)
        val user = ForgetPasswordUseCase().apply { setCredentials(email, sendCaptcha(email = email), "pw-one") }.await().data!!
        assertEquals(user.userId, login(email, "pw-one").userId)
        RegisterUseCase().apply { setCredentials(email, sendCaptcha(email = email, type = "2"), "pw-two") }.await()
        // After the reset the old password is refused with 4003 and the new one returns the same
        // userId.
        assertEquals(4003, assertThrows(ResponseException::class.java) { login(email, "pw-one") }.code)
        assertEquals(user.userId, login(email, "pw-two").userId)
    }

    @Test
    fun passwordsGoInTheBodyNotTheUrl() {
        val urls = ArrayList<String>()
        // The interceptor records each URL before passing the request on. Only api below uses this
        // client, and the captcha calls go through the use cases, so the count of 2 covers
        // register and forgetPassword.
        val client = OkHttpClient.Builder().addInterceptor { urls += it.request().url().toString(); it.proceed(it.request()) }.build()
        val api = NetworkClient.getInstance().newBuilder().client(client).build().create(SystemApi::class.java)
        val email = "eli@example.com"
        api.register(email, sendCaptcha(email = email), "pw-three").blockingFirst()
        api.forgetPassword(email, sendCaptcha(email = email, type = "2"), "pw-four").blockingFirst()
        assertEquals(2, urls.size)
        // Both passwords start with "pw-", so neither appears in any recorded URL or query string.
        assertTrue(urls.none { "pw-" in it })
        login(email, "pw-four")
    }

    @Test
    fun wechatLoginAsksForAPhoneThenBindsIt() {
        val unknown = assertThrows(ResponseException::class.java) {
            // Login kind "3" carries the WeChat id fourth; an id bound to no account gets 4200.
            LoginUseCase().apply { setLoginFields("", "3", "", "wx-new") }.await()
        }
        assertEquals(4200, unknown.code)
        // Adding a phone and its captcha binds "wx-new" to that number, so the next login with the
        // id alone returns the same user.
        val bound = LoginUseCase().apply { setLoginFields(sendCaptcha(mobile = "13900000102"), "3", "13900000102", "wx-new") }.await()
        val again = LoginUseCase().apply { setLoginFields("", "3", "", "wx-new") }.await()
        assertEquals(bound.data!!.userId, again.data!!.userId)
    }

    @Test
    fun profileChangesNeedAKnownToken() {
        // The app reads its token from key "access_token" in the "account" prefs; a token the
        // server does not know gets 4002.
        SpUtils.put("access_token", "not-a-token", "account")
        val expired = assertThrows(ResponseException::class.java) {
            UserUpdateLoader().apply { setParams("me.png", "Eve", 2, "2001-02-03") }.await()
        }
        assertEquals(4002, expired.code)
        // signUp replaces the bad token with a real one, so the same update then succeeds.
        val me = signUp("13900000103")
        UserUpdateLoader().apply { setParams("me.png", "Eve", 2, "2001-02-03") }.await()
        ProfileUpdateLoader().apply { setIntro("Hello there") }.await()
        val info = UserInfoLoader().apply { setUserId(me.userId) }.await().data!!.baseUserVO
        assertEquals(listOf("Eve", "Hello there", "2001-02-03", "me.png"), listOf(info.userName, info.introductions, info.birthday, info.avatar))
        assertTrue(info.completeInfo)
    }
}
