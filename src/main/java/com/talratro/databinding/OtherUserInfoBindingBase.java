/*
 * Gathers the header views of another user's page into public final fields, so a subclass and
 * callers can reach them without lookups, and declares the user model and action callback that a
 * subclass binds into those views. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding first, then stores each view in the order given. Several
 * parameters share a type, so the subclass must pass the views in exactly this order; a swap would
 * compile silently and wire the wrong view.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.view.widget.CircleImageView;

/**
 * Base for item_other_user_top: the header of another user's page with avatar, badges, counts, tab
 * icons and texts, the user model and the page's adapter callback.
 */
public abstract class OtherUserInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView attentionBtn;
    @NonNull
    public final TextView storeBtn;
    @NonNull
    public final CircleImageView bgAvatar;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final CircleImageView iconImage;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView prevueIcon;
    @NonNull
    public final ImageView movieIcon;
    @NonNull
    public final TextView tvAttentCount;
    @NonNull
    public final TextView tvCollectCount;
    @NonNull
    public final TextView tvFansCount;
    @NonNull
    public final TextView tvHotCount;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvMineInfo;
    @NonNull
    public final TextView tvPrevueCount;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvWorksCount;

    /**
     * User model behind the header; it is protected with no accessor here, so subclasses or this
     * package assign it.
     */
    @Bindable
    protected com.talratro.model.UserViewModel mUserViewModel;
    /**
     * Callback for the header's actions, held beside the user model and assigned the same way.
     */
    @Bindable
    protected com.talratro.view.user.OtherUserActivity.AdapterCallback mUserActionListener;

    protected OtherUserInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView attentionBtn, TextView storeBtn, CircleImageView bgAvatar, ImageView collectIcon,
            ImageView genderIcon, CircleImageView iconImage, ImageView likeIcon, ImageView prevueIcon,
            ImageView movieIcon, TextView tvAttentCount, TextView tvCollectCount, TextView tvFansCount,
            TextView tvHotCount, TextView tvLikeCount, TextView tvMineInfo, TextView tvPrevueCount,
            TextView tvSign, TextView tvUserName, TextView tvWorksCount) {
        // Java requires the super call first; it registers the root and sizes the observed-field
        // slots from localFieldCount before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.attentionBtn = attentionBtn;
        this.storeBtn = storeBtn;
        this.bgAvatar = bgAvatar;
        this.collectIcon = collectIcon;
        this.genderIcon = genderIcon;
        this.iconImage = iconImage;
        this.likeIcon = likeIcon;
        this.prevueIcon = prevueIcon;
        this.movieIcon = movieIcon;
        this.tvAttentCount = tvAttentCount;
        this.tvCollectCount = tvCollectCount;
        this.tvFansCount = tvFansCount;
        this.tvHotCount = tvHotCount;
        this.tvLikeCount = tvLikeCount;
        this.tvMineInfo = tvMineInfo;
        this.tvPrevueCount = tvPrevueCount;
        this.tvSign = tvSign;
        this.tvUserName = tvUserName;
        this.tvWorksCount = tvWorksCount;
    }
}
