/*
 * Binding for a login screen whose layout has no bound expressions: it finds twelve views by
 * resource id and hands them to the EditInfoBinding base class, and its rebind cycle only tracks
 * and clears one dirty flag. The constructor maps the views, tags the root and then calls
 * invalidateAll so that a first pass is scheduled. executeBindings writes nothing to the views.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class LoginBinding extends EditInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Each resource id maps to a fixed slot in the array that mapBindings fills. Slot 0 is the
        // root, so the twelve ids take slots 1 to 12, and the array size passed below is 13.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.view_phone, 3);
        VIEW_IDS.put(R.id.et_phone, 4);
        VIEW_IDS.put(R.id.view_captcha, 5);
        VIEW_IDS.put(R.id.et_captcha, 6);
        VIEW_IDS.put(R.id.btn_send_captcha, 7);
        VIEW_IDS.put(R.id.btn_login, 8);
        VIEW_IDS.put(R.id.tv_agree, 9);
        VIEW_IDS.put(R.id.tv_protocol, 10);
        VIEW_IDS.put(R.id.tv_and, 11);
        VIEW_IDS.put(R.id.tv_privacy, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so bindings are reported as pending until the first
     * executeBindings clears the flag; invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable object is registered. The casts follow the
        // superclass constructor's parameter order, not slot order, and reordering them would give
        // views to the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (View) bindings[5]
            , (View) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has finished with the root's layout tag, so it is cleared; setRootTag then
        // links this binding to the root view.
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
