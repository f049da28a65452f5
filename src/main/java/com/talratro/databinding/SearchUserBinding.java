/*
 * Holds typed, non-null references to five views of a user item (two circle images and three
 * texts) and two bindable variables, a user model and a UserClickListener. The constructor sets
 * each view field once from the argument of the same name, and a subclass fills in the variables.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.UserViewModel;
import com.talratro.view.search.SearchActivity;
import com.talratro.view.widget.CircleImageView;

public abstract class SearchUserBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final CircleImageView badgeAvatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView followText;

    // ==================== 变量 ====================

    @Bindable
    protected UserViewModel user;

    /**
     * Both variables are protected and have no setter here, so only a subclass can assign them.
     */
    @Bindable
    protected SearchActivity.UserClickListener listener;

    // ==================== 构造方法 ====================

    protected SearchUserBinding(Object localization, View root,
                                 int flag,
                                 CircleImageView avatarImage,
                                 CircleImageView badgeAvatar,
                                 TextView nameText,
                                 TextView descText,
                                 TextView followText) {
        // Root view and observed local field count go to ViewDataBinding before the view fields
        // are set.
        super(localization, root, flag);
        this.avatarImage = avatarImage;
        this.badgeAvatar = badgeAvatar;
        this.nameText = nameText;
        this.descText = descText;
        this.followText = followText;
    }
}
