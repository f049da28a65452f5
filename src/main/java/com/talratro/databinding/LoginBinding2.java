/*
 * Binds a layout with a ConstraintLayout root and nine views looked up by ID: one plain View, one
 * ImageView and seven TextViews. The public constructor maps the tree into a ten-slot array, and
 * the private one hands the views to the superclass by slot before calling setDirtyAndRebind.
 * invalidateAll goes through the same method. Because no variable feeds a view, executeBindings
 * only clears the flags that hasPendingBindings reads.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class LoginBinding2 extends LoginBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The nine IDs take slots 1 to 9 and slot 0 is the root, hence the array size of ten
        // passed to mapBindings.
        sViewsWithIds.put(R.id.view_logo, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_phone_login, 3);
        sViewsWithIds.put(R.id.tv_wechat_login, 4);
        sViewsWithIds.put(R.id.tv_email_login, 5);
        sViewsWithIds.put(R.id.tv_agree, 6);
        sViewsWithIds.put(R.id.tv_protocol, 7);
        sViewsWithIds.put(R.id.tv_and, 8);
        sViewsWithIds.put(R.id.tv_privacy, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, so bindings[2] comes first; a cast that
        // does not match the layout's view type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the -1 start value to a single bit and schedules the first binding pass.
        setDirtyAndRebind();
    }
    /**
     * A nonzero value means a binding pass is still due; it starts at -1 and is set to 0x1 by the
     * constructor's setDirtyAndRebind.
     */
    private long mDirtyFlags = -1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void invalidateAll() {
      setDirtyAndRebind();
    }

    /**
     * Assigns 0x1 under the lock instead of ORing, since one bit is all this binding tracks, then
     * asks the framework to run executeBindings.
     */
    public void setDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags; hasPendingBindings then returns
        // false until the next rebind request.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
