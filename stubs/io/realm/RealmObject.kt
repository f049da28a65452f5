// Stand-in for Realm (io.realm): base class of the stored model classes.
package io.realm

abstract class RealmObject
