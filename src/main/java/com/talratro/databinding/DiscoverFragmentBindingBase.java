/*
 * Abstract binding that holds the discover view model and the item listener as bindable fields for
 * a subclass to set, and keeps the background ImageView it is handed at construction.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.DiscoverViewModel;
import com.talratro.view.main.DiscoverFragment;

public abstract class DiscoverFragmentBindingBase extends ViewDataBinding {
    @Bindable
    protected DiscoverViewModel mViewModel;
    @Bindable
    protected DiscoverFragment.DiscoverItemListener mPresenter;
    @NonNull
    public final ImageView ivBackground;


    /**
     * localFieldCount is passed through to ViewDataBinding unchanged.
     */
    protected DiscoverFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivBackground) {
        super(bindingComponent, root, localFieldCount);
        this.ivBackground = ivBackground;
    }
}
