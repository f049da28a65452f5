/*
 * Binding for a report-reason screen whose layout binds no data. It finds four views by resource
 * id, passes them to the UserInfoBinding base class and keeps a single dirty flag for the rebind
 * cycle. Construction maps the views, tags the root and invalidates once; executeBindings then
 * only clears the flag.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class ReportReasonBinding extends UserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root, so the four ids fill slots 1 to 4 of the five-slot array built
        // below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.tv_1, 3);
        VIEW_IDS.put(R.id.btn_reason, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so bindings are reported as pending until the constructor's
     * invalidateAll sets it to 1 and the first pass clears it.
     */
    private long dirtyFlags = -1;

    public ReportReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ReportReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the UserInfoBinding constructor parameters, and zero local fields
        // are observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
