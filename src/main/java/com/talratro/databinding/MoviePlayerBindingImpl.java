/*
 * Shows a movie's name and director over a player layout and hides the detail views while no
 * MovieViewModel is set. setMovieViewModel, or setVariable with BR.item, registers the model as
 * observable slot 0, marks bit 0x1 and requests a rebind; a whole-object change notification marks
 * the same bit. executeBindings takes and clears the bits under a lock. When 0x1 or the invalidate
 * bit 0x2 is set, it fills summaryText and remainingText and applies one visibility to six views.
 * The constructor locates twenty-four views and calls invalidateAll so the first pass always runs.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talratro.R;
import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.model.MovieViewModel;
import com.talratro.view.widget.MediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class MoviePlayerBindingImpl extends MoviePlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 7 to 23 are found by these ids; slots 0 to 6 come from view tags, giving the
        // twenty-four slots requested in the constructor.
        VIEWS_WITH_IDS.put(R.id.tv_title, 7);
        VIEWS_WITH_IDS.put(R.id.iv_back, 8);
        VIEWS_WITH_IDS.put(R.id.view_movie, 9);
        VIEWS_WITH_IDS.put(R.id.view_search, 10);
        VIEWS_WITH_IDS.put(R.id.iv_search, 11);
        VIEWS_WITH_IDS.put(R.id.tv_search, 12);
        VIEWS_WITH_IDS.put(R.id.tv_cache_count, 13);
        VIEWS_WITH_IDS.put(R.id.rv_movie, 14);
        VIEWS_WITH_IDS.put(R.id.tv_cache, 15);
        VIEWS_WITH_IDS.put(R.id.btn_discover, 16);
        VIEWS_WITH_IDS.put(R.id.view_preview, 17);
        VIEWS_WITH_IDS.put(R.id.pl_frame_layout, 18);
        VIEWS_WITH_IDS.put(R.id.media_controller, 19);
        VIEWS_WITH_IDS.put(R.id.controller_stop_play, 20);
        VIEWS_WITH_IDS.put(R.id.controller_current_time, 21);
        VIEWS_WITH_IDS.put(R.id.controller_progress_bar, 22);
        VIEWS_WITH_IDS.put(R.id.controller_end_time, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MoviePlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_WITH_IDS));
    }
    private MoviePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by setMovieViewModel as slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (SeekBar) bindings[22]
            , (ImageButton) bindings[20]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (MediaController) bindings[19]
            , (FrameLayout) bindings[18]
            , (RecyclerViewWithFooter) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (PLVideoTextureView) bindings[4]
            , (View) bindings[2]
            , (View) bindings[9]
            , (View) bindings[17]
            , (View) bindings[10]
            );
        this.durationText.setTag(null);
        // The root layout sits at slot 0 and is kept here; only its tag is cleared, and no value
        // is bound to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remainingText.setTag(null);
        this.summaryText.setTag(null);
        this.videoTextureView.setTag(null);
        this.detailView.setTag(null);
        this.detailBackground.setTag(null);
        setRootTag(root);
        // Without this first pass the six detail views would keep their layout visibility until a
        // model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough because the only update test in executeBindings is the mask 0x3.
            mDirtyFlags = 0x2L;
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
        if (com.talratro.BR.item == variableId) {
            setMovieViewModel((MovieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMovieViewModel(@Nullable MovieViewModel movieViewModel) {
        // Slot 0 registration routes the model's property notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, movieViewModel);
        this.mMovieViewModel = movieViewModel;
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
                return onChangeMovieViewModel((MovieViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovieViewModel(MovieViewModel movieViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, triggers a refresh; notifications for single
        // properties return false and leave the views as they are.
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
        java.lang.String webImageWebUrl = null;
        java.lang.String movieViewModelMovieName = null;
        MovieViewModel movieViewModel = mMovieViewModel;
        boolean movieViewModelJavaLangObjectNull = false;

        int visibilityMovieViewModelZeroViewGONEViewVISIBLE = 0;
        java.lang.String textView3AndroidStringMovieDirectorMovieViewModelDirector = null;

        // Either bit 0x1 (new or changed model) or 0x2 (invalidateAll) recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (movieViewModel != null) {
                    // read movieViewModel.director
                    webImageWebUrl = movieViewModel.getDirector();
                    // read movieViewModel.movieName
                    movieViewModelMovieName = movieViewModel.getMovieName();
                }


                // read movieViewModel == null
                movieViewModelJavaLangObjectNull = (movieViewModel) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(movieViewModelJavaLangObjectNull) {
                        // These bits only mark which branch was taken in the local copy; nothing
                        // below reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read @string/movie_director
                textView3AndroidStringMovieDirectorMovieViewModelDirector = remainingText.getResources().getString(R.string.movie_director, webImageWebUrl);
                // read (movieViewModel == null) ? View.INVISIBLE : View.VISIBLE
                visibilityMovieViewModelZeroViewGONEViewVISIBLE = movieViewModelJavaLangObjectNull ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.durationText.setVisibility(visibilityMovieViewModelZeroViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.remainingText, textView3AndroidStringMovieDirectorMovieViewModelDirector);
            this.remainingText.setVisibility(visibilityMovieViewModelZeroViewGONEViewVISIBLE);
            // movieName goes to summaryText; with a null model the text is set to null.
            TextViewBindingAdapter.setText(this.summaryText, movieViewModelMovieName);
            this.summaryText.setVisibility(visibilityMovieViewModelZeroViewGONEViewVISIBLE);
            this.videoTextureView.setVisibility(visibilityMovieViewModelZeroViewGONEViewVISIBLE);
            this.detailView.setVisibility(visibilityMovieViewModelZeroViewGONEViewVISIBLE);
            this.detailBackground.setVisibility(visibilityMovieViewModelZeroViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movieViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): movieViewModel == null ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): movieViewModel == null ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
