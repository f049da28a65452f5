/*
 * Abstract binding that keeps six views of a movie list layout as final fields, assigned once by a
 * subclass constructor after the base binding is set up.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MovieListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView rvMovie;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final View viewBottom;
    protected MovieListBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , ImageView image
        , RecyclerView recyclerView
        , TextView subtitle
        , TextView info
        , TextView txtJavaLangStringMonetaryConversations
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        // Parameters map by position, and several are renamed: title becomes tvEdit, subtitle
        // tvCount, info btnDelete and divider viewBottom.
        this.tvEdit = title;
        this.image = image;
        this.rvMovie = recyclerView;
        this.tvCount = subtitle;
        this.btnDelete = info;
        this.viewBottom = divider;
    }

}
