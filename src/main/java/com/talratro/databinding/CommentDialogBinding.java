/*
 * Binds the fragment_main layout to one Boolean, the expanded value inherited from
 * DiscoverBinding. mapBindings fills 19 slots, with slots 1 to 10 taken from the layout's binding
 * tags and slots 11 to 18 from the id map below. The private constructor passes these to the
 * parent in its own parameter order. setVariable and setExpanded store the value, set flag 0 and
 * request a rebind. executeBindings then snapshots and clears the flags under the lock and sets
 * every visibility in one pass.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

/**
 * Binding for fragment_main: expanded shows the menu icons, texts and dividers and hides the
 * discover icon; the comment panel and the two lists are found by id.
 */
public class CommentDialogBinding extends DiscoverBinding {

    /**
     * Slots 11 to 18 hold the views found only by id. Slots 1 to 10 stay free for the views
     * carrying binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_sure, 11);
        sViewsWithIds.put(R.id.cl_header, 12);
        sViewsWithIds.put(R.id.cl_comment, 13);
        sViewsWithIds.put(R.id.et_comment, 14);
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(R.id.iv_search, 16);
        sViewsWithIds.put(R.id.rv_main, 17);
        sViewsWithIds.put(R.id.rv_comment, 18);
    }
    // flag 0 (0x1L): expanded, flag 1 (0x2L): invalidateAll
    private long mDirtyFlags = -1L;

    public CommentDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one past the highest slot, 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private CommentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (com.talratro.loadmore.RecyclerViewWithFooter) bindings[17]
            , (com.talratro.loadmore.RecyclerViewWithFooter) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 1, so the first executeBindings runs the visibility pass even
        // before expanded is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them. Mask 0x3 in executeBindings still
            // includes flag 1, so any invalidation redraws all visibilities.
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
        // Only BR.item is accepted, and its value is cast to Boolean, so any other type throws
        // ClassCastException. Any other id returns false, telling the caller the variable is
        // unknown here.
        if (com.talratro.BR.item == variableId) {
            setExpanded((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        // Null is allowed. executeBindings unboxes it to false, so null hides the menu views just
        // as false does.
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setExpanded call made during the pass sets
        // fresh flags and starts another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 tests both flags, so the pass runs for a new expanded value or after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false.
            boolean expanded = ViewDataBinding.safeUnbox(mExpanded);
            // Example: expanded true makes the nine menu views VISIBLE and the discover icon GONE;
            // false or null gives the reverse.
            int shown = expanded ? View.VISIBLE : View.GONE;
            this.discoverIcon.setVisibility(expanded ? View.GONE : View.VISIBLE);
            this.searchIcon.setVisibility(shown);
            this.startIcon.setVisibility(shown);
            this.moreIcon.setVisibility(shown);
            this.countText.setVisibility(shown);
            this.nameText.setVisibility(shown);
            this.statusText.setVisibility(shown);
            this.topDivider.setVisibility(shown);
            this.bottomDivider.setVisibility(shown);
            this.emptyView.setVisibility(shown);
        }
    }
}
