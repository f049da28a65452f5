// Stand-in for Realm (io.realm): a configuration names one in-memory store and holds its objects.
package io.realm

class RealmConfiguration private constructor(val name: String, val schemaVersion: Long) {
    val objects = ArrayList<RealmObject>()

    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L

        fun name(name: String) = apply { this.name = name }

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        // An in-memory store starts empty on every run, so it never needs a migration.
        fun deleteRealmIfMigrationNeeded() = this

        fun build() = RealmConfiguration(name, schemaVersion)
    }
}
