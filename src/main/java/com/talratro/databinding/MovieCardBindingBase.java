/*
 * Keeps four of the six views that a concrete binding passes for a found prevue row, plus two
 * bindable variables, the movie model and its listener. Both variables stay null until set.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.view.widget.RoundedImageView;

/**
 * Base for item_search_prevue: a found prevue with its cover, title, director and count, the movie
 * model and its MovieListener.
 */
public abstract class MovieCardBindingBase extends ViewDataBinding {
    @NonNull
    public final RoundedImageView coverView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDirector;
    @NonNull
    public final TextView tvCount;

    @Bindable
    protected com.talratro.model.MovieViewModel movieViewModel;
    @Bindable
    protected com.talratro.callback.MovieListener presenter;

    /**
     * ivBg and ivLike are accepted to keep the layout's full view order but are not stored, so no
     * field exposes them.
     */
    protected MovieCardBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView ivBg, RoundedImageView coverView, ImageView ivLike, TextView tvTitle,
            TextView tvDirector, TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.coverView = coverView;
        this.tvTitle = tvTitle;
        this.tvDirector = tvDirector;
        this.tvCount = tvCount;
    }
}
