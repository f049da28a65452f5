/*
 * Binds one filter item: the model's name and asset image path go to tvName and ivCheck, and taps
 * on the whole row are reported to the editor listener. dirtyFlags uses 0x1 for a new or fully
 * changed filter, 0x2 for the listener and 0x4 for a full rebind. executeBindings snapshots and
 * clears them, refreshes text and image when 0x1 or 0x4 is set, and attaches the listener only on
 * 0x4.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talratro.adapter.ImageBindingKt;
import com.talratro.model.FilterViewModel;
import com.talratro.view.video.VideoEditActivity;

public class FilterItemBinding extends FilterItemBaseBinding implements com.talratro.binding.listener.ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private final View.OnClickListener mItemClickListener;

    private long dirtyFlags = -1;

    public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, ivCheck at 1 and tvName at 2. All are found by
        // binding tags, since no id table is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.presenter sets the listener and BR.item sets the filter. Any other id returns false.
        if (com.talratro.BR.presenter == variableId) {
            setEditor((VideoEditActivity.FilterSelectListener) variable);
        } else if (com.talratro.BR.item == variableId) {
            setFilter((FilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock so bits set during the pass survive to the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterViewModel filter = mFilter;

        java.lang.String filterName = null;
        java.lang.String assetFilePath = null;

        // 0x5 means filter change or full rebind, so a listener change (0x2) alone rewrites
        // nothing. With a null filter both values stay null and are still passed to the views.
        if ((dirtyFlags & 0x5L) != 0) {
            if (filter != null) {
                filterName = filter.getName();
                assetFilePath = filter.getAssetFilePath();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingKt.loadAssetImage(this.ivCheck, assetFilePath);
            TextViewBindingAdapter.setText(this.tvName, filterName);
        }
        // The click listener is attached only when invalidateAll sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mItemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assignment replaces any pending bits with 0x4, which passes both masks, so the next pass
     * rebinds text, image and listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.ivCheck.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new com.talratro.binding.listener.ClickListener(this, 1);
        // Queues the first pass, which attaches mItemClickListener to the root.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((FilterViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only the all-properties notification (fieldId 0) marks the filter dirty. A single-property
     * change returns false, so name or path updates show only when notified as a whole or after
     * setFilter is called again.
     */
    private boolean onViewModelChange(FilterViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Moves the observer to the new filter so its notifications reach onFieldChange slot 0.
     */
    public void setFilter(@Nullable FilterViewModel Filter) {
        updateRegistration(0, Filter);
        this.mFilter = Filter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * The listener is read at click time, so setting it needs no view update.
     */
    public void setEditor(@Nullable VideoEditActivity.FilterSelectListener Editor) {
        this.mEditor = Editor;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        VideoEditActivity.FilterSelectListener editor = mEditor;
        FilterViewModel filter = mFilter;

        boolean editorJavaLangObjectNull = false;
        editorJavaLangObjectNull = (editor) != (null);
        if (editorJavaLangObjectNull) {
            editor.onItemClick(filter);
        }
    }
}
