/*
 * Binds one TransitionViewModel to a row that holds an image and a label, and sends a tap on the
 * whole row to a VideoTrimNewActivity.TransitionItemListener. Setting the model or the listener
 * sets a dirty bit and requests a rebind. executeBindings takes the bits, reads imageUrl, show and
 * text from the model, and applies them to the image and name views. The row's single click
 * listener is attached only on a pass that follows invalidateAll. onClick reads the listener field
 * when a tap arrives, so changing the listener never needs a rebind.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talratro.adapter.ImageBindingKt;
import com.talratro.binding.listener.ClickListener;
import com.talratro.view.video.VideoTrimNewActivity;

public class TransitionBindingImpl extends BaseTransitionBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener transitionClickListener;

    /**
     * Bits: 0x1 is the model, 0x2 the listener, 0x4 invalidateAll. Starting at -1L keeps
     * hasPendingBindings true until the constructor narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public TransitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private TransitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the model. bindings[1] and bindings[2] are the image and name views
        // that the superclass holds.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.transitionImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.transitionName.setTag(null);
        setRootTag(root);
        // listeners
        transitionClickListener = new com.talratro.binding.listener.ClickListener(this, 1);
        // Forces a first pass that attaches the click listener and fills the views, using null
        // values if no model is set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.talratro.BR.item == variableId) {
            setViewModel((com.talratro.model.TransitionViewModel) variable);
        } else if (com.talratro.BR.presenter == variableId) {
            setListener((VideoTrimNewActivity.TransitionItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves observable slot 0 to the new model before storing it, then flags 0x1 so the next pass
     * re-reads all three getters.
     */
    public void setViewModel(@Nullable com.talratro.model.TransitionViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.transition = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Only stores the listener and flags 0x2, because the listener is read in onClick rather than
     * bound to a view.
     */
    public void setListener(@Nullable VideoTrimNewActivity.TransitionItemListener Listener) {
        this.trimCallback = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.talratro.model.TransitionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object notification (field id 0) refreshes the row. A change reported for a
     * single property returns false, and the views stay as they are until the model is set again
     * or the binding is invalidated.
     */
    private boolean onChangeViewModel(com.talratro.model.TransitionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transitionImageUrl = null;
        com.talratro.model.TransitionViewModel transition = this.transition;
        boolean transitionShow = false;
        java.lang.String transitionText = null;
        int visibleShow = 0;

        // 0x5 means the model changed or invalidateAll ran. A pass caused only by the listener
        // (0x2) writes nothing.
        if ((dirtyFlags & 0x5L) != 0) {


            if (transition != null) {
                // read viewModel.imageUrl
                transitionImageUrl = transition.getImageUrl();
                // read viewModel.show
                transitionShow = transition.getShow();
                // read viewModel.text
                transitionText = transition.getText();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (transitionShow) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // With no model, show stays false, so the image becomes GONE and the text is set to
            // null.
            visibleShow = ((transitionShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.transitionClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.transitionImage.setVisibility(visibleShow);
            // loadUrlImage runs even when the image is hidden, and it receives a null url when
            // there is no model.
            ImageBindingKt.loadUrlImage(this.transitionImage, transitionImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transitionName, transitionText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        // sourceId is ignored because 1 is the only id in use. A null listener drops the tap, and
        // a null model is passed on as is.
        VideoTrimNewActivity.TransitionItemListener Listener = trimCallback;
        com.talratro.model.TransitionViewModel viewModel = transition;

        boolean androidViewViewNull = false;


        androidViewViewNull = Listener != null;

        if (androidViewViewNull) {


            Listener.onTransitionSelected(viewModel);
        }
    }
}
