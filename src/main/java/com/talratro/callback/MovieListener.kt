/*
 * A click callback for movie rows, receiving the clicked MovieViewModel.
 */
package com.talratro.callback

import com.talratro.model.MovieViewModel
import com.github.markzhai.recyclerview.BaseViewAdapter

interface MovieListener :BaseViewAdapter.Presenter {
    fun onMovieClick(viewModel: MovieViewModel)
}
