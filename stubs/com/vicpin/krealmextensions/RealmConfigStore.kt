// Stand-in for Kotlin Realm Extensions (com.vicpin.krealmextensions): which configuration stores each model class.
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject

object RealmConfigStore {
    private val configurations = HashMap<Class<*>, RealmConfiguration>()

    fun <T : RealmObject> init(modelClass: Class<T>, configuration: RealmConfiguration) {
        configurations[modelClass] = configuration
    }

    fun fetchConfiguration(modelClass: Class<*>): RealmConfiguration =
        configurations[modelClass] ?: Realm.defaultConfiguration
}
