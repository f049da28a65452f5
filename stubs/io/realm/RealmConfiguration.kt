// Stand-in for Realm (io.realm): a configuration is one in-memory store and holds its objects.
package io.realm

class RealmConfiguration private constructor() {
    val objects = ArrayList<RealmObject>()

    class Builder {
        // The store is this configuration object, not a named file, so the name has no effect here.
        fun name(name: String) = this

        // Nothing is stored on disk, so the version has no effect here.
        fun schemaVersion(schemaVersion: Long) = this

        // An in-memory store starts empty on every run, so it never needs a migration.
        fun deleteRealmIfMigrationNeeded() = this

        fun build() = RealmConfiguration()
    }
}
