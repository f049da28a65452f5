/*
 * Abstract data binding base that keeps one image view passed in by a subclass constructor, plus a
 * bindable banner view model field that subclasses set and read when binding.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.BannerViewModel;

public abstract class BannerItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @Bindable
    protected BannerViewModel bannerViewModel;

    protected BannerItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView p1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = p1;
    }
}
