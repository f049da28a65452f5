// Stand-in for Realm (io.realm): an in-memory object store, as Realm's native library loads only on a device.
package io.realm

import android.content.Context

class Realm private constructor() {
    companion object {
        /** Where objects of classes without a configuration of their own are kept; set by init. */
        lateinit var defaultConfiguration: RealmConfiguration

        @JvmStatic
        fun init(context: Context) {
            defaultConfiguration = RealmConfiguration.Builder().build()
        }
    }
}
