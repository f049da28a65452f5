/*
 * Base for a movie row binding: keeps four views as public fields and declares the movie view
 * model and listener as bindable variables that a subclass sets.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.callback.MovieListener;
import com.talratro.model.MovieViewModel;
import com.talratro.view.widget.RoundedImageView;

public abstract class MovieItemBinding5 extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final TextView tvCollectCount;

    @NonNull
    public final TextView tvDirector;

    @NonNull
    public final TextView tvCommentCount;
    // variables
    @Bindable
    protected MovieViewModel movieViewModel;
    /**
     * Both variables are protected so a subclass can assign them in its setters and read them when
     * binding or handling clicks.
     */
    @Bindable
    protected MovieListener listener;

    /**
     * Six views are accepted but only four kept: ivBg and ivCollect are dropped, tvStatus fills
     * tvCollectCount and tvFree fills tvDirector.
     */
    protected MovieItemBinding5(Object bindingComponent, View root, int localFieldCount
        , ImageView ivBg
        , RoundedImageView ivCover
        , ImageView ivCollect
        , TextView tvStatus
        , TextView tvFree
        , TextView tvCommentCount
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.tvCollectCount = tvStatus;
        this.tvDirector = tvFree;
        this.tvCommentCount = tvCommentCount;
    }
}
