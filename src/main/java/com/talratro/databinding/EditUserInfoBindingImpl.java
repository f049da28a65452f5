/*
 * Concrete edit-profile binding that copies a UserViewModel's name and city into two text views
 * and its avatar into the image view. Setting the model, or an observed change on it, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views the bits call for. The static table maps layout ids to slots in
 * the bindings array that the constructor unpacks.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.model.UserViewModel;

public class EditUserInfoBindingImpl extends EditUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 17 are views found by id. Slots 0 to 3 hold the root and the three bound
        // views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
        sViewsWithIds.put(R.id.guide_line, 7);
        sViewsWithIds.put(R.id.tv_man, 8);
        sViewsWithIds.put(R.id.tv_woman, 9);
        sViewsWithIds.put(R.id.rb_man, 10);
        sViewsWithIds.put(R.id.rb_woman, 11);
        sViewsWithIds.put(R.id.et_year, 12);
        sViewsWithIds.put(R.id.tv_year, 13);
        sViewsWithIds.put(R.id.et_moon, 14);
        sViewsWithIds.put(R.id.tv_moon, 15);
        sViewsWithIds.put(R.id.et_day, 16);
        sViewsWithIds.put(R.id.tv_day, 17);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public EditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest index in the table, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private EditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the UserViewModel registered in
        // setUserViewModel.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.talratro.view.widget.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.etUsername.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and it falls inside both masks that
                // executeBindings tests, so every view is rebound. It replaces the earlier bits
                // rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and it goes to the user model. Any other id returns false, so
        // the caller knows the variable was not set.
        if (com.talratro.BR.item == variableId) {
            setUserViewModel((UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        // Registering in slot 0 moves the change listener from the old model to the new one, so
        // later changes arrive in onFieldChange.
        updateRegistration(0, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModel((UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets the whole-model bit 0x1.
        // fieldId 42 sets only the avatar bit 0x2. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userViewModelUserAvatar = null;
        java.lang.String userViewModelCity = null;
        com.talratro.model.UserViewModel userViewModel = mUserViewModel;
        java.lang.String userViewModelUserName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Name and city are read only when the model bit or the invalidate-all bit is set.
                // Example: flags 0x2 pass the 0x7 test but fail the 0x5 test, so only the avatar
                // is reloaded.
                if ((dirtyFlags & 0x5L) != 0) {

                    // A null model leaves the locals null, so the views are bound with null values
                    // rather than skipped.
                    if (userViewModel != null) {
                        // read userViewModel.userName
                        userViewModelUserName = userViewModel.getUserName();
                        // read userViewModel.city
                        userViewModelCity = userViewModel.getCity();
                    }
                }

                if (userViewModel != null) {
                    // read userViewModel.userAvatar
                    userViewModelUserAvatar = userViewModel.getUserAvatar();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUsername, userViewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, userViewModelCity);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // loadAvatar runs for any dirty bit, including the whole-model bit, because a new
            // model also brings a new avatar.
            com.talratro.adapter.ImageBindingKt.loadAvatar(this.ivAvatar, userViewModelUserAvatar);
        }
    }
    // dirty flags: 0x1 userViewModel, 0x2 userViewModel.userAvatar, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
