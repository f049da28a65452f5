/*
 * Base binding for a list screen with a header, a pull-to-refresh frame and a recycler list. It
 * keeps fourteen views passed positionally by the concrete binding and copies each into a final
 * field. The showComment value lives in mFlag. The concrete binding supplies setShowComment, and
 * getShowComment just reads the field back. Which views that value shows or hides is decided in
 * the concrete binding's binding code.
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

import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.ptr.PtrFrameLayout;

/**
 * Base for fragment_recommend: the header images, texts and dividers that showComment shows or
 * hides, the pull-to-refresh frame and the recommend list.
 */
public abstract class BaseCommentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView sendImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerViewWithFooter rvRecommend;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View dividerOne;

    /**
     * A nullable Boolean, so getShowComment returns null until a value has been set.
     */
    @Bindable
    protected Boolean mFlag;

    /**
     * getShowComment reads mFlag, so an implementation has to store the value there for the getter
     * to reflect it.
     */
    public abstract void setShowComment(@Nullable Boolean showComment);

    @Nullable
    public Boolean getShowComment() {
        return mFlag;
    }

    /**
     * Five ImageViews and three plain Views sit next to each other, so a swapped order in the
     * caller compiles and binds the wrong view.
     */
    protected BaseCommentBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, ImageView rightImage, ImageView leftImage, ImageView closeImage,
            ImageView sendImage, ImageView searchImage, PtrFrameLayout ptrFrameLayout,
            RecyclerViewWithFooter rvRecommend, TextView titleText, TextView countText, TextView emptyText,
            View dividerTwo, View bottomDivider, View dividerOne) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rightImage = rightImage;
        this.leftImage = leftImage;
        this.closeImage = closeImage;
        this.sendImage = sendImage;
        this.searchImage = searchImage;
        this.ptrFrameLayout = ptrFrameLayout;
        this.rvRecommend = rvRecommend;
        this.titleText = titleText;
        this.countText = countText;
        this.emptyText = emptyText;
        this.dividerTwo = dividerTwo;
        this.bottomDivider = bottomDivider;
        this.dividerOne = dividerOne;
    }
}
