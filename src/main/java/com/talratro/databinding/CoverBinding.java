/*
 * Holds one ImageView for a layout binding: a subclass passes it through the protected
 * constructor, which stores it as ivSplash after the base binding is set up.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CoverBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView ivSplash;
    protected CoverBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivSplash = image;
    }

}
