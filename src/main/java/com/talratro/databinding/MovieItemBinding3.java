/*
 * Keeps the three views of a movie row to pick, plus two bindable variables, the movie model and
 * its MovieListener. Both variables stay null until a subclass sets them.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item_select_movie: a movie to pick, with cover, title and info, the movie model and its
 * MovieListener.
 */
public abstract class MovieItemBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView infoText;

    @Bindable
    protected com.talratro.model.MovieViewModel mMovieViewModel;
    @Bindable
    protected com.talratro.callback.MovieListener mPresenter;

    /**
     * Arguments are stored in the same order as the fields, with no checks.
     */
    protected MovieItemBinding3(Object bindingComponent, View root, int localFieldCount,
            ImageView coverImage, TextView titleText, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.infoText = infoText;
    }
}
