/*
 * Binds a layout by view id only, with no expressions. A static table maps 19 layout ids to
 * binding slots, so that mapBindings can hand 20 views, including the root, to the base class as
 * typed references. There are no variables and no observed fields, so executeBindings only clears
 * the single dirty bit that invalidateAll sets.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class VideoPreviewBinding extends FrameEditBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a layout id to a slot in the array that mapBindings returns, and the
     * constructor's casts read the same slots; for example, R.id.preview at slot 12 becomes the
     * SquareGLSurfaceView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_next, 3);
        sViewsWithIds.put(R.id.view_left, 4);
        sViewsWithIds.put(R.id.view_right, 5);
        sViewsWithIds.put(R.id.iv_preview, 6);
        sViewsWithIds.put(R.id.tv_preview, 7);
        sViewsWithIds.put(R.id.iv_long_select, 8);
        sViewsWithIds.put(R.id.tv_long_select, 9);
        sViewsWithIds.put(R.id.iv_delete, 10);
        sViewsWithIds.put(R.id.tv_delete, 11);
        sViewsWithIds.put(R.id.preview, 12);
        sViewsWithIds.put(R.id.pause_playback, 13);
        sViewsWithIds.put(R.id.section_progressbar, 14);
        sViewsWithIds.put(R.id.tv_select_time, 15);
        sViewsWithIds.put(R.id.tv_duration, 16);
        sViewsWithIds.put(R.id.frame_list_view, 17);
        sViewsWithIds.put(R.id.iv_add, 18);
        sViewsWithIds.put(R.id.view_black, 19);
    }
    /**
     * Starts as all ones, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public VideoPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 20 slots: slot 0 is the root layout, which has no entry in sViewsWithIds, and
    // slots 1 to 19 come from that table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VideoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.talratro.view.widget.FrameListView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageButton) bindings[13]
        , (com.talratro.view.widget.SquareGLSurfaceView) bindings[12]
        , (com.talratro.view.widget.SectionProgressBar) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        );
    // Only the root's tag is cleared; every other view was located through the id table.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
    }
    /**
     * Nothing is bound by expressions here; only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the flag is all a pass does; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    /**
     * Hasta Binding에 pending bindings이 있냐?
     *
     * @return true if the Binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because no expression waits on any specific change.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; no field receives the value.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so field changes never lead to a rebind.
        return false;
    }
}
