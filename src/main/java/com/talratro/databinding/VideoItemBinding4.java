/*
 * Binds one video item to a VideoViewModel and an AddVideoActivity.VideoItemListener. Setters and
 * field callbacks OR bits into mDirtyFlags under the lock and request a rebind. executeBindings
 * takes and clears those bits, reads the thumbnail, time, selection and index only when their bits
 * are set, and writes the cover image, two text views, and the visibility of the index and
 * divider. Two click listeners, on the cover and on the play icon, call the listener with the
 * current model; both are attached only on full invalidation.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;

import com.talratro.adapter.ImageBindingKt;
import com.talratro.binding.listener.ClickListener;
import com.talratro.model.VideoViewModel;
import com.talratro.view.video.AddVideoActivity;

public class VideoItemBinding4 extends VideoItemBinding3 implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID table, mapBindings fills all six slots from the bound views alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The text views at slots 3 and 5 are held here rather than in the superclass; they receive
     * the time and the index text.
     */
    @NonNull
    private final TextView timeView;
    /**
     * Callback id 2, attached to ivPlay, selects the onPlayClick branch in onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback50;
    @NonNull
    private final TextView indexView;
    /**
     * Callback id 1, attached to ivCover, selects the onItemClick branch in onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback51;

    public VideoItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the observed view model.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.ivCover.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.indexView = (TextView) bindings[5];
        this.indexView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Both callbacks exist before invalidateAll, so the first pass, which has bit 0x10 set,
        // can attach them.
        mCallback50 = new ClickListener(this, 2);
        mCallback51 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 means the model was replaced or field 0 changed, 0x2 means the listener was set,
     * 0x4 means field 37 changed, 0x8 means field 19 changed, and 0x10 means a full invalidation.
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
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the value was not taken.
        if (com.talratro.BR.item == variableId) {
            setViewModel((VideoViewModel) variable);
        } else if (com.talratro.BR.presenter == variableId) {
            setListener((AddVideoActivity.VideoItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        // Switches observation to the new model, so its later property changes reach onFieldChange
        // as local id 0.
        updateRegistration(0, ViewModel);
        this.videoViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setListener(@Nullable AddVideoActivity.VideoItemListener Listener) {
        // onClick reads this field at tap time, so bit 0x2 leads to no view writes in
        // executeBindings.
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10. Every mask in executeBindings contains 0x10, so one pass refreshes
            // all views and attaches both click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talratro.model.VideoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VideoViewModel ViewModel, int fieldId) {
        // Field 0 is treated like replacing the model. Field 37 triggers a re-read of only the
        // selection, and field 19 a re-read of only the index.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means that changes arriving mid-pass set new bits
        // and cause another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoViewModelIndex = null;
        int videoViewModelSelectVisibility = 0;
        java.lang.String videoViewModelThumbPath = null;
        VideoViewModel videoViewModel = this.videoViewModel;
        java.lang.String videoViewModelTime = null;
        boolean videoViewModelSelect = false;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10 combined, so any bit that affects a view value enters
        // this block.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (videoViewModel != null) {
                    // read videoViewModel.thumbPath
                    videoViewModelThumbPath = videoViewModel.getThumbPath();
                    // read videoViewModel.time
                    videoViewModelTime = videoViewModel.getTime();
                }
            }
            // 0x15 is 0x1, 0x4 and 0x10 combined. Example: a field-37 change leaves the flags at
            // 0x4, so only select is re-read and only the two visibilities are written.
            if ((dirtyFlags & 0x15L) != 0) {
                // read videoViewModel.select
                videoViewModelSelect = (videoViewModel != null) ? videoViewModel.getSelect() : false;
                if ((dirtyFlags & 0x15L) != 0) {
                    if (videoViewModelSelect) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // index and divider are only shown for a selected video
                videoViewModelSelectVisibility = videoViewModelSelect ? View.VISIBLE : View.GONE;
            }
            // 0x19 is 0x1, 0x8 and 0x10 combined; a field-19 change, bit 0x8, re-reads the index
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {
                // read videoViewModel.index
                videoViewModelIndex = (videoViewModel != null) ? videoViewModel.getIndex() : null;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback objects never change after construction, so they are attached only on
            // full invalidation.
            this.ivCover.setOnClickListener(mCallback51);
            this.ivPlay.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null model leaves these strings null, and the nulls are passed to the image loader
            // and the text view as they are.
            ImageBindingKt.loadImage(this.ivCover, videoViewModelThumbPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, videoViewModelTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indexView, videoViewModelIndex);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.indexView.setVisibility(videoViewModelSelectVisibility);
            this.divider.setVisibility(videoViewModelSelectVisibility);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
         // Ids 1 and 2 match the listeners created in the constructor; any other id does nothing.
         switch(callbackId) {
             case 1: {
                 // localize variables for thread safety
                 VideoViewModel videoViewModel = this.videoViewModel;
                 boolean listenerJavaLangObjectNull = false;
                 AddVideoActivity.VideoItemListener listener = this.listener;
                 listenerJavaLangObjectNull = (listener) != (null);
                 if (listenerJavaLangObjectNull) {
                     // The model is forwarded even when it is null; only a missing listener skips
                     // the call.
                     listener.onItemClick(videoViewModel);
                 }
                 break;
             }
             case 2: {
                 // localize variables for thread safety
                 VideoViewModel videoViewModel = this.videoViewModel;
                 boolean listenerJavaLangObjectNull = false;
                 AddVideoActivity.VideoItemListener listener = this.listener;
                 listenerJavaLangObjectNull = (listener) != (null);
                 if (listenerJavaLangObjectNull) {
                     listener.onPlayClick(videoViewModel);
                 }
                 break;
             }
         }
    }
}
