/*
 * Declares the two views of a filter item, a check image and a name label, plus the bindable
 * filter model and select listener that a concrete binding fills in. The constructor only forwards
 * the framework arguments and stores the views.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.FilterViewModel;
import com.talratro.view.video.VideoEditActivity;

public abstract class FilterItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvName;

    @Bindable
    protected FilterViewModel mFilter;
    @Bindable
    protected VideoEditActivity.FilterSelectListener mEditor;

    protected FilterItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.tvName = tvName;
    }
}
