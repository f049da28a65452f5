/*
 * Holds typed references to a banner header's six views for subclasses and callers, with no
 * binding logic of its own.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerHeaderBinding extends ViewDataBinding {

    /** The Banner. */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llIndicators;

    @NonNull
    public final TextView tvAllSort;
    @NonNull
    public final TextView tvAllType;

    /**
     * Parameter names differ from the fields they fill: indicatorLayout goes to llIndicators,
     * tvTitle to tvAllSort and tvSub to tvAllType, so subclasses must pass views by position, not
     * by name.
     */
    protected BannerHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , Banner banner
        , ImageView ivLeft
        , ImageView ivRight
        , LinearLayout indicatorLayout
        , TextView tvTitle
        , TextView tvSub
        ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llIndicators = indicatorLayout;
        this.tvAllSort = tvTitle;
        this.tvAllType = tvSub;
    }
}
