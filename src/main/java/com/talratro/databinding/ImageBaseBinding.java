/*
 * Base binding for a layout with a cover image and three text views; it keeps only the cover
 * ImageView as a public field, and subclasses pass all four views in constructor order.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {


    @NonNull
    public final ImageView coverImage;


    protected ImageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView creationTime
        , ImageView coverImage
        , TextView duration
        , TextView videoName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
    }
}
