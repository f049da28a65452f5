/*
 * Binds a MovieViewModel to a movie item row and forwards taps on the row to a MovieListener.
 * setModel registers the model as observable slot 0 and marks bit 0x1, while setCallback only
 * stores the listener and marks 0x2. When 0x1 or the invalidate bit 0x4 is set, executeBindings
 * loads the cover, the formatted director line and the movie name. It attaches the click listener
 * only on the invalidate pass, and onClick reads the current listener and model at tap time. The
 * views and the mPresenter and mMovieViewModel fields come from MovieItemBinding3.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talratro.R;
import com.talratro.adapter.ImageBindingKt;
import com.talratro.callback.MovieListener;
import com.talratro.binding.listener.ClickListener;
import com.talratro.model.MovieViewModel;

public class VideoItemBindingImpl extends MovieItemBinding3 implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // With no id table, every one of the four slots is found through view tags.
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public VideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root at index 0 and the three bound views at indexes 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setModel registers as slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets 0x4 so the first executeBindings both fills the views and attaches mCallback1.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // presenter and item are the only ids accepted; any other id returns false and leaves the
        // fields unchanged.
        if (com.talratro.BR.presenter == variableId) {
            setCallback((MovieListener) variable);
        }
        else if (com.talratro.BR.item == variableId) {
            setModel((MovieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable MovieListener Callback) {
        // No view depends on the listener, so bit 0x2 matches none of the masks in
        // executeBindings; the listener is read only when a tap arrives.
        this.mPresenter = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setModel(@Nullable MovieViewModel Model) {
        updateRegistration(0, Model);
        this.mMovieViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MovieViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MovieViewModel Model, int fieldId) {
        // Only a whole-object notification, fieldId 0, refreshes the views; changes to single
        // properties return false and leave the row as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleByteValueOfDM = null;
        java.lang.String movieViewModelCover = null;
        java.lang.String titleByteValueOfDM = null;
        java.lang.String movieViewModelMovieName = null;
        com.talratro.model.MovieViewModel movieViewModel = mMovieViewModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the cover URL, director and name stay null, and the director
                // is still formatted into the movie_director string.
                if (movieViewModel != null) {
                    // read movieViewModel.cover
                    movieViewModelCover = movieViewModel.getCover();
                    // read movieViewModel.director
                    titleByteValueOfDM = movieViewModel.getDirector();
                    // read movieViewModel.movieName
                    movieViewModelMovieName = movieViewModel.getMovieName();
                }
                // read @string/movie_director
                subtitleByteValueOfDM = titleText.getResources().getString(R.string.movie_director, titleByteValueOfDM);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a new model sets 0x1, and 0x1 & 0x5 is nonzero, so the cover and both texts
            // refresh while the 0x4 listener block is skipped.
            ImageBindingKt.loadImage(this.coverImage, movieViewModelCover);
            TextViewBindingAdapter.setText(this.titleText, subtitleByteValueOfDM);
            TextViewBindingAdapter.setText(this.infoText, movieViewModelMovieName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 never changes, so it is attached once on the invalidate pass rather than
            // on every rebind.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackVal, View callbackView) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        MovieListener presenter = mPresenter;
        // model
        com.talratro.model.MovieViewModel movieViewModel = mMovieViewModel;



        // The listener is checked for null but the model is passed as is, so onMovieClick can
        // receive null when no model was set.
        callbackJavaLangObjectNull = (presenter) != (null);
        if (callbackJavaLangObjectNull) {





            presenter.onMovieClick(movieViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
