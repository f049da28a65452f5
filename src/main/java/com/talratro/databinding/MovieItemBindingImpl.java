/*
 * Binds a movie row to a MovieViewModel and a MovieListener: cover image, name, director line,
 * comment and collect counts, and three badges whose visibility follows values on the model.
 * Setters and observed property events set bits in mDirtyFlags under the object's lock and request
 * a rebind. executeBindings takes the bits, reads only the values they cover and writes only the
 * matching views. The model is observed in registration slot 0, so its property events reach
 * onFieldChange. A click on the root goes through one ClickListener into onClick, which forwards
 * the current model to the listener.
 */
package com.talratro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.binding.listener.ClickListener;

public class MovieItemBindingImpl extends MovieItemBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three image views are looked up by resource id and placed in slots 9 to 11 of the bindings
     * array; slots 0 to 8 are filled by mapBindings without this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.iv_comment, 10);
        sViewsWithIds.put(R.id.iv_collect, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    /**
     * Twelve slots: 0 is the root, 1 to 8 are bound views and 9 to 11 come from sViewsWithIds.
     */
    public MovieItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MovieItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields, the model at slot 0. The three id-mapped image
        // views are passed first and executeBindings never writes to them.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.talratro.view.widget.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.coverImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.collectCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.directorText.setTag(null);
        this.freeBadge.setTag(null);
        this.movieNameText.setTag(null);
        this.roadshowBadge.setTag(null);
        this.statusBadge.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // First full bind: attaches the root click listener and fills every view from the model or
        // from the defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in; every mask tested below includes 0x10, so
                // the next pass rereads all values.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // binding variable ids: 21 = movie view model, 33 = listener
        boolean variableSet = true;
        // Ids other than item and presenter return false and leave the binding unchanged.
        if (com.talratro.BR.item == variableId) {
            setMovie((com.talratro.model.MovieViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {
            setListener((com.talratro.callback.MovieListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMovie(@Nullable com.talratro.model.MovieViewModel Movie) {
        // Registering at slot 0 moves the property subscription to the new model; bit 0x1 then
        // makes the next pass reread every model value, and requestRebind schedules that pass
        // rather than running it now.
        updateRegistration(0, Movie);
        this.movieViewModel = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, which no mask in executeBindings tests, so no view changes; onClick reads
     * the field at click time instead.
     */
    public void setListener(@Nullable com.talratro.callback.MovieListener Listener) {
        this.listener = Listener;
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
                return onChangeMovie((com.talratro.model.MovieViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovie(com.talratro.model.MovieViewModel Movie, int fieldId) {
        // Property 0 marks the whole model, 14 only commentCountText and 10 only collectCountText;
        // other ids return false and trigger no rebind.
        if (fieldId == 0) {
            // whole view model changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // commentCount changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // collectCount changed
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change made during this pass schedule
        // a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model is null: counts 0, strings null, flags false and
        // status 0.
        int movieViewModelCollectCount = 0;
        java.lang.String movieViewModelDirectorNicknameTextAndroidStringMovieDirectorMovieViewModelDirector = null;
        java.lang.String movieViewModelCommentCountCommentCountTextAndroidStringInt0 = null;
        int movieViewModelFreeFlagFreeBadgeViewVISIBLEViewGONE = 0;
        java.lang.String movieViewModelMovieName = null;
        int movieViewModelCommentCount = 0;
        int movieViewModelRoadshowFlagRoadshowBadgeViewGONEViewVISIBLE = 0;
        com.talratro.model.MovieViewModel movieViewModel = this.movieViewModel;
        int movieViewModelStatus = 0;
        java.lang.String movieViewModelDirector = null;
        boolean movieViewModelRoadshowFlag = false;
        boolean movieViewModelFreeFlag = false;
        int movieViewModelStatusViewVISIBLEViewGONE = 0;
        java.lang.String movieViewModelCover = null;
        boolean movieViewModelStatusInt0 = false;
        java.lang.String collectCountTextAndroidStringInt0MovieViewModelCollectCount = null;

        // 0x1d covers the model, commentCount, collectCount and full-rebind bits; a listener-only
        // change skips every read.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Model-wide values are reread only on a new model or full rebind; a count change
            // alone does not reread them.
            if ((dirtyFlags & 0x11L) != 0) {

                if (movieViewModel != null) {
                    // read movieViewModel.movieStatus
                    movieViewModelStatus = movieViewModel.getMovieStatus();
                    // read movieViewModel.director
                    movieViewModelDirector = movieViewModel.getDirector();
                    // read movieViewModel.movieName
                    movieViewModelMovieName = movieViewModel.getMovieName();
                    // read movieViewModel.cover
                    movieViewModelCover = movieViewModel.getCover();
                    // read movieViewModel.freeFlag
                    movieViewModelFreeFlag = movieViewModel.getFreeFlag();
                    // read movieViewModel.roadshowFlag
                    movieViewModelRoadshowFlag = movieViewModel.getRoadshowFlag();
                }
            }
            // Example: a commentCount change sets only 0x4, so this block and the commentCountText
            // write run and nothing else. A count of 0 or a null model shows "0".
            if ((dirtyFlags & 0x15L) != 0) {

                if (movieViewModel != null) {
                    // read movieViewModel.commentCount
                    movieViewModelCommentCount = movieViewModel.getCommentCount();
                }
                // read String.valueOf(movieViewModel.commentCount)
                movieViewModelCommentCountCommentCountTextAndroidStringInt0 = String.valueOf(movieViewModelCommentCount);
            }
            // The same pattern for collectCount, driven by bit 0x8.
            if ((dirtyFlags & 0x19L) != 0) {

                if (movieViewModel != null) {
                    // read movieViewModel.collectCount
                    movieViewModelCollectCount = movieViewModel.getCollectCount();
                }
                // read String.valueOf(movieViewModel.collectCount)
                collectCountTextAndroidStringInt0MovieViewModelCollectCount = String.valueOf(movieViewModelCollectCount);
            }
            // freeBadge is hidden when freeFlag is true, roadshowBadge is shown only when
            // roadshowFlag is true, and statusBadge is shown only when movieStatus is 0. With a
            // null model, status is 0 and both flags are false, so freeBadge and statusBadge are
            // VISIBLE and roadshowBadge is GONE.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (movieViewModelFreeFlag) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    if (movieViewModelRoadshowFlag) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    // read movieViewModel.movieStatus == 0
                    movieViewModelStatusInt0 = (movieViewModelStatus) == (0);
                    // read @string/movie_director
                    movieViewModelDirectorNicknameTextAndroidStringMovieDirectorMovieViewModelDirector = directorText.getResources().getString(R.string.movie_director, movieViewModelDirector);
                    // read movieViewModel.freeFlag ? View.GONE : View.VISIBLE
                    movieViewModelFreeFlagFreeBadgeViewVISIBLEViewGONE = ((movieViewModelFreeFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read movieViewModel.roadshowFlag ? View.VISIBLE : View.GONE
                    movieViewModelRoadshowFlagRoadshowBadgeViewGONEViewVISIBLE = ((movieViewModelRoadshowFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if (movieViewModelStatusInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    // read movieViewModel.movieStatus == 0 ? View.VISIBLE : View.GONE
                    movieViewModelStatusViewVISIBLEViewGONE = ((movieViewModelStatusInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views that depend on model-wide values are written in the same 0x11 passes that computed
        // them.
        if ((dirtyFlags & 0x11L) != 0) {

            com.talratro.adapter.ImageBindingKt.loadImage(this.coverImage, movieViewModelCover);
            // directorText gets the movie_director resource formatted with the director value as
            // its argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directorText, movieViewModelDirectorNicknameTextAndroidStringMovieDirectorMovieViewModelDirector);
            this.freeBadge.setVisibility(movieViewModelFreeFlagFreeBadgeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieNameText, movieViewModelMovieName);
            this.roadshowBadge.setVisibility(movieViewModelRoadshowFlagRoadshowBadgeViewGONEViewVISIBLE);
            this.statusBadge.setVisibility(movieViewModelStatusViewVISIBLEViewGONE);
        }
        // The click callback never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.root.setOnClickListener(callback);
        }
        // Collect and comment counts are written under separate masks, so a change to one leaves
        // the other view alone.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectCountText, collectCountTextAndroidStringInt0MovieViewModelCollectCount);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, movieViewModelCommentCountCommentCountTextAndroidStringInt0);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talratro.callback.MovieListener listener = this.listener;
        com.talratro.model.MovieViewModel movieViewModel = this.movieViewModel;
        // listener.onMovieClick(movieViewModel)
        boolean listenerJavaLangObjectNull = (listener) != (null);

        if (listenerJavaLangObjectNull) {

            listener.onMovieClick(movieViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movieViewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): movieViewModel.commentCount
        flag 3 (0x8L): movieViewModel.collectCount
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
