// Stand-in for Realm (io.realm): a query over the objects of one class in the in-memory store.
package io.realm

class RealmQuery<T : RealmObject>(private var results: List<T>) {
    fun equalTo(fieldName: String, value: String?): RealmQuery<T> = apply {
        results = results.filter { fieldValue(it, fieldName) == value }
    }

    fun findFirst(): T? = results.firstOrNull()

    private fun fieldValue(obj: Any, fieldName: String): Any? {
        var cls: Class<*>? = obj.javaClass
        while (cls != null) {
            val field = cls.declaredFields.firstOrNull { it.name == fieldName }
            if (field != null) {
                field.isAccessible = true
                return field.get(obj)
            }
            cls = cls.superclass
        }
        throw IllegalArgumentException("No field '$fieldName' in ${obj.javaClass.name}")
    }
}
