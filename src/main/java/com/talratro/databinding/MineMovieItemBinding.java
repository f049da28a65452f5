/*
 * Abstract binding for a movie list item. It keeps six views as final fields and two bindable
 * variables, a MovieViewModel and a MineActivity.MineActionHandler, which subclasses fill through
 * their setters.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.MovieViewModel;
import com.talratro.view.user.MineActivity;
import com.talratro.view.widget.RoundedImageView;

public abstract class MineMovieItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final TextView directorText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView nameText;
    // variables
    @Bindable
    protected MovieViewModel mModel;
    @Bindable
    protected MineActivity.MineActionHandler mClickHandler;
    protected MineMovieItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView informationIcon
        , RoundedImageView avatar
        , ImageView collectIcon
        , ImageView commentIcon
        , ImageView cover
        , TextView directorText
        , TextView statusText
        , TextView nameText
        ) {
        // Base setup runs first with localFieldCount, the number of observable slots a subclass
        // will register.
        super(bindingComponent, root, localFieldCount);
        // Views are matched by position, so callers must keep the order of all eight constructor
        // parameters.
        this.avatar = avatar;
        this.collectIcon = collectIcon;
        this.commentIcon = commentIcon;
        this.directorText = directorText;
        this.statusText = statusText;
        this.nameText = nameText;
    }

}
