/*
 * Abstract data binding base for a pull-to-refresh list screen with an avatar header. The back
 * button, the two avatar images and their container, the empty-data image, the PtrFrameLayout and
 * the RecyclerViewWithFooter are kept as public final fields for callers to wire up.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.ptr.PtrFrameLayout;
import com.talratro.view.widget.RoundedImageView;

public abstract class AbstractVideoListBinding extends ViewDataBinding
{
    /**
     * Several parameters are renamed when stored: rootLayout becomes clAvatar, ivRoundedAvatar
     * becomes ivAvatarLarge and recyclerView becomes rvMineMovie. A subclass must therefore pass
     * views in parameter order, not field order.
     */
    protected AbstractVideoListBinding(Object bindingCleaner, View view, int localFieldCount
            , ImageView ivBack
            , ImageView ivAvatar
            , ConstraintLayout rootLayout
            , RoundedImageView ivRoundedAvatar
            , ImageView ivNoData
            , ImageView ivFirstExtra
            , PtrFrameLayout ptrFrameLayout
            , RecyclerViewWithFooter recyclerView
            , TextView tvExtra)
    {
        super(bindingCleaner, view, localFieldCount);
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.clAvatar = rootLayout;
        this.ivAvatarLarge = ivRoundedAvatar;
        this.ivNoData = ivNoData;
        this.ptrFrameLayout = ptrFrameLayout;
        this.rvMineMovie = recyclerView;
    }
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ConstraintLayout clAvatar;
    @NonNull
    public final RoundedImageView ivAvatarLarge;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerViewWithFooter rvMineMovie;
}
