/*
 * Binds one banner item: it keeps a BannerViewModel, watches it for changes and loads its cover
 * URL into the item's image view. Setters and change callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits and pushes the cover into
 * the view. Bit 0x1 marks a new or changed view model and bit 0x2 marks a full invalidation, and
 * both fall inside the 0x3 mask that executeBindings tests.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.adapter.ImageBindingKt;
import com.talratro.model.BannerViewModel;

public class BannerItemBinding2 extends BannerItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }


    public BannerItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered by setBannerViewModel, so only its events are
        // handled; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BannerViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.talratro.BR.item == variableId) {

            setBannerViewModel((BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoCover = null;
        BannerViewModel viewModel = this.bannerViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cover
                    videoCover = viewModel.getCover();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the cover stays null, and null is what reaches loadUrlImage.
            ImageBindingKt.loadUrlImage(this.imageView, videoCover);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private BannerItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    public void setBannerViewModel(@Nullable BannerViewModel BannerViewModel) {
        // Makes this binding observe the new model at local field 0, so its property-change events
        // come back through onFieldChange.
        updateRegistration(0, BannerViewModel);
        this.bannerViewModel = BannerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    private boolean onViewModelChanged(BannerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
