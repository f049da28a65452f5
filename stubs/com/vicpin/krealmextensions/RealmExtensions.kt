// Stand-in for Kotlin Realm Extensions (com.vicpin.krealmextensions): query and save on the in-memory Realm stand-in.
package com.vicpin.krealmextensions

import io.realm.RealmObject
import io.realm.RealmQuery

/** The first stored object of this object's class that matches [query], or null. */
fun <T : RealmObject> T.queryFirst(query: RealmQuery<T>.() -> Unit): T? {
    val objects = RealmConfigStore.fetchConfiguration(javaClass).objects
    @Suppress("UNCHECKED_CAST")
    return RealmQuery(objects.filter { it.javaClass == javaClass } as List<T>).apply(query).findFirst()
}

/** Stores this object in the configuration of its class. */
fun <T : RealmObject> T.save() {
    RealmConfigStore.fetchConfiguration(javaClass).objects.add(this)
}
