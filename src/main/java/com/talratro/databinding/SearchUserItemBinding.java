/*
 * Binds one found user into a search row and routes the row's two taps to the screen listener.
 * Each setter records which input changed as a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock, redraws the texts and images when the
 * user bit or the initial bit is set, and attaches the two click listeners on the initial pass.
 * Clicks go through ClickListener to onClick, which reads the current user and listener at tap
 * time.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talratro.R;
import com.talratro.adapter.ImageBindingKt;
import com.talratro.binding.listener.ClickListener;
import com.talratro.model.UserViewModel;
import com.talratro.view.search.SearchActivity;

/**
 * Binding for item_search_user: a found user's avatar, badge, name and intro. A tap on the row
 * opens the user's card, a tap on the avatar the user's page.
 */
public class SearchUserItemBinding extends SearchUserBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_follow gets slot 5 by id; slots 1 to 4 are filled from the layout's binding tags and
        // slot 0 is the root, which gives the 6 slots asked of mapBindings.
        sViewsWithIds.put(R.id.tv_follow, 5);
    }
    @NonNull
    private final View mboundView0;
    /**
     * Both callbacks are created once; their ids, 1 and 2, tell onClick whether the row or the
     * avatar was tapped.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // flag 0 (0x1L): user, flag 1 (0x2L): listener, flag 2 (0x4L): invalidateAll
    private long mDirtyFlags = -1L;

    public SearchUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count because the user model is watched in slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.talratro.view.widget.CircleImageView) bindings[1]
            , (com.talratro.view.widget.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeAvatar.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial bit 0x4; executeBindings treats that bit as covering both the
            // user views and the click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.item feeds setUser and BR.presenter feeds setListener; any other id returns false, so
        // the caller knows it was not taken.
        if (com.talratro.BR.item == variableId) {
            setUser((UserViewModel) variable);
        } else if (com.talratro.BR.presenter == variableId) {
            setListener((SearchActivity.UserClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setUser(@Nullable UserViewModel user) {
        // Registers the new user in observed slot 0, replacing any earlier one, so later property
        // changes on it reach onFieldChange.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * The listener is not watched; it is read only when a tap arrives, and its bit 0x2 triggers no
     * view update.
     */
    public void setListener(@Nullable SearchActivity.UserClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change on the watched user sets the user bit, so the next pass redraws the row.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserViewModel user = this.user;
        // Mask 0x5 is the user bit plus the initial bit. Flags of 0x1 or 0x4 redraw the row, while
        // 0x2 from setListener alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingKt.loadAvatar(this.avatarImage, user == null ? null : user.getUserAvatar());
            // The badge shows only for a non-null user whose getAuth is true; a null user hides
            // it, clears both texts and passes null to loadAvatar.
            this.badgeAvatar.setVisibility(user != null && user.getAuth() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.nameText, user == null ? null : user.getUserName());
            TextViewBindingAdapter.setText(this.descText, user == null ? null : user.getIntro());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.avatarImage.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SearchActivity.UserClickListener listener = this.listener;
        // A tap that arrives before both the user and the listener are set is ignored.
        if (listener == null || user == null) {
            return;
        }
        // Id 1 is the row's callback; every other id, which here can only be 2, goes to the avatar
        // handler.
        if (sourceId == 1) {
            listener.onUserItemClick(user);
        } else {
            listener.onAvatarClick(user);
        }
    }
}
