/*
 * Abstract base for a trim-list item binding. It keeps three image views passed by a subclass,
 * plus two bindable fields, a VideoViewModel and a VideoTrimNewActivity.VideoItemListener, that
 * subclasses set and bind.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.VideoViewModel;
import com.talratro.view.video.VideoTrimNewActivity;

public abstract class VideoTrimItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView transitionIcon;
    @NonNull
    public final ImageView clearTransitionIcon;
    @NonNull
    public final ImageView thumbnailImage;

    @Bindable
    protected VideoViewModel videoViewModel;
    @Bindable
    protected VideoTrimNewActivity.VideoItemListener trimListener;

    /**
     * The three image parameters map in order to transitionIcon, clearTransitionIcon and
     * thumbnailImage, so a subclass must pass its slots in that order.
     */
    protected VideoTrimItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ImageView
            , ImageView ImageView1
            , ImageView ImageView2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.transitionIcon = ImageView;
        this.clearTransitionIcon = ImageView1;
        this.thumbnailImage = ImageView2;
    }
}
