/*
 * Abstract data binding base for a movie card whose handler is an
 * OtherUserActivity.AdapterCallback. It keeps the rounded cover, title, director and status views
 * as public final fields. It also declares two bindable variables: the MovieViewModel being shown
 * and that callback.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.MovieViewModel;
import com.talratro.view.user.OtherUserActivity;
import com.talratro.view.widget.RoundedImageView;

public abstract class AbstractOtherUserMovieBinding extends ViewDataBinding
{
    /**
     * The superclass call has to come first. The fields are then assigned from the parameters that
     * match them, so passing views in the wrong order would bind the wrong widgets.
     */
    protected AbstractOtherUserMovieBinding(Object bindingCleaner, View root, int localFieldCount
            , ImageView ivFirstExtra
            , RoundedImageView ivCover
            , ImageView ivSecondExtra
            , TextView tvTitle
            , TextView tvDirector
            , TextView tvStatus)
    {
        super(bindingCleaner, root, localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvDirector = tvDirector;
        this.tvStatus = tvStatus;
    }
    @Bindable
    protected MovieViewModel mModel;
    @Bindable
    protected OtherUserActivity.AdapterCallback mHandler;
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDirector;
    @NonNull
    public final TextView tvStatus;
}
