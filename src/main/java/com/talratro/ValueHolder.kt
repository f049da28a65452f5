/*
 * Wraps a single read-only Int; the class adds no behavior.
 */
package com.talratro

class ValueHolder(val value: Int)
