/*
 * Binds a large editing layout. Thirty-four views found by ID, including two SquareGLSurfaceViews,
 * a progress bar, a frame list, a row of tool icons and labels, and an audio panel, are cast by
 * slot and passed to VideoEditBinding2 along with the root ConstraintLayout. The public
 * constructor builds a 35-slot array through mapBindings, and the private constructor unpacks it.
 * Dirty tracking uses one bit, set by setDirtyAndRebind and cleared by executeBindings, because no
 * variable or observable field drives any view.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class VideoEditBinding3 extends VideoEditBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // IDs take slots 1 to 34 with no gaps and slot 0 is the root, so the array size passed
        // below must stay one above the highest slot.
        sViewsWithIds.put(R.id.hide_preview, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
        sViewsWithIds.put(R.id.view_left, 5);
        sViewsWithIds.put(R.id.view_right, 6);
        sViewsWithIds.put(R.id.iv_music, 7);
        sViewsWithIds.put(R.id.tv_music, 8);
        sViewsWithIds.put(R.id.iv_volume, 9);
        sViewsWithIds.put(R.id.tv_volume, 10);
        sViewsWithIds.put(R.id.iv_subtitle, 11);
        sViewsWithIds.put(R.id.tv_subtitle, 12);
        sViewsWithIds.put(R.id.iv_filter, 13);
        sViewsWithIds.put(R.id.tv_filter, 14);
        sViewsWithIds.put(R.id.iv_transitions, 15);
        sViewsWithIds.put(R.id.tv_transitions, 16);
        sViewsWithIds.put(R.id.preview, 17);
        sViewsWithIds.put(R.id.effect_progressbar, 18);
        sViewsWithIds.put(R.id.pause_playback, 19);
        sViewsWithIds.put(R.id.frame_list_view, 20);
        sViewsWithIds.put(R.id.tv_duration, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.text_selector_panel, 23);
        sViewsWithIds.put(R.id.view_audio, 24);
        sViewsWithIds.put(R.id.cl_audio, 25);
        sViewsWithIds.put(R.id.iv_close, 26);
        sViewsWithIds.put(R.id.iv_save, 27);
        sViewsWithIds.put(R.id.view_bottom, 28);
        sViewsWithIds.put(R.id.view_audio_left, 29);
        sViewsWithIds.put(R.id.view_audio_right, 30);
        sViewsWithIds.put(R.id.iv_audio, 31);
        sViewsWithIds.put(R.id.frame_audio, 32);
        sViewsWithIds.put(R.id.tv_begin, 33);
        sViewsWithIds.put(R.id.tv_end, 34);
    }

    public VideoEditBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Adding an ID means raising 35 as well, or mapBindings has no slot for the new view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private VideoEditBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 25 comes first and
        // the root, slot 0, comes second. A cast that does not match the layout's view type fails
        // here with a ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.talratro.view.widget.EffectSectionProgressBar) bindings[18]
                , (android.widget.FrameLayout) bindings[32]
                , (com.talratro.view.widget.FrameListView) bindings[20]
                , (com.talratro.view.widget.SquareGLSurfaceView) bindings[1]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[27]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageButton) bindings[19]
                , (com.talratro.view.widget.SquareGLSurfaceView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (com.talratro.view.widget.TextSelectorPanel) bindings[23]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
        );
        // Clears the tag on rootLayout after mapping, then setRootTag records this binding on the
        // root so it can be reached from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x1 and schedules the first pass.
        setDirtyAndRebind();
    }

    /**
     * The value -1 marks the binding as pending until the constructor's setDirtyAndRebind narrows
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; executeBindings reads no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
      // Routes through setDirtyAndRebind so full invalidation and construction set the same single
      // bit.
      setDirtyAndRebind();
    }

    /**
     * Assigns instead of ORing because one bit is all this binding tracks; the rebind request then
     * leads to executeBindings.
     */
    public void setDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset; afterwards hasPendingBindings returns false until
        // setDirtyAndRebind runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
