/*
 * Binds a type row to a TypeViewModel and a TypeListener: the type name is shown in typeNameText,
 * and a click on it reports the current model to the listener. Setters and model property events
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings takes the
 * bits and rewrites the text only when a new model or a full rebind is pending.
 */
package com.talratro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talratro.binding.listener.ClickListener;

public class TypeItemBindingImpl extends TypeItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    /**
     * Two slots: 0 is the root and 1 is typeNameText.
     */
    public TypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.typeNameText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full rebind; both masks tested in executeBindings, 0x4 and 0x5,
                // include it.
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
        // binding variable ids: 33 = listener, 21 = type
        boolean variableSet = true;
        // Checks presenter first, then item; any other id returns false.
        if (com.talratro.BR.presenter == variableId) {
            setListener((com.talratro.callback.TypeListener) variable);
        }
        else if (com.talratro.BR.item == variableId) {
            setType((com.talratro.model.TypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is set but never tested in executeBindings, so only onClick sees the new listener.
     */
    public void setListener(@Nullable com.talratro.callback.TypeListener Listener) {
        this.typeItem = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setType(@Nullable com.talratro.model.TypeViewModel Type) {
        // Moves the property subscription to the new model at slot 0 before flagging bit 0x1.
        updateRegistration(0, Type);
        this.type = Type;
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
                return onChangeType((com.talratro.model.TypeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeType(com.talratro.model.TypeViewModel Type, int fieldId) {
        // Only property 0, the whole model, is handled; any other property change returns false
        // and leaves the text as it is.
        if (fieldId == 0) {
            // whole type changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeName = null;
        com.talratro.model.TypeViewModel type = this.type;


        // 0x5 means a new model or full rebind; with a null model the name stays null and the text
        // is cleared.
        if ((dirtyFlags & 0x5L) != 0) {

                if (type != null) {
                    // read type.name
                    typeName = type.getName();
                }
        }
        // The callback never changes, so it is attached only on full rebinds.
        if ((dirtyFlags & 0x4L) != 0) {

            this.typeNameText.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, typeName);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talratro.callback.TypeListener listener = this.typeItem;
        com.talratro.model.TypeViewModel type = this.type;
        // listener.onTypeClick(type)
        boolean listenerJavaLangObjectNull = (listener) != (null);

        if (listenerJavaLangObjectNull) {

            listener.onTypeClick(type);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
