package com.talratro.util

class IntHolder private constructor() {
    companion object {
        @JvmStatic
        val instance = IntHolder()

        /**
         * Kept in the companion, so every caller shares it; -1 until set.
         */
        private var value :Int = -1
    }

    fun getValue():Int{
        return value
    }

    fun setValue(value:Int){
        IntHolder.value =value
    }

}
