package com.talratro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.talratro.databinding.BasePublishBinding
import com.talratro.databinding.DiscoverBinding
import com.talratro.databinding.LoginBaseBinding
import com.talratro.view.main.HomeFragment
import org.robolectric.RuntimeEnvironment
import com.talratro.stub.server.Backend
import com.talratro.stub.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app the way Android does under Robolectric: the backend stand-in on a loopback port, the launcher
 * activity from the manifest, then each screen the app starts.
 */
object AppDriver {
    init {
        val port = StubServer.start(0)
        val url = "http://127.0.0.1:$port/"
        System.setProperty("api.base.url", url)
        System.setProperty("upload.host", "127.0.0.1:$port")
        System.setProperty("media.base.url", url)
    }

    val app: AmeApplication get() = RuntimeEnvironment.getApplication() as AmeApplication

    /** The backend stand-in's state (the server is up once AppDriver is). */
    val backend: Backend get() = StubServer.backend

    /** Puts the backend stand-in back to its seed: each job test class does this before each test. */
    fun seed() {
        StubServer.backend = Backend()
    }

    /** Starts the manifest's launcher activity. */
    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return start(intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name))
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper until [done] holds, for calls that come back from the server's threads. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Waits for the intent of the next screen the app starts. */
    fun nextIntent(): Intent {
        var intent: Intent? = null
        await { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Waits for the next screen the app starts and starts it. */
    fun next(): Activity = start(nextIntent())

    /** The data binding of a screen's content view. */
    fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /** Opens e-mail login from the app's start. */
    fun loginEmail(): BasePublishBinding {
        launch()
        binding<LoginBaseBinding>(next()).btnAccount.performClick()
        return binding(next())
    }

    /** Logs in on the e-mail login screen. */
    fun BasePublishBinding.logIn(email: String, password: String) {
        titleInput.setText(email)
        contentInput.setText(password)
        publishButton.performClick()
    }

    /** Signs in from the app's start through e-mail login (seed users' password: 123456); returns the next screen. */
    fun signIn(email: String = "ava@example.com", password: String = "123456"): Activity {
        loginEmail().logIn(email, password)
        return next()
    }

    /** The home feed of the main screen [main]. */
    fun home(main: Activity): DiscoverBinding = DataBindingUtil.getBinding(
        (main as FragmentActivity).supportFragmentManager.fragments.first { it is HomeFragment }.requireView())!!

    /** Opens the user's own page (Mine) from the home feed of the main screen [main]. */
    fun mine(main: Activity): Activity {
        home(main).startIcon.performClick()
        return next()
    }

    /** The texts a screen shows. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the next screen, which [caller] started for a result. */
    fun nextFor(caller: Activity): Activity = next().also { shadowOf(it).setCallingActivity(caller.componentName) }

    /** Hands the result [screen] finished with to [caller], which started it for a result, as Android does. */
    fun returnResult(caller: Activity, screen: Activity) =
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}
