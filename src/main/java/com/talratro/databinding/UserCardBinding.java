/*
 * Fills a user card screen from a UserViewModel: name, age, city, introduction, avatar, QR code,
 * verification icon, gender icon, and a colour theme switched by cardChange. setUser and the
 * model's property callbacks OR bits into mDirtyFlags. executeBindings takes and clears those bits
 * and refreshes each view group whose mask they hit, so a change to one watched property redraws
 * only its own views. The model is observed as local field 0; views 1 to 10 are found by binding
 * tags and views 11 to 17 by id.
 */
package com.talratro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talratro.R;

public class UserCardBinding extends UserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the static views get ids here, in slots 11 to 17. Slots 1 to 10 are bound views
        // found by their binding tags, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_back, 12);
        sViewsWithIds.put(R.id.tv_change, 13);
        sViewsWithIds.put(R.id.cl_card, 14);
        sViewsWithIds.put(R.id.iv_card, 15);
        sViewsWithIds.put(R.id.btn_share, 16);
        sViewsWithIds.put(R.id.btn_save, 17);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public UserCardBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // 18 slots: the root at 0, tagged views at 1 to 10, and id-mapped views at 11 to 17.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private UserCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root,
                            final Object[] bindings) {
        // There is 1 observed local field, which setUser uses. The arguments follow UserBinding's
        // parameter order rather than slot order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.EditText) bindings[9]
                , (com.talratro.view.widget.CircleImageView) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (com.talratro.view.widget.RoundedImageView) bindings[15]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
        );
        this.commentInput.setTag(null);
        this.avatarImage.setTag(null);
        this.iconView.setTag(null);
        this.genderIcon.setTag(null);
        this.qrImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.ageText.setTag(null);
        this.cityText.setTag(null);
        this.userNameText.setTag(null);
        this.dotTop.setTag(null);
        this.dotBottom.setTag(null);
        setRootTag(root);
        // Sets only 0x20, which every mask below contains, so the first pass fills all the views.
        invalidateAll();

    }

    /**
     * Bits: 0x1 means the user was replaced or all properties changed, 0x2 field 42, 0x4 field 18,
     * 0x8 field 7, 0x10 field 15, and 0x20 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false.
        if (com.talratro.BR.item == variableId) {
            setUser((com.talratro.model.UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable final com.talratro.model.UserViewModel User) {
        // Registers the model as local field 0 so its notifications reach onFieldChange, and sets
        // 0x1, which every refresh mask contains.
        updateRegistration(0, User);
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserModel((com.talratro.model.UserViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserModel(com.talratro.model.UserViewModel UserModel, int fieldId) {
        // Field id 0 is the data binding library's all-properties id, so it is treated like a new
        // user. Each other id sets one bit that selects one view group: 42 the avatar (0x23), 18
        // the icon image (0x25), 7 the card colours (0x29) and 15 the gender icon (0x31).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives mid-pass sets new
            // bits and triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String userIntroduction = null;
        java.lang.String userAvatar = null;
        int commentColor = 0;
        java.lang.String userName = null;
        int dotsCityColor = 0;
        android.graphics.drawable.Drawable dotsBottomDrawable = null;
        android.graphics.drawable.Drawable dotsTopDrawable = null;
        java.lang.String userCity = null;
        int userAge = 0;
        android.graphics.drawable.Drawable userIcon = null;
        android.graphics.drawable.Drawable userGenderIcon = null;
        java.lang.String userQrcode = null;
        java.lang.String userAgeStr = null;
        int userNameTextColor = 0;
        int ageTextColor = 0;
        boolean istrueUserCardChange = false;
        int userIconVisibility = 0;
        boolean istrueUserAuth = false;

        // 0x3f is the union of all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x21 means a new user or a full invalidate. For example, a change to field 7 alone
            // gives 0x8, which misses this block, so the name, age and city text are left as they
            // are.
            if ((dirtyFlags & 0x21L) != 0) {
                // With a null user all reads are skipped: age stays 0 and is shown as "0", and
                // auth stays false, which hides iconView.
                if (user != null) {
                    // read user.userName
                    userName = user.getUserName();
                    // read user.introductions
                    userIntroduction = user.getIntroductions();
                    // read user.age
                    userAge = user.getAge();
                    // read user.auth
                    istrueUserAuth = user.getAuth();
                    // read user.qrcode
                    userQrcode = user.getQrcode();
                    // read user.city
                    userCity = user.getCity();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (istrueUserAuth) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read String.valueOf(user.age)
                userAgeStr = String.valueOf(userAge);


                // read user.auth ? View.VISIBLE : View.GONE
                userIconVisibility = (istrueUserAuth) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Read here so that a change to field 42 alone (0x2) fetches only the avatar url and
            // reloads only avatarImage.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (user != null) {
                        // read user.userAvatar
                        userAvatar = user.getUserAvatar();
                    }
            }
            // For example, a field 7 change sets 0x8, and 0x8 & 0x29 is nonzero, so the four text
            // colours and both dot drawables are recomputed from cardChange. A null user counts as
            // false and gets text_normal and card_dot_normal.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (user != null) {
                        // read user.cardChange
                        istrueUserCardChange = user.getCardChange();
                    }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (istrueUserCardChange) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read user.cardChange ? @color/text_change : @color/text_normal
                commentColor = istrueUserCardChange ? getColorFromResource(commentInput, R.color.text_change) : getColorFromResource(commentInput, R.color.text_normal);
                // read user.cardChange ? @color/text_change : @color/text_normal
                userNameTextColor = istrueUserCardChange ? getColorFromResource(userNameText, R.color.text_change) : getColorFromResource(userNameText, R.color.text_normal);
                // read user.cardChange ? @color/text_change : @color/text_normal
                dotsCityColor = istrueUserCardChange ? getColorFromResource(cityText, R.color.text_change) : getColorFromResource(cityText, R.color.text_normal);
                // read user.cardChange ? @color/text_change : @color/text_normal
                ageTextColor = istrueUserCardChange ? getColorFromResource(ageText, R.color.text_change) : getColorFromResource(ageText, R.color.text_normal);


                // read user.cardChange ? @drawable/card_dot_change : @drawable/card_dot_normal
                dotsBottomDrawable = istrueUserCardChange ? getDrawableFromResource(dotBottom, R.drawable.card_dot_change) : getDrawableFromResource(dotBottom, R.drawable.card_dot_normal);

                // read user.cardChange ? @drawable/card_dot_change : @drawable/card_dot_normal
                dotsTopDrawable = istrueUserCardChange ? getDrawableFromResource(dotTop, R.drawable.card_dot_change) : getDrawableFromResource(dotTop, R.drawable.card_dot_normal);
            }

            // A change to field 18 (0x4) reloads only the icon image; the icon's visibility comes
            // from auth in the 0x21 block.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (user != null) {
                        // read user.iconDrawable
                        userIcon = user.getIconDrawable();
                    }
            }
            // A change to field 15 (0x10) refreshes only genderIcon.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (user != null) {
                        // read user.genderDrawable
                        userGenderIcon = user.getGenderDrawable();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            // Applies the cardChange theme; commentInput gets the same colour as the three labels.
            this.commentInput.setTextColor(commentColor);
            this.ageText.setTextColor(ageTextColor);
            this.cityText.setTextColor(dotsCityColor);
            this.userNameText.setTextColor(userNameTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dotTop, dotsTopDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dotBottom, dotsBottomDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, userIntroduction);
            this.iconView.setVisibility(userIconVisibility);
            // The QR image and the text fields reload only on a new user or a full invalidate,
            // because no single-field bit covers them.
            com.talratro.adapter.ImageBindingKt.loadImage(this.qrImage, userQrcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, userAgeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, userCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.talratro.adapter.ImageBindingKt.loadAvatar(this.avatarImage, userAvatar);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, userIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, userGenderIcon);
        }
    }
}
