/*
 * A click callback that comment rows bind to, passing the clicked CommentViewModel.
 */
package com.talratro.callback

import com.talratro.model.CommentViewModel
import com.github.markzhai.recyclerview.BaseViewAdapter

/**
 * description: 评论监听
 */

interface CommentListener : BaseViewAdapter.Presenter {
    fun onCommentClick(viewModel: CommentViewModel)
}
