/*
 * Keeps the views of one movie card as public final fields and declares the movie model and
 * callback that a subclass binds into them.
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
 * Base for item_other_user_movie: a movie card on another user's page, with the movie model and
 * the page's adapter callback.
 */
public abstract class OtherUserMovieBindingBase extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final TextView tvCollectCount;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvDirector;
    @NonNull
    public final TextView paidTag;
    @NonNull
    public final TextView tvMovieName;
    @NonNull
    public final TextView roadshowTag;
    @NonNull
    public final TextView statusTag;

    /**
     * Movie data for the card; like handler, it is protected and has no accessor here.
     */
    @Bindable
    protected com.talratro.model.MovieViewModel model;
    @Bindable
    protected com.talratro.view.user.OtherUserActivity.AdapterCallback handler;

    /**
     * Arguments are positional and many share the type TextView, so the subclass must pass the
     * views in exactly this order.
     */
    protected OtherUserMovieBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView ivBg, ImageView ivCollect, ImageView ivComment, RoundedImageView ivCover,
            TextView tvCollectCount, TextView tvCommentCount, TextView tvDirector, TextView paidTag,
            TextView tvMovieName, TextView roadshowTag, TextView statusTag) {
        // Runs before the stores so the base binding knows its root and observed-field count.
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.tvCollectCount = tvCollectCount;
        this.tvCommentCount = tvCommentCount;
        this.tvDirector = tvDirector;
        this.paidTag = paidTag;
        this.tvMovieName = tvMovieName;
        this.roadshowTag = roadshowTag;
        this.statusTag = statusTag;
    }
}
