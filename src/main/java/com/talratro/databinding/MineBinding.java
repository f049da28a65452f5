/*
 * Holds the twenty views of the header on the user's own page, plus two bindable variables, the
 * user model and the page's action handler. The constructor stores each view once in a public
 * final field, and a concrete binding supplies them after mapping the layout. Both variables start
 * null until a subclass sets them, so binding code reading them must allow for null.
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
 * Base for item_mine_top: the header of the user's own page with avatar, badges, counts, tab icons
 * and texts, the user model and the page's action handler.
 */
public abstract class MineBinding extends ViewDataBinding {
    @NonNull
    public final TextView uploadView;
    @NonNull
    public final TextView settingsView;
    /**
     * This is a CircleImageView, like authIcon, rather than a plain ImageView, so a subclass must
     * cast the mapped view to that type.
     */
    @NonNull
    public final CircleImageView bgAvatarView;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final CircleImageView authIcon;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView prevueIcon;
    @NonNull
    public final ImageView movieIcon;
    @NonNull
    public final TextView attentView;
    @NonNull
    public final TextView collectView;
    @NonNull
    public final TextView fansView;
    @NonNull
    public final TextView hotView;
    @NonNull
    public final TextView likeView;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView prevueView;
    @NonNull
    public final TextView introView;
    @NonNull
    public final TextView userNameView;
    @NonNull
    public final TextView movieView;

    /**
     * Null until a subclass sets it; bound reads must handle that case.
     */
    @Bindable
    protected com.talratro.model.UserViewModel viewModel;
    /**
     * The handler for the page's actions. It is null until set, like viewModel.
     */
    @Bindable
    protected com.talratro.view.user.MineActivity.MineActionHandler listener;

    /**
     * All twenty views are required in this order, one parameter per field. Swapping two arguments
     * of the same type would compile but put the wrong view in a field.
     */
    protected MineBinding(Object bindingComponent, View root, int localFieldCount,
            TextView uploadView, TextView settingsView, CircleImageView bgAvatarView, ImageView collectIcon,
            ImageView genderIcon, CircleImageView authIcon, ImageView likeIcon, ImageView prevueIcon,
            ImageView movieIcon, TextView attentView, TextView collectView, TextView fansView,
            TextView hotView, TextView likeView, TextView locationView, TextView infoView,
            TextView prevueView, TextView introView, TextView userNameView, TextView movieView) {
        // localFieldCount tells ViewDataBinding how many observable slots to reserve for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.uploadView = uploadView;
        this.settingsView = settingsView;
        this.bgAvatarView = bgAvatarView;
        this.collectIcon = collectIcon;
        this.genderIcon = genderIcon;
        this.authIcon = authIcon;
        this.likeIcon = likeIcon;
        this.prevueIcon = prevueIcon;
        this.movieIcon = movieIcon;
        this.attentView = attentView;
        this.collectView = collectView;
        this.fansView = fansView;
        this.hotView = hotView;
        this.likeView = likeView;
        this.locationView = locationView;
        this.infoView = infoView;
        this.prevueView = prevueView;
        this.introView = introView;
        this.userNameView = userNameView;
        this.movieView = movieView;
    }
}
