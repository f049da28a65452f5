/*
 * Keeps eight of the eleven views of a movie card on the user's own page, plus two bindable
 * variables, the movie model and the page's action handler. Both variables stay null until a
 * subclass sets them. The constructor only stores the views that have fields.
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
 * Base for item_mine_movie: a movie card on the user's own page, with the movie model and the
 * page's action handler.
 */
public abstract class MovieInteractionBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final TextView collectCountView;
    @NonNull
    public final TextView commentCountView;
    @NonNull
    public final TextView directorText;
    @NonNull
    public final TextView freeView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView roadshowView;
    @NonNull
    public final TextView statusView;

    /**
     * Null until a subclass sets it; binding code must allow for null.
     */
    @Bindable
    protected com.talratro.model.MovieViewModel mModel;
    @Bindable
    protected com.talratro.view.user.MineActivity.MineActionHandler mClickHandler;

    /**
     * ivBg, ivCollect and ivComment are taken to match the layout's view order but are not kept,
     * so no field reaches them.
     */
    protected MovieInteractionBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivBg, ImageView ivCollect, ImageView ivComment, RoundedImageView avatar,
            TextView collectCountView, TextView commentCountView, TextView directorText, TextView freeView,
            TextView nameText, TextView roadshowView, TextView statusView) {
        // localFieldCount is passed on so ViewDataBinding can reserve that many observable slots.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.collectCountView = collectCountView;
        this.commentCountView = commentCountView;
        this.directorText = directorText;
        this.freeView = freeView;
        this.nameText = nameText;
        this.roadshowView = roadshowView;
        this.statusView = statusView;
    }
}
