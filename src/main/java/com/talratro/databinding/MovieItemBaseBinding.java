/*
 * Keeps eight of the eleven views of a movie card: cover, name, director, status and badges, and
 * the comment and collect counts. It also holds two bindable variables, the movie model and its
 * MovieListener, which stay null until set. The constructor only stores the views that have
 * fields.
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
 * Base for item_movie: a movie card with cover, name, director, status and badges, comment and
 * collect counts, the movie model and its MovieListener.
 */
public abstract class MovieItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView coverImage;
    @NonNull
    public final TextView collectCountText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView directorText;
    @NonNull
    public final TextView freeBadge;
    @NonNull
    public final TextView movieNameText;
    @NonNull
    public final TextView roadshowBadge;
    @NonNull
    public final TextView statusBadge;

    /**
     * Null until a subclass sets it, so bound reads must handle null.
     */
    @Bindable
    protected com.talratro.model.MovieViewModel movieViewModel;
    @Bindable
    protected com.talratro.callback.MovieListener listener;

    /**
     * ivBg, ivCollect and ivComment are accepted to keep the layout's view order but are not
     * stored.
     */
    protected MovieItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivBg, ImageView ivCollect, ImageView ivComment, RoundedImageView coverImage,
            TextView collectCountText, TextView commentCountText, TextView directorText, TextView freeBadge,
            TextView movieNameText, TextView roadshowBadge, TextView statusBadge) {
        // localFieldCount is handed to ViewDataBinding to size its observable slots.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.collectCountText = collectCountText;
        this.commentCountText = commentCountText;
        this.directorText = directorText;
        this.freeBadge = freeBadge;
        this.movieNameText = movieNameText;
        this.roadshowBadge = roadshowBadge;
        this.statusBadge = statusBadge;
    }
}
