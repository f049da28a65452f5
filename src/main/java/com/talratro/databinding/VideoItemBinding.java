/*
 * Abstract binding for a video item that keeps its cover ImageView as a final field and a bindable
 * VideoViewModel in mModel for subclasses to fill.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.VideoViewModel;

public abstract class VideoItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected VideoViewModel mModel;
    // views
    @NonNull
    public final ImageView cover;
    protected VideoItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView cover
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
    }

}
