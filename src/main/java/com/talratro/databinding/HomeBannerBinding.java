/*
 * Binds a layout with a ConstraintLayout root and six views found by ID: a Banner, an indicator
 * row, and two pairs of text and image views. The public constructor maps the view tree into a
 * seven-slot array, and the private constructor casts each slot and passes it to the superclass.
 * invalidateAll sets one dirty bit and requests a rebind. No variable or observable field feeds
 * any view, so executeBindings only clears the bit that hasPendingBindings checks.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.youth.banner.Banner;

public class HomeBannerBinding extends BannerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each ID maps to its slot in the bindings array; slot 0 is kept for the root, which is
        // why seven entries are mapped.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.ll_indicators, 2);
        sViewsWithIds.put(R.id.tv_all_type, 3);
        sViewsWithIds.put(R.id.iv_type, 4);
        sViewsWithIds.put(R.id.tv_all_sort, 5);
        sViewsWithIds.put(R.id.iv_sort, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public HomeBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in ID order, so each cast must
        // match the view type in the layout or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (Banner) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts fully dirty until invalidateAll sets it to 0x1.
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

    /**
     * Returns true for every variable id and stores nothing; no view in this binding reads a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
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
            mDirtyFlags = 0;
        }
    }
}
