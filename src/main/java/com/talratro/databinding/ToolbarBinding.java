/*
 * Abstract binding base that receives an image view and two text views from a subclass constructor
 * and keeps only the image view, as a public final field.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount
                             , ImageView ImageView
                             , TextView textView1
                             , TextView textView3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = ImageView;
    }
}
