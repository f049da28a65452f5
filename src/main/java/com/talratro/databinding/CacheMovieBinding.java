/*
 * Holds the views of a cached-movie item together with a MovieViewModel and an action listener,
 * both marked bindable for a concrete binding subclass to fill and read.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.MovieViewModel;
import com.talratro.view.user.CacheMovieActivity;

public abstract class CacheMovieBinding extends ViewDataBinding {

    @Bindable
    protected MovieViewModel movieViewModel;
    @Bindable
    protected CacheMovieActivity.MovieItemListener actionListener;


    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final TextView tvDirector;
    @NonNull
    public final TextView tvMovieName;
    @NonNull
    public final View viewSelected;


    /**
     * Arguments map to fields by position, not by name: coverImage to ivCover, thumbImage to
     * ivPlay, titleText to tvDirector, durationText to tvMovieName and dividerView to
     * viewSelected.
     */
    protected CacheMovieBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView coverImage
        , ImageView thumbImage
        , TextView titleText
        , TextView durationText
        , View dividerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = coverImage;
        this.ivPlay = thumbImage;
        this.tvDirector = titleText;
        this.tvMovieName = durationText;
        this.viewSelected = dividerView;
    }
}
