/*
 * Holds the views of a pull-to-refresh list layout: a cover image, a PtrFrameLayout, a
 * RecyclerViewWithFooter and three text views. It binds no variables and only fixes references for
 * a subclass.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.ptr.PtrFrameLayout;

public abstract class PtrListBinding extends ViewDataBinding {


    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerViewWithFooter rvVideo;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;


    /**
     * Arguments map by position: refreshLayout becomes ptrFrameLayout, recyclerList becomes
     * rvVideo and footer becomes footerText, so a subclass must pass its views in this order.
     */
    protected PtrListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView coverImage
        , PtrFrameLayout refreshLayout
        , RecyclerViewWithFooter recyclerList
        , TextView titleText
        , TextView subtitleText
        , TextView footer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.ptrFrameLayout = refreshLayout;
        this.rvVideo = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footer;
    }
}
