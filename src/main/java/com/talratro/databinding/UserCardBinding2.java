/*
 * Holds the discover screen's card views and list as public final fields, plus a bindable
 * cardChange flag that subclasses apply to them. setCardChange is abstract, so each concrete
 * binding decides how the flag updates the views. getCardChange only returns mCardChange, so it
 * reflects whatever the subclass setter stored.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for fragment_discover: the card's cover, photo, logo, badges, texts and dividers, shown or
 * hidden by cardChange, and the discover list.
 */
public abstract class UserCardBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView vipImage;
    @NonNull
    public final RecyclerView rvDiscover;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView introText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;

    /**
     * Boxed Boolean, so it is null until set; code that reads it must not unbox it without a null
     * check.
     */
    @Bindable
    protected Boolean mCardChange;

    /**
     * Declared abstract so each concrete binding supplies its own update of the views.
     */
    public abstract void setCardChange(@Nullable Boolean cardChange);

    @Nullable
    public Boolean getCardChange() {
        return mCardChange;
    }

    /**
     * Takes thirteen positional view arguments, many of the same type, so the concrete binding
     * must pass them in this exact order.
     */
    protected UserCardBinding2(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, ImageView photoImage, ImageView coverImage, ImageView logoImage,
            ImageView badgeImage, ImageView vipImage, RecyclerView rvDiscover, TextView nameText,
            TextView introText, TextView cityText, View dividerMiddle, View dividerBottom, View dividerTop) {
        // The base binding is set up before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.photoImage = photoImage;
        this.coverImage = coverImage;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.vipImage = vipImage;
        this.rvDiscover = rvDiscover;
        this.nameText = nameText;
        this.introText = introText;
        this.cityText = cityText;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
    }
}
