/*
 * Holds the views of a content list screen: a row of icons, a RecyclerViewWithFooter, count and
 * no-data labels and four divider views. It declares no bindable variables, so it only fixes view
 * references for a subclass, which passes the views to the constructor in a set order.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;

public abstract class ContentListBinding extends ViewDataBinding {


    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final RecyclerViewWithFooter rvMessage;
    @NonNull
    public final TextView tvCollectCount;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvFansCount;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvPraiseCount;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerExtra;


    /**
     * Each argument lands in a field by position, so the names differ: moreIcon becomes ivNoData,
     * recyclerList becomes rvMessage, and titleText, subtitleText, durationText, countText and
     * authorText become tvCollectCount, tvCommentCount, tvFansCount, tvNoData and tvPraiseCount. A
     * subclass that passes its views in another order silently swaps which view each field points
     * at, and since the fields are final they cannot be reassigned later.
     */
    protected ContentListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView coverImage
        , ImageView avatarImage
        , ImageView shareIcon
        , ImageView likeIcon
        , ImageView playIcon
        , ImageView moreIcon
        , RecyclerViewWithFooter recyclerList
        , TextView titleText
        , TextView subtitleText
        , TextView durationText
        , TextView countText
        , TextView authorText
        , TextView extraText
        , View dividerTop
        , View dividerBottom
        , View dividerMiddle
        , View dividerExtra
        ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.playIcon = playIcon;
        this.ivNoData = moreIcon;
        this.rvMessage = recyclerList;
        this.tvCollectCount = titleText;
        this.tvCommentCount = subtitleText;
        this.tvFansCount = durationText;
        this.tvNoData = countText;
        this.tvPraiseCount = authorText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.dividerExtra = dividerExtra;
    }
}
