/*
 * Maps a layout with a ConstraintLayout root and three views found by ID into a four-slot array,
 * then hands the views to ToolbarBinding. setDirtyAndRebind, called by the constructor and by
 * invalidateAll, sets one dirty bit and requests a rebind. executeBindings writes to no view and
 * only clears that bit, so hasPendingBindings is true only between those two calls.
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

public class ToolbarBindingImpl extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold these IDs and slot 0 holds the root, matching the array size of four.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_1, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from ID order here. iv_back at slot 2 becomes the image view, while
        // tv_1 at slot 3 and tv_title at slot 1 fill the two text parameters in that order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        setDirtyAndRebind();
    }

    /**
     * Starts at -1 so the binding counts as pending until the constructor narrows the value to
     * 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing; no view here reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
      setDirtyAndRebind();
    }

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
        synchronized (this) {
            // The reset alone ends the pending state; no view is written.
            mDirtyFlags = 0;
        }
    }
}
