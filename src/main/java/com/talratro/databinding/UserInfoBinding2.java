/*
 * Binds another user's profile header from a UserViewModel. It fills in the name, intro, an info
 * line, counts, an auth icon, the attention button text, avatar images and per-tab icons and text
 * colors, and it routes fourteen clickable views to an AdapterCallback. The view model is observed
 * through registration slot 0, so its property notifications reach onFieldChange, which maps each
 * field id to one dirty bit. executeBindings snapshots and clears those bits, then re-reads and
 * writes only the properties whose mask matches. Each property mask also contains 0x1 (new model)
 * and 0x8000 (full refresh). The listener is read only when a click arrives, so setting it redraws
 * nothing.
 */
package com.talratro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

/**
 * Implements ClickCallback so that the fourteen ClickListener instances can call onClick with
 * their source ids 1 to 14.
 */
public class UserInfoBinding2 extends OtherUserInfoBindingBase implements com.talratro.binding.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.talratro.view.widget.CircleImageView mboundView2;
    /**
     * Each callback field holds a ClickListener built once in the constructor, with the number in
     * the field name as its source id; all of them are attached to views during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All ones until the constructor's invalidateAll sets only 0x8000. Bits 0x10000 and above are
     * only ever ORed into the local snapshot inside executeBindings, never into this field.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userViewModel
        flag 1 (0x2L): userActionListener
        flag 2 (0x4L): userViewModel.bgAvatar
        flag 3 (0x8L): userViewModel.userAvatar
        flag 4 (0x10L): userViewModel.iconDrawable
        flag 5 (0x20L): userViewModel.genderMineDrawable
        flag 6 (0x40L): userViewModel.attention
        flag 7 (0x80L): userViewModel.movieDrawable
        flag 8 (0x100L): userViewModel.movieColor
        flag 9 (0x200L): userViewModel.collectDrawable
        flag 10 (0x400L): userViewModel.collectColor
        flag 11 (0x800L): userViewModel.prevueDrawable
        flag 12 (0x1000L): userViewModel.prevueColor
        flag 13 (0x2000L): userViewModel.likeDrawable
        flag 14 (0x4000L): userViewModel.likeColor
        flag 15 (0x8000L): null
        flag 16 (0x10000L): userViewModel.auth ? false
        flag 17 (0x20000L): userViewModel.auth ? true
        flag 18 (0x40000L): userViewModel.attention ? false
        flag 19 (0x80000L): userViewModel.attention ? true
    flag mapping end*/
    public UserInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the layout's 21 tagged views. The casts below pass slots 1 and 3 to 20
    // to the base class and keep slot 0 (the root) and slot 2 (the circular avatar) here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 after root is the number of observed local fields; slot 0 is the view model that
    // setUserViewModel registers.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (com.talratro.view.widget.CircleImageView) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (com.talratro.view.widget.CircleImageView) bindings[3]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        );
    // Each bound view's tag is cleared after the base class has stored it, which removes the
    // markers mapBindings used to find the view.
    this.attentionBtn.setTag(null);
    this.storeBtn.setTag(null);
    this.bgAvatar.setTag(null);
    this.collectIcon.setTag(null);
    this.genderIcon.setTag(null);
    this.iconImage.setTag(null);
    this.likeIcon.setTag(null);
    this.prevueIcon.setTag(null);
    this.movieIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.talratro.view.widget.CircleImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvAttentCount.setTag(null);
    this.tvCollectCount.setTag(null);
    this.tvFansCount.setTag(null);
    this.tvHotCount.setTag(null);
    this.tvLikeCount.setTag(null);
    this.tvMineInfo.setTag(null);
    this.tvPrevueCount.setTag(null);
    this.tvSign.setTag(null);
    this.tvUserName.setTag(null);
    this.tvWorksCount.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new com.talratro.binding.listener.ClickListener(this, 10);
    mCallback6 = new com.talratro.binding.listener.ClickListener(this, 6);
    mCallback12 = new com.talratro.binding.listener.ClickListener(this, 12);
    mCallback8 = new com.talratro.binding.listener.ClickListener(this, 8);
    mCallback14 = new com.talratro.binding.listener.ClickListener(this, 14);
    mCallback4 = new com.talratro.binding.listener.ClickListener(this, 4);
    mCallback2 = new com.talratro.binding.listener.ClickListener(this, 2);
    mCallback11 = new com.talratro.binding.listener.ClickListener(this, 11);
    mCallback7 = new com.talratro.binding.listener.ClickListener(this, 7);
    mCallback9 = new com.talratro.binding.listener.ClickListener(this, 9);
    mCallback3 = new com.talratro.binding.listener.ClickListener(this, 3);
    mCallback13 = new com.talratro.binding.listener.ClickListener(this, 13);
    mCallback5 = new com.talratro.binding.listener.ClickListener(this, 5);
    mCallback1 = new com.talratro.binding.listener.ClickListener(this, 1);
    // Sets only the full-refresh bit. Every write test in executeBindings includes it, so the
    // first pass fills all views and attaches every listener.
    invalidateAll();
    }
    /**
     * Hasta Binding에 pending bindings이 있냐?
     *
     * @return true if the Binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After setUserActionListener alone, bit 0x2 keeps this true until the next
            // executeBindings clears it, even though no view will change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning discards any earlier bits without loss, because 0x8000 alone passes every
            // test in executeBindings.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than item and presenter; a value of the wrong type throws a
        // ClassCastException at the cast.
        if (com.talratro.BR.item == variableId) {
            setUserViewModel((com.talratro.model.UserViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {
            setUserActionListener((com.talratro.view.user.OtherUserActivity.AdapterCallback) variable);
        }
        else 
        {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * 만약에 userViewModel의 내용이 변하면 invalidate.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModel((com.talratro.model.UserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the view model to its dirty bit and returns true, so the base
     * class schedules a rebind. Ids not listed return false and are ignored. This covers the
     * counts, name, intro, age, city, duty and auth, which executeBindings reads only when 0x8001
     * matches, so they refresh only after a new model, field id 0 or a full refresh.
     */
    private boolean onChangeUserViewModel(com.talratro.model.UserViewModel object, int fieldId) {
        // Field id 0 sets the same bit as replacing the model, so every property section in
        // executeBindings re-reads its value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // userViewModel.bgAvatar
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            // userViewModel.userAvatar
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // userViewModel.iconDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // userViewModel.genderMineDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // userViewModel.attention
            synchronized(this) {
                    // The attention bit drives both the choice of button text and the write to
                    // attentionBtn, since both are tested with the mask 0x8041.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // userViewModel.movieDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // userViewModel.movieColor
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // userViewModel.collectDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // userViewModel.collectColor
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // userViewModel.prevueDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // userViewModel.prevueColor
            synchronized(this) {
                    // Example: id 34 sets 0x1000. In executeBindings it passes the outer 0xfffd
                    // test and, among the inner masks, only 0x9001, so just the prevue count color
                    // is read again and written to tvPrevueCount.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // userViewModel.likeDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // userViewModel.likeColor
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * UI 업뎃, dataBinding을 통해서 묶인 변수를 가져온다.
     **/
    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock, so a setter or field change that
        // arrives during the writes below sets new bits and requests another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talratro.model.UserViewModel userViewModel = mUserViewModel;
        Drawable userViewModelPrevueDrawable = null;
        String userViewModelUserName = null;
        int userViewModelBgAvatar = 0;
        String collectCountText;
        String fansCountText;
        String attentCountText;
        String likeCountText;
        Drawable userViewModelCollectDrawable;
        int userViewModelPrevueColor;
        String movieCountText;
        int userViewModelLikeColor;
        int userViewModelCollectColor;
        String userViewModelUserAvatar;
        String attentionText;
        Drawable userViewModelMovieDrawable;
        int userViewModelMovieColor;
        Drawable userViewModelLikeDrawable;
        String hotCountText;
        int iconVisibility;
        Drawable userViewModelGenderMineDrawable;
        String mineInfoText;
        Drawable userViewModelIconDrawable;
        String userViewModelIntro;
        String prevueCountText;
        // 0xfffd is every low bit except 0x2, the listener bit. If only the listener changed, the
        // else branch fills in placeholders, and none of them is written because no write test
        // below includes 0x2.
        if ((dirtyFlags & 0xfffdL) != 0) {
            // Each property has its own mask made of 0x8000, 0x1 and its flag bit; for example,
            // prevueColor uses 0x9001 with flag 0x1000. A null model or a mask that does not match
            // gives 0.
            if ((dirtyFlags & 0x9001L) != 0 && userViewModel != null) {
                userViewModelPrevueColor = userViewModel.getPrevueColor();
            } else {
                userViewModelPrevueColor = 0;
            }
            // The counts, name, intro, age, city, duty and auth have no bit of their own, so this
            // block runs only for a new model, field id 0 or a full refresh.
            if ((dirtyFlags & 0x8001L) != 0) {
                int userViewModelCollectCount;
                int userViewModelFansCount;
                int userViewModelAge;
                int userViewModelMovieCount;
                boolean userViewModelAuth;
                int userViewModelPrevueCount;
                int userViewModelAttentCount;
                String userViewModelDuty;
                int userViewModelHotCount;
                String userViewModelCity;
                int userViewModelLikeCount;
                // A null model gives zero counts, false auth and null strings, and these are still
                // formatted into the text resources below.
                if (userViewModel != null) {
                    userViewModelCollectCount = userViewModel.getCollectCount();
                    userViewModelUserName = userViewModel.getUserName();
                    userViewModelFansCount = userViewModel.getFansCount();
                    userViewModelAge = userViewModel.getAge();
                    userViewModelMovieCount = userViewModel.getMovieCount();
                    userViewModelAuth = userViewModel.getAuth();
                    userViewModelPrevueCount = userViewModel.getPrevueCount();
                    userViewModelAttentCount = userViewModel.getAttentCount();
                    userViewModelIntro = userViewModel.getIntro();
                    userViewModelDuty = userViewModel.getDuty();
                    userViewModelHotCount = userViewModel.getHotCount();
                    userViewModelCity = userViewModel.getCity();
                    userViewModelLikeCount = userViewModel.getLikeCount();
                } else {
                    userViewModelUserName = null;
                    userViewModelIntro = null;
                    userViewModelDuty = null;
                    userViewModelCity = null;
                    userViewModelCollectCount = 0;
                    userViewModelFansCount = 0;
                    userViewModelAge = 0;
                    userViewModelMovieCount = 0;
                    userViewModelAuth = false;
                    userViewModelPrevueCount = 0;
                    userViewModelAttentCount = 0;
                    userViewModelHotCount = 0;
                    userViewModelLikeCount = 0;
                }
                if ((dirtyFlags & 0x8001L) != 0) {
                    if (userViewModelAuth) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Each count is formatted into its string resource, which is looked up through the
                // resources of the view that will show it.
                collectCountText = this.tvCollectCount.getResources().getString(R.string.collect_count, userViewModelCollectCount);
                fansCountText = this.tvFansCount.getResources().getString(R.string.mine_fans, userViewModelFansCount);
                movieCountText = this.tvWorksCount.getResources().getString(R.string.movie_count, userViewModelMovieCount);
                // read userViewModel.auth ? View.VISIBLE : View.GONE
                iconVisibility = userViewModelAuth ? View.VISIBLE : View.GONE;
                prevueCountText = this.tvPrevueCount.getResources().getString(R.string.prevue_count, userViewModelPrevueCount);
                attentCountText = this.tvAttentCount.getResources().getString(R.string.mine_attent, userViewModelAttentCount);
                hotCountText = this.tvHotCount.getResources().getString(R.string.mine_hot, userViewModelHotCount);
                // The info line takes three format arguments in this order: age, city and duty.
                mineInfoText = this.tvMineInfo.getResources().getString(R.string.mine_info, userViewModelAge, userViewModelCity, userViewModelDuty);
                likeCountText = this.tvLikeCount.getResources().getString(R.string.like_count, userViewModelLikeCount);
            } else {
                hotCountText = null;
                mineInfoText = null;
                collectCountText = null;
                fansCountText = null;
                likeCountText = null;
                prevueCountText = null;
                attentCountText = null;
                movieCountText = null;
                userViewModelUserName = null;
                userViewModelIntro = null;
                iconVisibility = 0;
            }
            // Each getter runs only when its own mask matches, so a change to one property does
            // not re-read the other drawables and colors.
            userViewModelCollectDrawable = (dirtyFlags & 0x8201L) != 0 && userViewModel != null ? userViewModel.getCollectDrawable() : null;
            if ((dirtyFlags & 0xc001L) != 0 && userViewModel != null) {
                userViewModelLikeColor = userViewModel.getLikeColor();
            } else {
                userViewModelLikeColor = 0;
            }
            if ((dirtyFlags & 0x8009L) != 0 && userViewModel != null) {
                userViewModelUserAvatar = userViewModel.getUserAvatar();
            } else {
                userViewModelUserAvatar = null;
            }
            // Attention chooses between the attented and attent strings; a null model counts as
            // false and shows attent.
            if ((dirtyFlags & 0x8041L) != 0) {
                boolean userViewModelAttention;
                if (userViewModel != null) {
                    userViewModelAttention = userViewModel.getAttention();
                } else {
                    userViewModelAttention = false;
                }
                if ((dirtyFlags & 0x8041L) != 0) {
                    if (userViewModelAttention) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read userViewModel.attention ? @string/attented : @string/attent
                attentionText = userViewModelAttention
                        ? this.attentionBtn.getResources().getString(R.string.attented)
                        : this.attentionBtn.getResources().getString(R.string.attent);
            } else {
                attentionText = null;
            }
            if ((dirtyFlags & 0x8081L) != 0 && userViewModel != null) {
                userViewModelMovieDrawable = userViewModel.getMovieDrawable();
            } else {
                userViewModelMovieDrawable = null;
            }
            // bgAvatar is an int that is later wrapped in a ColorDrawable, so the background shows
            // a solid color; the 0 from a null model gives a fully transparent one.
            if ((dirtyFlags & 0x8005L) != 0 && userViewModel != null) {
                userViewModelBgAvatar = userViewModel.getBgAvatar();
            } else {
                userViewModelBgAvatar = 0;
            }
            if ((dirtyFlags & 0x8101L) != 0 && userViewModel != null) {
                userViewModelMovieColor = userViewModel.getMovieColor();
            } else {
                userViewModelMovieColor = 0;
            }
            userViewModelIconDrawable = (dirtyFlags & 0x8011L) != 0 && userViewModel != null ? userViewModel.getIconDrawable() : null;
            if ((dirtyFlags & 0xa001L) != 0 && userViewModel != null) {
                userViewModelLikeDrawable = userViewModel.getLikeDrawable();
            } else {
                userViewModelLikeDrawable = null;
            }
            userViewModelGenderMineDrawable = (dirtyFlags & 0x8021L) != 0 && userViewModel != null ? userViewModel.getGenderMineDrawable() : null;
            // When the mask misses, userViewModelPrevueDrawable keeps its null initializer, while
            // the other locals are assigned in both branches.
            if ((dirtyFlags & 0x8801L) != 0 && userViewModel != null) {
                userViewModelPrevueDrawable = userViewModel.getPrevueDrawable();
            }
            if ((dirtyFlags & 0x8401L) != 0 && userViewModel != null) {
                userViewModelCollectColor = userViewModel.getCollectColor();
            } else {
                userViewModelCollectColor = 0;
            }
        } else {
            attentionText = null;
            userViewModelGenderMineDrawable = null;
            userViewModelIconDrawable = null;
            hotCountText = null;
            collectCountText = null;
            fansCountText = null;
            likeCountText = null;
            mineInfoText = null;
            attentCountText = null;
            prevueCountText = null;
            userViewModelIntro = null;
            userViewModelCollectDrawable = null;
            movieCountText = null;
            userViewModelLikeDrawable = null;
            userViewModelPrevueDrawable = null;
            userViewModelMovieDrawable = null;
            userViewModelUserAvatar = null;
            iconVisibility = 0;
            userViewModelCollectColor = 0;
            userViewModelLikeColor = 0;
            userViewModelPrevueColor = 0;
            userViewModelMovieColor = 0;
        }
        // Listeners are attached only on a full refresh. A new model or listener does not attach
        // them again, since onClick reads the current fields when a click happens.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.attentionBtn.setOnClickListener(mCallback6);
            this.storeBtn.setOnClickListener(mCallback5);
            this.collectIcon.setOnClickListener(mCallback9);
            this.likeIcon.setOnClickListener(mCallback13);
            this.prevueIcon.setOnClickListener(mCallback11);
            this.movieIcon.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback1);
            this.tvAttentCount.setOnClickListener(mCallback4);
            this.tvCollectCount.setOnClickListener(mCallback10);
            this.tvFansCount.setOnClickListener(mCallback3);
            this.tvLikeCount.setOnClickListener(mCallback14);
            this.tvPrevueCount.setOnClickListener(mCallback12);
            this.tvSign.setOnClickListener(mCallback2);
            this.tvWorksCount.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attentionBtn, attentionText);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // convertColorToDrawable wraps the int color in a ColorDrawable before it is set as
            // the image of bgAvatar.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgAvatar, androidx.databinding.adapters.Converters.convertColorToDrawable(userViewModelBgAvatar));
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectIcon, userViewModelCollectDrawable);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, userViewModelGenderMineDrawable);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, userViewModelIconDrawable);
        }
        // This one test covers the auth icon's visibility and every text built from the unobserved
        // values, matching the 0x8001 compute block above.
        if ((dirtyFlags & 0x8001L) != 0) {
            this.iconImage.setVisibility(iconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttentCount, attentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectCount, collectCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansCount, fansCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotCount, hotCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, likeCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMineInfo, mineInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrevueCount, prevueCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, userViewModelIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userViewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorksCount, movieCountText);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.likeIcon, userViewModelLikeDrawable);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.prevueIcon, userViewModelPrevueDrawable);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.movieIcon, userViewModelMovieDrawable);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // The avatar URL string goes through setImageUrl on the circular image; a null model
            // passes null.
            com.talratro.adapter.ImageBindingKt.setImageUrl(this.mboundView2, userViewModelUserAvatar);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // Text colors are applied under the same masks that read them; for example,
            // tvCollectCount uses 0x8401 for collectColor (flag 0x400).
            this.tvCollectCount.setTextColor(userViewModelCollectColor);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.tvLikeCount.setTextColor(userViewModelLikeColor);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            this.tvPrevueCount.setTextColor(userViewModelPrevueColor);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.tvWorksCount.setTextColor(userViewModelMovieColor);
        }
    }
    public void setUserViewModel( @Nullable com.talratro.model.UserViewModel value) {
        // Moves the slot 0 observation to the new model before storing it, so notifications from
        // the old model stop reaching onFieldChange and the new model's notifications start.
        updateRegistration(0, value);
        this.mUserViewModel = value;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so a new model rewrites all bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setUserActionListener( @Nullable com.talratro.view.user.OtherUserActivity.AdapterCallback value) {
        // The listener is not observed, and bit 0x2 matches no write test, so the new listener
        // takes effect at the next click.
        this.mUserActionListener = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // userActionListener != null
        boolean userActionListenerJavaLangObjectNull = false;
        // userViewModel
        com.talratro.model.UserViewModel userViewModel = mUserViewModel;
        // userActionListener
        com.talratro.view.user.OtherUserActivity.AdapterCallback userActionListener = mUserActionListener;

        // Source ids 1 to 6 each have their own action: 1 comes from the circular avatar and calls
        // onProfileClick, 2 from tvSign calls onShareClick, 3 from tvFansCount calls onChatClick,
        // 4 from tvAttentCount calls onShowAvatar, 5 from storeBtn calls onStoreClick, and 6 from
        // attentionBtn calls onAttentionClick.
        switch(sourceId) {
            case 1: {
                // Each case checks the listener for null, so clicks that arrive before a listener
                // is set are dropped; the view model is passed even when it is null.
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onProfileClick(userViewModel);
                }
                break;
            }
            case 2: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onShareClick(userViewModel);
                }
                break;
            }
            case 3: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onChatClick(userViewModel);
                }
                break;
            }
            case 4: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onShowAvatar(userViewModel);
                }
                break;
            }
            case 5: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onStoreClick(userViewModel);
                }
                break;
            }
            case 6: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onAttentionClick(userViewModel);
                }
                break;
            }
            // Ids 7 to 14 come in pairs, an icon and its count text, and both members of a pair
            // select the same tab index: movieIcon and tvWorksCount select 1, collectIcon and
            // tvCollectCount 2, prevueIcon and tvPrevueCount 3, likeIcon and tvLikeCount 4.
            case 7: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onTabSelected(1, userViewModel);
                }
                break;
            }
            case 8: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onTabSelected(1, userViewModel);
                }
                break;
            }
            case 9: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onTabSelected(2, userViewModel);
                }
                break;
            }
            case 10: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onTabSelected(2, userViewModel);
                }
                break;
            }
            case 11: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onTabSelected(3, userViewModel);
                }
                break;
            }
            case 12: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onTabSelected(3, userViewModel);
                }
                break;
            }
            case 13: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onTabSelected(4, userViewModel);
                }
                break;
            }
            case 14: {
                userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                if (userActionListenerJavaLangObjectNull) {
                    userActionListener.onTabSelected(4, userViewModel);
                }
                break;
            }
            // Any other id does nothing.
            default:
                break;
        }
    }
}
