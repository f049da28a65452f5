/*
 * A click callback for type items; being a fun interface, a lambda can implement it.
 */
package com.talratro.callback

import com.talratro.model.TypeViewModel
import com.github.markzhai.recyclerview.BaseViewAdapter

fun interface TypeListener : BaseViewAdapter.Presenter {
    fun onTypeClick(viewModel: TypeViewModel)
}
