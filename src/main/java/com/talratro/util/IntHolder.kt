/*
 * Shares one Int, initially -1, through a private companion field. The single instance's value
 * property and Companion.setValue both read or write that field.
 */
package com.talratro.util

class IntHolder private constructor() {
    companion object {
        @JvmStatic
        val instance = IntHolder()

        private var value :Int = -1

        fun setValue(value: Int) {
            instance.value = value
        }
    }

    var value: Int
        get() = Companion.value
        set(value) {
            Companion.value = value
        }

}
