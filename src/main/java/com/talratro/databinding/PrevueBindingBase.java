/*
 * Keeps the views of one home-feed prevue, including the player library's video texture view, as
 * public final fields. It also declares the prevue model and the feed listener that a subclass
 * binds into them. A subclass passes the views found in the layout to the constructor, which
 * stores them after the base binding has been set up.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.talratro.view.widget.CircleImageView;

/**
 * Base for item_main_video: one prevue in the home feed with its player, cover, avatar, action
 * icons and texts, the prevue model and the feed's action listener.
 */
public abstract class PrevueBindingBase extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Video view from the player library; exposed like the other views so callers reach it
     * directly.
     */
    @NonNull
    public final PLVideoTextureView videoTextureView;
    @NonNull
    public final View viewLeft;

    /**
     * Prevue data for the item; it is protected with no accessor here, so a subclass or this
     * package sets it.
     */
    @Bindable
    protected com.talratro.model.PrevueViewModel prevueViewModel;
    /**
     * Feed listener for the item's actions, kept alongside the prevue model.
     */
    @Bindable
    protected com.talratro.view.main.HomeFragment.PrevueActionListener presenter;

    /**
     * Positional arguments: many ImageView and TextView parameters share types, so the subclass
     * must pass them in this exact order or the wrong views get wired with no compile error.
     */
    protected PrevueBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView ivLike, CircleImageView ivAvatar, ImageView ivBack, ImageView ivCover,
            ImageView ivPlay, ImageView ivRight, ImageView ivShare, TextView tvCount, TextView tvIndex,
            TextView tvIntroduction, TextView tvTime, TextView tvTitle, PLVideoTextureView videoTextureView,
            View viewLeft) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.ivRight = ivRight;
        this.ivShare = ivShare;
        this.tvCount = tvCount;
        this.tvIndex = tvIndex;
        this.tvIntroduction = tvIntroduction;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.videoTextureView = videoTextureView;
        this.viewLeft = viewLeft;
    }
}
