/*
 * Callbacks that list rows bind to, for attention and fans clicks on an AttentionFansViewModel.
 */
package com.talratro.callback

import com.talratro.model.AttentionFansViewModel
import com.github.markzhai.recyclerview.BaseViewAdapter

interface AttentionFansListener : BaseViewAdapter.Presenter {
    fun onAttentionClick(viewModel: AttentionFansViewModel)
    fun onFansClick(viewModel: AttentionFansViewModel)
}
