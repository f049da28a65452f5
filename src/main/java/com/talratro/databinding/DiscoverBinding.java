/*
 * Abstract binding that exposes eighteen views of a discover-style layout as final fields, plus
 * one bindable Boolean. A subclass finds the views, passes them in constructor order and
 * implements setExpanded. getExpanded returns whatever that setter stored in mExpanded, so it
 * reads null until a subclass assigns it.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;

public abstract class DiscoverBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ConstraintLayout clComment;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView discoverIcon;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final RecyclerViewWithFooter rvMain;
    @NonNull
    public final RecyclerViewWithFooter rvComment;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View emptyView;
    // variables
    @Bindable
    protected Boolean mExpanded;
    protected DiscoverBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , ConstraintLayout header
        , ConstraintLayout footer
        , EditText searchInput
        , ImageView backIcon
        , ImageView searchIcon
        , ImageView discoverIcon
        , ImageView startIcon
        , ImageView endIcon
        , ImageView moreIcon
        , RecyclerViewWithFooter list
        , RecyclerViewWithFooter listFooter
        , TextView countText
        , TextView nameText
        , TextView statusText
        , View topDivider
        , View bottomDivider
        , View emptyView
        ) {
        // The base constructor must run before any view field is assigned; localFieldCount tells
        // it how many observable slots the subclass will register.
        super(bindingComponent, root, localFieldCount);
        // Several parameter names differ from the fields they fill: title becomes btnSure, footer
        // becomes clComment, searchInput becomes etComment, list becomes rvMain and listFooter
        // becomes rvComment. Callers must therefore pass views by position, not by name.
        this.btnSure = title;
        this.header = header;
        this.clComment = footer;
        this.etComment = searchInput;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.discoverIcon = discoverIcon;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.moreIcon = moreIcon;
        this.rvMain = list;
        this.rvComment = listFooter;
        this.countText = countText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.emptyView = emptyView;
    }
    /**
     * Subclasses implement this to store the value in mExpanded and schedule a rebind; the getter
     * below reads that field directly.
     */
    public abstract void setExpanded(@Nullable Boolean Expanded);
    @Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }

}
