/*
 * Binds one clip of a video trim list. It shows a VideoViewModel's bitmap as the thumbnail, shows
 * either the transition icon or the clear-transition icon by the model's transition flag, and
 * forwards clicks on those icons to a VideoTrimNewActivity.VideoItemListener. Setters and model
 * change events OR bits into mDirtyFlags and request a rebind; executeBindings snapshots and
 * clears them and updates only the views whose masks match. Clicks come back through onClick with
 * a source id, reading the current model and listener at that moment.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.VideoViewModel;
import com.talratro.view.video.VideoTrimNewActivity;

public class VideoTrimItemBinding2 extends VideoTrimItemBinding  implements com.talratro.binding.listener.ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;

    /**
     * Bits: 0x1 new or changed model, 0x2 new listener, 0x4 change id 6 (bitmap), 0x8 change id 17
     * (transition flag), 0x10 full invalidation. The initial -1 is replaced by 0x10 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }


    public VideoTrimItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoFieldChanged((VideoViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The model goes under BR.item and the listener under BR.presenter; other ids return
        // false.
        if (com.talratro.BR.item == variableId) {

            setVideoViewModel((VideoViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {

            setTrimListener((VideoTrimNewActivity.VideoItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so changes that arrive during the pass set
        // bits for the next one rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talratro.model.VideoViewModel videoViewModel = this.videoViewModel;
        int viewModelHasTransitionViewVISIBLEViewGONE = 0;
        boolean videoViewModelHasTransition = false;
        int viewModelHasTransitionViewGONEViewVISIBLE = 0;
        android.graphics.Bitmap videoViewModelBitmap = null;

        // 0x1d joins the three masks below; a pass triggered only by 0x2 touches no view, since
        // the listener is read in onClick.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Mask 0x19 is model, id 17 or invalidation. Example: id 17 sets 0x8, and 0x8 & 0x19 =
            // 0x8, so the flag is re-read, while 0x8 & 0x15 = 0 leaves the bitmap alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null model leaves the flag false, which shows transitionIcon and hides
                    // clearTransitionIcon.
                    if (videoViewModel != null) {
                        // read videoViewModel.hasTransition
                        videoViewModelHasTransition = videoViewModel.getHasTransition();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(videoViewModelHasTransition) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read videoViewModel.hasTransition ? View.VISIBLE : View.GONE
                    viewModelHasTransitionViewVISIBLEViewGONE = ((videoViewModelHasTransition) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read videoViewModel.hasTransition ? View.GONE : View.VISIBLE
                    viewModelHasTransitionViewGONEViewVISIBLE = ((videoViewModelHasTransition) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Mask 0x15 is model, id 6 or invalidation; with a null model the bitmap stays null,
            // and null is what reaches setBitmap.
            if ((dirtyFlags & 0x15L) != 0) {


                    if (videoViewModel != null) {
                        // read videoViewModel.bitmap
                        videoViewModelBitmap = videoViewModel.getBitmap();
                    }
            }
        }
        // The two icons are exclusive: with a transition, transitionIcon is GONE and
        // clearTransitionIcon is VISIBLE, otherwise the reverse, and GONE frees their layout
        // space.
        if ((dirtyFlags & 0x19L) != 0) {

            this.transitionIcon.setVisibility(viewModelHasTransitionViewGONEViewVISIBLE);
            this.clearTransitionIcon.setVisibility(viewModelHasTransitionViewVISIBLEViewGONE);
        }
        // Click listeners are set only on invalidation (0x10), because the callback objects never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.transitionIcon.setOnClickListener(mCallback7);
            this.clearTransitionIcon.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.talratro.adapter.ImageBindingKt.setBitmap(this.thumbnailImage, videoViewModelBitmap);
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

    /**
     * 0x10 lies in every mask, so the next pass rebinds the flag, the bitmap and the click
     * listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private VideoTrimItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 2, 3, 1 must match the parameter order of VideoTrimItemBinding; the
        // single observed field matches the one registration at index 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.transitionIcon.setTag(null);
        this.clearTransitionIcon.setTag(null);
        this.thumbnailImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Ids 1 and 2 select the case in onClick: 1 for transitionIcon and 2 for
        // clearTransitionIcon.
        mCallback7 = new com.talratro.binding.listener.ClickListener(this, 1);
        mCallback8 = new com.talratro.binding.listener.ClickListener(this, 2);
        invalidateAll();
    }


    /**
     * Observes the new model at slot 0 so its change events reach onFieldChange, then sets 0x1 so
     * the next pass refreshes both the flag and the bitmap.
     */
    public void setVideoViewModel(@Nullable VideoViewModel VideoViewModel) {
        updateRegistration(0, VideoViewModel);
        this.videoViewModel = VideoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Stored for onClick only; bit 0x2 appears in no mask and so updates no view.
     */
    public void setTrimListener(@Nullable VideoTrimNewActivity.VideoItemListener TrimListener) {
        this.trimListener = TrimListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Change id 0 marks the whole model (0x1), 6 the bitmap (0x4) and 17 the transition flag
     * (0x8). Returning true makes the base class request a rebind; any other id is ignored.
     */
    private boolean onVideoFieldChanged(VideoViewModel Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // With no listener set, clicks do nothing, and the model passed along may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                VideoTrimNewActivity.VideoItemListener trimListener = this.trimListener;
                VideoViewModel videoViewModel = this.videoViewModel;
                // trimListener != null
                boolean trimListenerJavaLangObjectNull = false;
                trimListenerJavaLangObjectNull = (trimListener) != (null);
                if (trimListenerJavaLangObjectNull) {


                    trimListener.onVideoItemClick(videoViewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                VideoTrimNewActivity.VideoItemListener trimListener = this.trimListener;
                VideoViewModel videoViewModel = this.videoViewModel;
                // trimListener != null
                boolean trimListenerJavaLangObjectNull = false;
                trimListenerJavaLangObjectNull = (trimListener) != (null);
                if (trimListenerJavaLangObjectNull) {


                    trimListener.onClearTransition(videoViewModel);
                }
                break;
            }
        }
    }
}
