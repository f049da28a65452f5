/*
 * Binds one movie item layout to a MovieViewModel and a MovieListener. Setters and field-change
 * callbacks OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings
 * snapshots and clears those bits, calls only the view model getters the bits require, and writes
 * the cover image and three text views. A single click listener on the root is attached on full
 * invalidation and forwards taps to the listener together with the current view model.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.adapter.ImageBindingKt;
import com.talratro.callback.MovieListener;
import com.talratro.binding.listener.ClickListener;
import com.talratro.model.MovieViewModel;

public class MovieItemBinding6 extends MovieItemBinding5 implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only these two views are looked up by ID; mapBindings fills slots 1 to 4 from the bound
        // views, so seven slots are mapped in total.
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MovieItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MovieItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the view model, which
        // setViewModel observes and onFieldChange dispatches on.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (com.talratro.view.widget.RoundedImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Tags on the bound views are cleared after mapping, and setRootTag then links the root
        // view back to this binding.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCollectCount.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvDirector.setTag(null);
        setRootTag(root);
        // Callback id 1 routes root clicks into onClick; it is created before invalidateAll so the
        // first pass can attach it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 means the model was replaced or field 0 changed, 0x2 means the listener was set,
     * 0x4 means field 32 changed, and 0x8 means a full invalidation.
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
        // Any id other than item or presenter returns false, so the caller can tell that the value
        // was not applied.
        if (com.talratro.BR.item == variableId) {
            setViewModel((MovieViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {
            setListener((MovieListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MovieViewModel ViewModel) {
        // Moves observation to the new model, so its later property changes arrive through
        // onFieldChange as local id 0.
        updateRegistration(0, ViewModel);
        this.movieViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setListener(@Nullable MovieListener Listener) {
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
            // Replaces all bits with 0x8. Every mask in executeBindings includes 0x8, so one pass
            // rewrites every view and reattaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talratro.model.MovieViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MovieViewModel ViewModel, int fieldId) {
        // Field 0 is handled the same way as replacing the model. Field 32 sets 0x4, which
        // refreshes only the collect count.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movieViewModelPraiseCount = null;
        java.lang.String movieViewModelUserName = null;
        java.lang.String movieViewModelCover = null;
        MovieViewModel movieViewModel = this.movieViewModel;
        java.lang.String movieViewModelMovieName = null;

        // Mask 0xd is 0x1, 0x4 and 0x8 combined. Example: a field-32 change leaves dirtyFlags at
        // 0x4, which passes this test but fails 0x9, so only the praise count is read and only
        // tvCollectCount is written.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // A null model leaves every string null, and those nulls are what get written to
                // the views.
                if (movieViewModel != null) {
                    // read movieViewModel.cover
                    movieViewModelCover = movieViewModel.getCover();
                    // read movieViewModel.userName
                    movieViewModelUserName = movieViewModel.getUserName();
                    // read movieViewModel.movieName
                    movieViewModelMovieName = movieViewModel.getMovieName();
                }
            }
            // read movieViewModel.praiseCount
            movieViewModelPraiseCount = (movieViewModel != null) ? movieViewModel.getPraiseCount() : null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageBindingKt.loadImage(this.ivCover, movieViewModelCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, movieViewModelMovieName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirector, movieViewModelUserName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback object never changes after construction, so it is attached only on full
            // invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectCount, movieViewModelPraiseCount);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        MovieListener listener = this.listener;
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        MovieViewModel movieViewModel = this.movieViewModel;

        // The model is forwarded even when it is null; only a null listener skips the call.
        if (listenerJavaLangObjectNull) {

            listener.onMovieClick(movieViewModel);
        }
    }
}
