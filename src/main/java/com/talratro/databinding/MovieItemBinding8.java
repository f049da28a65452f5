/*
 * Binds a movie view model and a click handler to a movie row. The setters and onChangeModel raise
 * bits in a dirty mask, and executeBindings turns those bits into image loads and text updates.
 * Bit 0x1 marks a new or wholly changed model, 0x2 a new handler, 0x4 a change reported under
 * field id 32 and 0x8 a full invalidation. A tap on the row's root view goes through a
 * ClickListener into onClick, which passes the current model to the current handler.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.binding.listener.ClickListener;

public class MovieItemBinding8 extends AbstractOtherUserMovieBinding implements ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only these two views are found by id; slots 1 to 4 are found through their binding tags,
     * which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
    }
    // pending rebind flags, -1 until the first invalidateAll
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Attached to the row's root view, and only during a full-invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talratro.BR.item == variableId) {
            setViewModel((com.talratro.model.MovieViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {
            setListener((com.talratro.view.user.OtherUserActivity.AdapterCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCover = null;
        com.talratro.model.MovieViewModel model = mModel;
        java.lang.String modelUserName = null;
        java.lang.String modelPraiseCount = null;
        java.lang.String modelMovieName = null;

        // 0xd combines 0x1, 0x4 and 0x8, the bits that need praiseCount. Example: a field-32
        // change leaves the mask at 0x4; 0x4 & 0xd is nonzero, so praiseCount is read, but 0x4 &
        // 0x9 is zero, so the cover and names are neither read nor rebound.
        if ((dirtyFlags & 0xdL) != 0) {
                // 0x9 is the model bit plus the full-invalidation bit. Only a new or wholly
                // changed model, or the first bind, re-reads the cover, the user name and the
                // movie name.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (model != null) {
                            // read model.cover
                            modelCover = model.getCover();
                            // read model.userName
                            modelUserName = model.getUserName();
                            // read model.movieName
                            modelMovieName = model.getMovieName();
                        }
                }
                // A null model leaves every local null, and those nulls are passed on to the image
                // and text adapters.
                if (model != null) {
                    // read model.praiseCount
                    modelPraiseCount = model.getPraiseCount();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.talratro.adapter.ImageBindingKt.loadImage(this.ivCover, modelCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirector, modelMovieName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelUserName);
        }
        // Only a full invalidation (0x8) sets the click listener, so it is attached once after
        // construction and again after each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelPraiseCount);
        }
    }

    public MovieItemBinding8(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MovieItemBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // One observed field, slot 0, holds the model. The casts follow the base constructor's
        // parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.talratro.view.widget.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDirector.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.talratro.binding.listener.ClickListener(this, 1);
        // Sets 0x8, which passes all three masks in executeBindings, so the first bind fills every
        // view and attaches the listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setViewModel(@Nullable com.talratro.model.MovieViewModel ViewModel) {
        // Observing the model in slot 0 routes its property notifications to onChangeModel;
        // passing a different model replaces the previous registration.
        updateRegistration(0, ViewModel);
        this.mModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setListener(@Nullable com.talratro.view.user.OtherUserActivity.AdapterCallback Handler) {
        // The handler is neither observed nor read during binding. onClick looks it up at click
        // time, so setting it needs no view update.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.talratro.model.MovieViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.talratro.model.MovieViewModel Model, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // field id 32 only rebinds the praise count
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids return false and raise no bit.
        return false;
    }
    @Override
	public final void onClick(int sourceId , android.view.View callbackArg_0) {
        com.talratro.view.user.OtherUserActivity.AdapterCallback handler = mHandler;
        com.talratro.model.MovieViewModel model = mModel;
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // Without a handler the tap is ignored; with one, the model is passed even if it is null.
        if (handlerJavaLangObjectNull) {




                            handler.onMovieClick(model);
                        }
    }
}
