/*
 * Holds non-null references to sixteen views of a user layout, among them images, texts, an input
 * and the root ConstraintLayout, plus the bindable user model. The protected constructor fills
 * every view field once, and a concrete subclass implements setUser. getUser returns whatever the
 * user field currently holds.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.UserViewModel;
import com.talratro.view.widget.CircleImageView;
import com.talratro.view.widget.RoundedImageView;

public abstract class UserBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView dotBottom;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView pickImageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RoundedImageView cardImage;

    @NonNull
    public final ImageView dotTop;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView userNameText;

    // ==================== 变量 ====================

    @Bindable
    protected UserViewModel user;

    // ==================== 构造方法 ====================

    // labelText has no field of its own
    protected UserBinding(Object localization, View root,
                          int flag,
                          TextView nameText,
                          TextView timeText,
                          ConstraintLayout rootLayout,
                          EditText commentInput,
                          CircleImageView avatarImage,
                          ImageView moreIcon,
                          RoundedImageView coverImage,
                          ImageView genderIcon,
                          ImageView likeIcon,
                          ImageView shareIcon,
                          TextView likeCount,
                          TextView replyCount,
                          TextView dateText,
                          TextView labelText,
                          TextView locationText,
                          ImageView badgeIcon,
                          ImageView vipIcon) {
        super(localization, root, flag);
        // These first five arguments, and genderIcon, keep the same names as their fields.
        this.nameText = nameText;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
        this.commentInput = commentInput;
        this.avatarImage = avatarImage;
        // Apart from genderIcon, the remaining arguments land in differently named fields.
        // moreIcon goes to backButton, coverImage to cardImage, likeIcon to dotTop, shareIcon to
        // qrImage, likeCount to ageText, replyCount to pickImageView, dateText to userNameText,
        // locationText to cityText, badgeIcon to iconView and vipIcon to dotBottom. Callers must
        // pass views in parameter order.
        this.backButton = moreIcon;
        this.cardImage = coverImage;
        this.genderIcon = genderIcon;
        this.dotTop = likeIcon;
        this.qrImage = shareIcon;
        this.ageText = likeCount;
        this.pickImageView = replyCount;
        this.userNameText = dateText;
        this.cityText = locationText;
        this.iconView = badgeIcon;
        this.dotBottom = vipIcon;
    }

    // ==================== setter ====================

    @Nullable
    public UserViewModel getUser() {
        // Reads the protected field directly, so it returns null until a subclass stores a model
        // there.
        return user;
    }

    /**
     * Each concrete binding decides how a new user is stored and rebound.
     */
    public abstract void setUser(@Nullable UserViewModel user);
}
