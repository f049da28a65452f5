/*
 * Base binding for a video row: exposes cover, play icon and divider views and declares a
 * VideoViewModel and an AddVideoActivity.VideoItemListener as bindable variables for a subclass to
 * set.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.VideoViewModel;
import com.talratro.view.video.AddVideoActivity;

public abstract class VideoItemBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    protected VideoViewModel videoViewModel;
    /**
     * The listener type is nested in AddVideoActivity, so this binding depends on that activity
     * class.
     */
    @Bindable
    protected AddVideoActivity.VideoItemListener listener;

    protected VideoItemBinding3(Object bindingComponent, View root, int localFieldCount
        , ImageView ivCover
        , ImageView ivPlay
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.divider = divider;
    }
}
