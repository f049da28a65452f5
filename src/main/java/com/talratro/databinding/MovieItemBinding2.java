/*
 * Binds one movie list item to a MovieViewModel and a MovieListener. It shows the model's cover,
 * names and praise count, and forwards a click on the root layout to the listener. Setters and
 * model callbacks only set bits in dirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. The bits are
 * 0x1 for model replaced or wholly changed, 0x2 for listener replaced, 0x4 for praise count
 * changed and 0x8 for full refresh.
 */
package com.talratro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class MovieItemBinding2  extends MovieCardBindingBase implements com.talratro.binding.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are located by id and stored at array slots 5 and 6; the
     * other slots are filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_like, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MovieItemBinding2(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once and returns a 7-element array indexed by those slot
        // numbers; a null sIncludes means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MovieItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one observable, the model registered as local field
        // 0 in setModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.talratro.view.widget.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags were needed only to find views during mapping, so they are cleared from
        // each bound view.
        this.coverView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDirector.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talratro.binding.listener.ClickListener(this, 1);
        // This runs after the listener exists so that the first binding pass, driven by bit 0x8,
        // can attach it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces the flags rather than ORing them. 0x8 is in both refresh masks and alone gates the
     * click listener, so one pass redraws everything. The field's all-ones initial value is
     * overwritten here by the constructor's call.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.talratro.BR.item == variableId) {
            setModel((com.talratro.model.MovieViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {
            setListener((com.talratro.callback.MovieListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration observes the new model as local field 0, so its property changes reach
     * onFieldChange. Bit 0x1 then rereads every model value.
     */
    public void setModel(@Nullable com.talratro.model.MovieViewModel Model) {
        updateRegistration(0, Model);
        this.movieViewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Only the flag is set. No view update tests 0x2, because onClick reads presenter at click
     * time.
     */
    public void setListener(@Nullable com.talratro.callback.MovieListener Listener) {
        this.presenter = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((com.talratro.model.MovieViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and is treated like a new model. Id 32 sets 0x4,
     * which refreshes only tvTitle. Any other id returns false and schedules no rebind.
     */
    private boolean onModelFieldChanged(com.talratro.model.MovieViewModel Model, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        // praiseCount
        else if (fieldId == 32) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made while views update sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String movieViewModelUserName = null;
        java.lang.String movieViewModelMovieName = null;
        java.lang.String movieViewModelCover = null;
        java.lang.String movieViewModelPraiseCount = null;

        com.talratro.model.MovieViewModel movieViewModel = this.movieViewModel;
        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 means model or full refresh; a bare praise count change (0x4) skips these
            // getters, and 0xd above adds 0x4.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (movieViewModel != null) {
                        // read model.cover
                        movieViewModelCover = movieViewModel.getCover();
                        // read model.userName
                        movieViewModelUserName = movieViewModel.getUserName();
                        // read model.movieName
                        movieViewModelMovieName = movieViewModel.getMovieName();
                    }
            }
            // read model.praiseCount
            movieViewModelPraiseCount = (movieViewModel != null) ? movieViewModel.getPraiseCount() : null;
        }
        // Runs even for a null model, so null values are still pushed to the texts and to
        // loadImage.
        if ((dirtyFlags & 0x9L) != 0) {

            com.talratro.adapter.ImageBindingKt.loadImage(this.coverView, movieViewModelCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDirector, movieViewModelMovieName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, movieViewModelUserName);
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after any
        // later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, movieViewModelPraiseCount);
        }
    }
    /**
     * sourceId is not checked because the only ClickListener here uses id 1. The current model,
     * possibly null, is handed to the presenter. Nothing happens while no presenter is set.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // data binding null check
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterNull = false;
        // model
        com.talratro.model.MovieViewModel movieViewModel = this.movieViewModel;
        // listener
        com.talratro.callback.MovieListener presenter = this.presenter;
        // presenter != null
        androidxDatabindingViewDataBindingSafeUnboxPresenterNull = (presenter) != (null);


        if (androidxDatabindingViewDataBindingSafeUnboxPresenterNull) {



            presenter.onMovieClick(movieViewModel);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
