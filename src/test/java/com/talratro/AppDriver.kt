package com.talratro

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.okdownload.OkDownloadProvider
import com.talratro.databinding.BasePublishBinding
import com.talratro.databinding.DiscoverBinding
import com.talratro.databinding.LoginBaseBinding
import com.talratro.view.main.HomeFragment
import org.robolectric.RuntimeEnvironment
import com.talratro.stub.server.Backend
import com.talratro.stub.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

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

    /** The user has let the app use storage. */
    fun allowStorage() =
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Starts the manifest's launcher activity. */
    fun launch(): Activity {
        // Android creates the manifest's providers with the app (okdownload's finds its context there); Robolectric does not.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return start(intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name))
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Runs the main looper until [done] holds, for calls that come back from the server's threads; with a [step],
     * each round moves the clock that many milliseconds, for timers and animations.
     */
    fun await(step: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            if (step > 0) looper.idleFor(Duration.ofMillis(step)) else looper.idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Waits for the intent of the next screen the app starts; the clock moves, as the launcher holds its splash 2 s. */
    fun nextIntent(): Intent {
        var intent: Intent? = null
        await(step = 100) { intent = shadowOf(app).nextStartedActivity; intent != null }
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

    /** Row [position] of [list], scrolled into view as a user scrolls to it: its data binding, once it is laid out. */
    fun <T : ViewDataBinding> row(list: RecyclerView, position: Int): T {
        list.scrollToPosition(position)
        await { list.findViewHolderForAdapterPosition(position) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /** The texts of each row of [list], read row by row as a user scrolls down it; a row not laid out yet shows none. */
    fun rowTexts(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map {
        list.scrollToPosition(it)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        list.findViewHolderForAdapterPosition(it)?.itemView?.let(::texts) ?: emptyList()
    }

    /** The texts a screen shows. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first view in [view]'s tree, itself included, that [match] holds for. */
    fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** A button of the dialog shown last. */
    fun dialogButton(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)!!

    /** Starts the next screen, which [caller] started for a result. */
    fun nextFor(caller: Activity): Activity = next().also { shadowOf(it).setCallingActivity(caller.componentName) }

    /** Hands the result [screen] finished with to [caller], which started it for a result, as Android does. */
    fun returnResult(caller: Activity, screen: Activity) =
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

    /** Picks the first image in the image picker [caller] opened and hands the choice back to [caller]. */
    fun pickImage(caller: Activity) {
        val picker = nextFor(caller)
        val root = picker.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        val grid = root.getChildAt(1) as RecyclerView
        await { grid.childCount > 0 }
        grid.getChildAt(0).performClick()
        (root.getChildAt(0) as LinearLayout).getChildAt(1).performClick()   // 完成(1/1)
        returnResult(caller, picker)
    }
}
