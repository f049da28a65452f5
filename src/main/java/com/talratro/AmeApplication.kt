/*
 * Application subclass that stores itself in a static field during onCreate, sets up Realm,
 * preferences and SDKs there, and keeps a list of activities that callers register and that
 * finishActivity or onTerminate close. getResources forces the default font scale and caches that
 * Resources until a configuration change; memory callbacks shrink Glide's image cache.
 */
package com.talratro

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.multidex.MultiDex
import com.talratro.model.MovieViewModel
import com.bumptech.glide.Glide
import com.mob.MobSDK
import com.utils.SpUtils
import com.vicpin.krealmextensions.RealmConfigStore
import io.realm.Realm
import io.realm.RealmConfiguration
import org.lasque.tusdk.core.TuSdk
import kotlin.system.exitProcess

class AmeApplication : Application() {
    companion object {
        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var ameApplication: AmeApplication

        fun getInstance() = ameApplication

        /**
         * Renames the Java getter to instance() so it does not clash on the JVM with the
         * getInstance() function above.
         */
        @get:JvmName("instance")
        val instance get() = ameApplication
    }

    private val activities = ArrayList<Activity>()

    /** Resources with the default font scale, built on the first scaled call after each configuration change. */
    private var defaultResources: Resources? = null

    //添加Activity
    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    //移除Activity
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs here, before onCreate, so classes in secondary dex files can load for the rest of
        // startup.
        MultiDex.install(base)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        //字体缩放为非默认值时创建默认配置
        if (res.configuration.fontScale != 1.0f) {
            defaultResources?.let { return it }
            val config = Configuration()
            config.setToDefaults()
            // Example: a system scale of 1.3 gives Resources at scale 1.0, so text ignores the
            // enlarged size.
            return createConfigurationContext(config).resources.also { defaultResources = it }
        }
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Drop the cache so it is rebuilt against the new configuration; when scaling is active,
        // reading resources below rebuilds it at once.
        defaultResources = null
        if (newConfig.fontScale != 1.0f) {
            resources
        }
    }

    override fun onCreate() {
        super.onCreate()
        ameApplication = this
        MobSDK.init(this)
        Realm.init(this)
        // A schema mismatch with no migration deletes the ame-db file instead of failing.
        val realmConfig = RealmConfiguration.Builder()
            .name("ame-db")
            .schemaVersion(1L)
            .deleteRealmIfMigrationNeeded()
            .build()
        RealmConfigStore.init(MovieViewModel::class.java, realmConfig)
        SpUtils.init(this)
        TuSdk.setResourcePackageClazz(R::class.java)
        TuSdk.init(this, "YOUR_TUSDK_APP_KEY")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        for (activity in activities) {
            activity.finish()
        }
        exitProcess(0)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // UI hidden empties the whole image cache; any other level lets Glide decide how much to
        // trim.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        } else {
            Glide.get(this).trimMemory(level)
        }
    }

    /**
     * 按照指定类名结束最后一个匹配的activity
     */
    fun finishActivity(cls: Class<*>) {
        // The loop keeps overwriting, so the last match wins; classes are compared exactly, so
        // subclasses never match.
        var activity: Activity? = null
        for (tempActivity in activities) {
            if (tempActivity.javaClass == cls) {
                activity = tempActivity
            }
        }
        if (activity != null) {
            activity.finish()
            activities.remove(activity)
        }
    }
}
