/*
 * Binds a home-screen layout whose views switch between two visibility states driven by one
 * Boolean. The constructor maps fourteen view slots, hands them to the base class, clears their
 * layout tags and marks everything dirty. setShowComment stores the Boolean in the inherited
 * mFlag, sets a dirty bit and requests a rebind. executeBindings then reads and clears the dirty
 * bits and applies visibility. All these methods share mDirtyFlags, guarded by synchronizing on
 * the binding.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class HomeFragmentBinding extends BaseCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 13 come from these view ids rather than from layout binding tags, and none of
     * them gets a visibility binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.ptr_frame_layout, 12);
        sViewsWithIds.put(R.id.rv_recommend, 13);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings; 0x1 marks a changed flag and 0x2 marks invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted, and its value is cast to Boolean for setShowComment, so a
        // non-Boolean value throws ClassCastException; any other id returns false.
        if (com.talratro.BR.item == variableId) {
            setShowComment((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowComment(@Nullable Boolean showComment) {
        this.mFlag = showComment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1, but executeBindings tests both bits
            // through mask 0x3, so the outcome is the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public HomeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (com.talratro.ptr.PtrFrameLayout) bindings[12]
                , (com.talratro.loadmore.RecyclerViewWithFooter) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[2]);
        // Clears the binding tags the layout put on the views now that they are mapped.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.closeImage.setTag(null);
        this.searchImage.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.emptyText.setTag(null);
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.bottomDivider.setTag(null);
        rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the first executeBindings applies visibility from mFlag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock keeps any change that arrives mid-update for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flag = mFlag;
        int flagViewGONEViewVISIBLE = 0;
        int flagViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read flag
                boolean flagUnboxed = ViewDataBinding.safeUnbox(flag);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (flagUnboxed) {
                        dirtyFlags |= 0x8L | 0x20L;
                    } else {
                        dirtyFlags |= 0x4L | 0x10L;
                    }
                }
                // Example: true gives rightImage GONE and the other nine views VISIBLE; false or
                // null gives the reverse.
                flagViewGONEViewVISIBLE = flagUnboxed ? View.GONE : View.VISIBLE;
                flagViewVISIBLEViewGONE = flagUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // only the right image is shown when the flag is off
            this.leftImage.setVisibility(flagViewVISIBLEViewGONE);
            this.rightImage.setVisibility(flagViewGONEViewVISIBLE);
            this.closeImage.setVisibility(flagViewVISIBLEViewGONE);
            this.searchImage.setVisibility(flagViewVISIBLEViewGONE);
            this.titleText.setVisibility(flagViewVISIBLEViewGONE);
            this.countText.setVisibility(flagViewVISIBLEViewGONE);
            this.emptyText.setVisibility(flagViewVISIBLEViewGONE);
            this.dividerOne.setVisibility(flagViewVISIBLEViewGONE);
            this.dividerTwo.setVisibility(flagViewVISIBLEViewGONE);
            this.bottomDivider.setVisibility(flagViewVISIBLEViewGONE);
        }
    }
}
