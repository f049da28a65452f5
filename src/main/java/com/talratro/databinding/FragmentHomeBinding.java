/*
 * Binds a home-fragment layout that has a view pager and three text tabs but no bound variables.
 * Its static id table tells mapBindings which slot each view goes to, and the private constructor
 * hands those slots to ViewPagerBinding. The dirty-flag methods only track whether a pass is
 * pending, since executeBindings has nothing to write.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.view.widget.CustomViewPager;

public class FragmentHomeBinding extends ViewPagerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root layout, so the four ids take slots 1 to 4, which gives the array size
        // of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.tv_main, 2);
        sViewsWithIds.put(R.id.tv_recommend, 3);
        sViewsWithIds.put(R.id.tv_discover, 4);
    }


    public FragmentHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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

    public void invalidateAll() {
        synchronized (this) {
            // Set to 0x1 so hasPendingBindings reports true until the next executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private FragmentHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 4, 2, 3, 1, that is tv_discover, tv_main, tv_recommend and then
        // viewPager, an order that must match the parameters of ViewPagerBinding.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (CustomViewPager) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
