/*
 * Abstract data binding base for a picture-editing screen that holds view references only. The
 * back button, source picture, cancel label and complete label are each stored as a public final
 * field.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPictureEditBinding extends ViewDataBinding
{
    /**
     * The parameters map one to one onto the fields, in declaration order.
     */
    protected AbstractPictureEditBinding(Object bindingCleaner, View view, int localFieldCount
            , ImageView ivBack
            , ImageView ivSrcPic
            , TextView tvCancel
            , TextView tvComplete)
    {
        super(bindingCleaner, view, localFieldCount);
        this.ivBack = ivBack;
        this.ivSrcPic = ivSrcPic;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
    }
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSrcPic;
    
    @NonNull
    public final TextView tvCancel;
    
    @NonNull
    public final TextView tvComplete;
    
}
