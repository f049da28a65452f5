package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.MovieViewModel;
import com.talratro.view.user.CacheMovieActivity;

public abstract class CacheMovieBinding extends ViewDataBinding {

    /**
     * Left for subclasses to assign. Being protected, only this binding hierarchy writes them.
     */
    @Bindable
    protected MovieViewModel movieViewModel;
    @Bindable
    protected CacheMovieActivity.MovieItemListener actionListener;


    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View divider;


    /**
     * Parameter order must match subclass super calls. dividerView is stored as divider.
     */
    protected CacheMovieBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView coverImage
        , ImageView thumbImage
        , TextView titleText
        , TextView durationText
        , View dividerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.titleText = titleText;
        this.durationText = durationText;
        this.divider = dividerView;
    }
}
