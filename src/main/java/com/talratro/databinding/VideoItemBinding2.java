/*
 * Shows a video's cover frame. setModel, or a change reported by the observed model, sets a dirty
 * bit and asks for a rebind; executeBindings then clears the bits and copies the model's bitmap
 * into cover. mDirtyFlags is only read and written inside synchronized(this), and
 * hasPendingBindings stays true until executeBindings has run after the latest change.
 */
package com.talratro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.VideoViewModel;

/**
 * Binding for item_select_video: a video's cover frame, from the model's bitmap.
 */
public class VideoItemBinding2 extends VideoItemBinding {

    // flag 0 (0x1L): model, flag 1 (0x2L): invalidateAll
    private long mDirtyFlags = -1L;

    public VideoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told to expect 2 bound views: index 0 is the root and index 1 is the
        // cover ImageView passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private VideoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the model, is used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.cover.setTag(null);
        setRootTag(root);
        // Starting with flag 0x2 makes the first executeBindings run even before a model is set,
        // so cover starts out cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only the BR.item id is taken, as the model; any other id returns false so the caller
        // knows it was not handled.
        if (com.talratro.BR.item == variableId) {
            setModel((VideoViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable VideoViewModel model) {
        // Observes the new model in slot 0, so its later changes come back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null model sets a null bitmap, clearing the image instead of keeping the previous one.
        this.cover.setImageBitmap(mModel == null ? null : mModel.getBitmap());
    }
}
