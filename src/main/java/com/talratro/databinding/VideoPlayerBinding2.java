/*
 * Binds a video player layout with no bound variables: a texture view, a media controller with a
 * play button, time labels and a progress bar, a content label and a close icon. The static id
 * table lets mapBindings place each view in its slot. The private constructor hands the slots to
 * VideoPlayerBinding in that class's parameter order, and the dirty-flag methods only record
 * whether a bind pass is pending.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.view.widget.MediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoPlayerBinding2 extends VideoPlayerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root layout, so the eight ids take slots 1 to 8 and the array from
        // mapBindings has 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_texture_view, 1);
        sViewsWithIds.put(R.id.media_controller, 2);
        sViewsWithIds.put(R.id.controller_stop_play, 3);
        sViewsWithIds.put(R.id.controller_current_time, 4);
        sViewsWithIds.put(R.id.controller_progress_bar, 5);
        sViewsWithIds.put(R.id.controller_end_time, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }


    public VideoPlayerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write into the views, so a pass just clears the flags, which keeps
        // hasPendingBindings false until invalidateAll sets 0x1 again.
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private VideoPlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields matches onFieldChange, which handles none and always returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (SeekBar) bindings[5]
                , (ImageButton) bindings[3]
                , (ImageView) bindings[8]
                , (MediaController) bindings[2]
                , (TextView) bindings[7]
                , (PLVideoTextureView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
