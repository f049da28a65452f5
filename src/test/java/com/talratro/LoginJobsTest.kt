/*
 * Covers the sign-in and account flows by tapping through real screens from launch. The captcha
 * helper waits for the code the backend stored under "account#type", and loginSelect launches the
 * app and returns the login select screen. Each flow fills bound form fields and clicks, then
 * checks the next started activity, AccountPrefs and the backend's users and tokens. Some tests
 * wrap or replace a backend route to count calls or force a failure, and that must happen before
 * the tap that sends the request.
 */
package com.talratro

import android.content.Intent
import android.os.Looper
import android.view.View
import com.talratro.AppDriver.await
import com.talratro.AppDriver.backend
import com.talratro.AppDriver.binding
import com.talratro.AppDriver.launch
import com.talratro.AppDriver.logIn
import com.talratro.AppDriver.loginEmail
import com.talratro.AppDriver.next
import com.talratro.databinding.AbstractVideoListBinding
import com.talratro.databinding.EditInfoBinding
import com.talratro.databinding.FormBinding
import com.talratro.databinding.LoginBaseBinding
import com.talratro.databinding.PhoneBindBindingBase
import com.talratro.databinding.RegisterBindingBase
import com.talratro.util.AccountPrefs
import com.talratro.view.login.BindPhoneActivity
import com.talratro.view.login.CompleteMaterialActivity
import com.talratro.view.login.LoginEmailActivity
import com.talratro.view.login.LoginPhoneActivity
import com.talratro.view.login.LoginSelectActivity
import com.talratro.view.main.MainActivity
import com.talratro.view.widget.PrivacyDialog
import com.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The sign-in and account jobs, each from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @Before
    fun seed() = AppDriver.seed()

    /** Waits for the code the server made for this account and captcha type (it prints it; no SMS or mail here). */
    private fun captcha(account: String, type: String): String {
        // The key joins the account and type with '#', so a type "1" code for 13800000001 is read
        // from "13800000001#1". Waiting lets a caller ask right after tapping send.
        await { backend.captchas.containsKey("$account#$type") }
        // The !! holds because await only returns once the key is present.
        return backend.captchas["$account#$type"]!!
    }

    /**
     * The cast throws if launch opens another screen, for example the main screen when already
     * signed in.
     */
    private fun loginSelect(): LoginSelectActivity { launch(); return next() as LoginSelectActivity }

    @Test
    fun privacyDialogOnFirstRunOnlyAndLoginButtons() {
        val select = loginSelect()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_agree)!!.performClick()
        // Agreeing closes the dialog and stores isPrivacy as true in "stay", which is what keeps
        // the second launch from showing it again.
        assertTrue(!dialog.isShowing && SpUtils.getBoolean("isPrivacy", false, "stay"))

        val again = loginSelect()
        // The latest dialog is still the same object, so the second launch created no new privacy
        // dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        binding<LoginBaseBinding>(again).btnPhone.performClick()
        assertTrue(next() is LoginPhoneActivity)
        // The button is tapped on the first screen instance, so both instances still open their
        // screens.
        binding<LoginBaseBinding>(select).btnAccount.performClick()
        assertTrue(next() is LoginEmailActivity)
    }

    @Test
    fun wechatSignInBindsPhoneThenLogsStraightIn() {
        val select = binding<LoginBaseBinding>(loginSelect())
        select.btnWechat.performClick()
        val bind = next()
        // The thirdUid extra given to the bind screen is later checked to be stored as the new
        // user's unionid.
        val thirdUid = bind.intent.getStringExtra("thirdUid")!!
        assertTrue(bind is BindPhoneActivity && thirdUid.isNotEmpty())

        val phone = "13900000007"
        val form = binding<PhoneBindBindingBase>(bind)
        form.etPhone.setText(phone)
        form.btnSendCaptcha.performClick()
        // The bind code is requested with type "1", the same as login and register here. The reset
        // flow below uses "2".
        form.etCaptcha.setText(captcha(phone, "1"))
        form.btnBind.performClick()
        assertTrue(next() is CompleteMaterialActivity)
        val user = backend.findUser(AccountPrefs.userId)!!
        // Binding creates a user that holds both the typed phone and the third-party id.
        assertTrue(user.mobile == phone && user.unionid == thirdUid)

        // A second WeChat sign-in finds the bound account, skips the bind screen and ends on the
        // same userId.
        select.btnWechat.performClick()
        assertTrue(next() is CompleteMaterialActivity)
        assertEquals(user.userId, AccountPrefs.userId)
    }

    @Test
    fun phoneLoginWithCaptchaSavesAccount() {
        binding<LoginBaseBinding>(loginSelect()).btnPhone.performClick()
        val screen = next()
        val form = binding<EditInfoBinding>(screen)
        form.phoneInput.setText("13800000001")
        // Tapped twice before the code is sent, the countdown still goes down once a second.
        var sent = 0
        val sendCaptcha = backend.routes.getValue("POST oauth/oauth-rest/send-captcha")
        // The original route still runs inside the wrapper, which only adds to sent. The entry
        // must be replaced before the first tap so both sends are counted.
        backend.routes["POST oauth/oauth-rest/send-captcha"] = { sendCaptcha().also { sent++ } }
        form.valueView.performClick()
        form.valueView.performClick()
        await { sent == 2 }
        // The sleep and a trivially true await give the answers time to reach the screen before
        // the label is read.
        Thread.sleep(200)
        await { true }
        // After two taps the label reads 59, so the two sends did not make it count faster.
        assertEquals(screen.getString(R.string.register_resend_verify_code, "59"), form.valueView.text.toString())
        // Moving the main looper on by one second moves the countdown from 59 to 58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(screen.getString(R.string.register_resend_verify_code, "58"), form.valueView.text.toString())
        form.valueView.performClick()   // while it counts down, no other code is sent
        Thread.sleep(200)
        assertEquals(2, sent)
        form.nameInput.setText(captcha("13800000001", "1"))
        // labelView submits the phone and code on this layout.
        form.labelView.performClick()
        assertTrue(next() is MainActivity)
        assertEquals(1L, AccountPrefs.userId)
        assertEquals("Ava", AccountPrefs.username)
        assertTrue(AccountPrefs.isLoggedIn() && !AccountPrefs.isProfileIncomplete())
        // The saved access token maps to user 1 in the backend's tokens, so the session belongs to
        // the account that logged in.
        assertEquals(1L, backend.tokens[SpUtils.getString("access_token", "", "account")])
    }

    @Test
    fun emailLoginWithPassword() {
        loginEmail().logIn("ben@example.com", "123456")
        assertTrue(next() is MainActivity)
        assertEquals(2L, backend.tokens[SpUtils.getString("access_token", "", "account")])
    }

    @Test
    fun registerByEmailThenLogIn() {
        val login = loginEmail()
        // submitText on the email login screen opens registration.
        login.submitText.performClick()
        val form = binding<RegisterBindingBase>(next())
        val email = "dora@example.com"
        form.etEmail.setText(email)
        form.btnSendCaptcha.performClick()
        form.etCaptcha.setText(captcha(email, "1"))
        form.etPassword.setText("secret1")
        form.etPasswordAgain.setText("secret1")
        form.btnNext.performClick()
        // Registering by email with a matching password pair ends on the profile completion
        // screen.
        assertTrue(next() is CompleteMaterialActivity)

        // The same login screen, still open, is reused to log in with the new account.
        login.logIn(email, "secret1")
        assertTrue(next() is CompleteMaterialActivity)
        assertEquals(email, backend.findUser(AccountPrefs.userId)!!.email)
    }

    @Test
    fun forgottenPasswordIsReplaced() {
        val login = loginEmail()
        // countText on the email login screen opens the forgotten password form.
        login.countText.performClick()
        val screen = next()
        val form = binding<FormBinding>(screen)
        val email = "cai@example.com"
        form.emailInput.setText(email)
        form.sendCaptchaButton.performClick()
        // Reset codes are requested with type "2", unlike the type "1" codes for login, bind and
        // register.
        form.captchaInput.setText(captcha(email, "2"))
        form.passwordInput.setText("654321")
        form.passwordAgainInput.setText("654321")
        form.resetButton.performClick()
        // A reset closes the form and goes back to the login screen, opening no other.
        await { screen.isFinishing }
        assertNull(shadowOf(AppDriver.app).nextStartedActivity)

        login.logIn(email, "123456")
        // The old password 123456 must now be refused with a toast before the new one is tried.
        await { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        login.logIn(email, "654321")
        assertTrue(next() is MainActivity)
        assertEquals(3L, AccountPrefs.userId)
    }

    @Test
    fun expiredLoginLeavesOnlyLoginSelect() {
        val main = AppDriver.signIn()
        // Dropping the saved token from the backend makes the next request with it fail as
        // expired.
        backend.tokens.remove(SpUtils.getString("access_token", "", "account"))
        binding<AbstractVideoListBinding>(AppDriver.mine(main)).ivBack.performClick()
        // The screen opened by ivBack is read off first, so nextIntent then reads the redirect
        // that follows the failed request.
        next()
        val intent = AppDriver.nextIntent()
        assertEquals(LoginSelectActivity::class.java.name, intent.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Both flags must be set, so the login select screen starts a new task and clears the old
        // one, leaving only itself.
        assertEquals(flags, intent.flags and flags)
        assertEquals("登录过期", ShadowToast.getTextOfLatestToast())
        // Expiry also clears the local account, leaving it logged out with userId 0.
        assertTrue(!AccountPrefs.isLoggedIn() && AccountPrefs.userId == 0L)
    }

    @Test
    fun emptyPhoneAndWrongCaptchaAreRefused() {
        binding<LoginBaseBinding>(loginSelect()).btnPhone.performClick()
        val form = binding<EditInfoBinding>(next())
        // Tapping send with an empty phone field only shows a toast, with no request sent.
        form.valueView.performClick()
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast())
        form.phoneInput.setText("13800000003")
        form.valueView.performClick()
        // Whatever code the server made, six other digits are typed, so the code is always wrong,
        // for example "111111" when the server's code is "000000".
        form.nameInput.setText(if (captcha("13800000003", "1") == "000000") "111111" else "000000")
        form.labelView.performClick()
        await { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A refused code opens no screen.
        assertNull(shadowOf(AppDriver.app).nextStartedActivity)
        assertTrue(!AccountPrefs.isLoggedIn())
    }
}
