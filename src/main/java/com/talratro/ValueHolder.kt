package com.talratro

/**
 * Returns the constructor value. Nothing in this class changes it.
 */
class ValueHolder(private var value: Int) {

    fun getValue(): Int {
        return value
    }
}
