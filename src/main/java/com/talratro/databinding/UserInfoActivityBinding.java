/*
 * Binds a form layout that declares no variables or expressions. The form has a title, a back
 * icon, an avatar image and label, a username field, man and woman labels and radio buttons, year,
 * moon and day fields with labels, a guideline and btnLogin. The id map locates the views, the
 * base class stores them, and the rebind cycle only raises and clears one full-invalidation bit.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class UserInfoActivityBinding extends UserInfoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_avatar, 4);
        sViewsWithIds.put(R.id.et_username, 5);
        sViewsWithIds.put(R.id.guide_line, 6);
        sViewsWithIds.put(R.id.tv_man, 7);
        sViewsWithIds.put(R.id.tv_woman, 8);
        sViewsWithIds.put(R.id.rb_man, 9);
        sViewsWithIds.put(R.id.rb_woman, 10);
        sViewsWithIds.put(R.id.et_year, 11);
        sViewsWithIds.put(R.id.tv_year, 12);
        sViewsWithIds.put(R.id.et_moon, 13);
        sViewsWithIds.put(R.id.tv_moon, 14);
        sViewsWithIds.put(R.id.et_day, 15);
        sViewsWithIds.put(R.id.tv_day, 16);
        sViewsWithIds.put(R.id.btn_login, 17);
    }
    // pending rebind flags, -1 until the first invalidateAll
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; every id is answered with true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the mask, because the layout binds no expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public UserInfoActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UserInfoActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Zero observed fields. Arguments follow UserInfoBindingBase's parameter order, btnLogin
        // first and tvYear last, so a reordered id map needs each cast index moved with it. A
        // wrong view type here fails with a ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.talratro.view.widget.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x1 replaces the initial -1, and hasPendingBindings stays true until the
            // next executeBindings.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so there is nothing to react to.
        return false;
    }
}
