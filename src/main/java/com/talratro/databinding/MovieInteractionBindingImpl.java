/*
 * Binds a MovieViewModel to a movie card and routes taps on the card to a MineActionHandler.
 * setModel registers the model as observable slot 0, so its notifications reach onChangeModel.
 * That method marks whole-model, comment-count or collect-count bits, while setClickHandler only
 * stores the handler. executeBindings uses those bits to refresh just the affected views. The root
 * layout's ClickListener calls onClick, which reads the current handler and model at tap time.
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
import com.talratro.binding.listener.ClickListener;
import com.talratro.model.MovieViewModel;
import com.talratro.view.user.MineActivity;
import com.talratro.view.widget.RoundedImageView;

public class MovieInteractionBindingImpl extends MovieInteractionBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 9 to 11 are found by id and the rest come from view tags; the twelve-slot count in
        // the constructor covers indexes 0 to 11.
        VIEWS_WITH_IDS.put(R.id.iv_bg, 9);
        VIEWS_WITH_IDS.put(R.id.iv_comment, 10);
        VIEWS_WITH_IDS.put(R.id.iv_collect, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public MovieInteractionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    private MovieInteractionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setModel uses slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.avatar.setTag(null);
        // The root layout is the click target: executeBindings attaches mCallback1 to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collectCountView.setTag(null);
        this.commentCountView.setTag(null);
        this.directorText.setTag(null);
        this.freeView.setTag(null);
        this.nameText.setTag(null);
        this.roadshowView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // invalidateAll sets bit 0x10, the only bit that attaches the click listener, so the
        // listener is attached on the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings (0x1d, 0x11, 0x19, 0x15 and
            // 0x10), so one call refreshes every view and reattaches the listener.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the item and presenter ids; anything else is ignored, and false
        // tells the caller it was not taken.
        if (com.talratro.BR.item == variableId) {
            setModel((MovieViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {
            setClickHandler((MineActivity.MineActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MovieViewModel Model) {
        // Registers the model in slot 0 so its property notifications arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable MineActivity.MineActionHandler ClickHandler) {
        // Only stores the handler and sets 0x2, which no mask in executeBindings reads; onClick
        // fetches mClickHandler when a tap happens.
        this.mClickHandler = ClickHandler;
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
                return onChangeModel((MovieViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MovieViewModel Model, int fieldId) {
        // fieldId 0 means the whole object changed, so every model-driven view is marked through
        // 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // comment count changed
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // collect count changed
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids are reported as unhandled and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfModelCommentCount = null;
        java.lang.String DanceText = null;
        java.lang.String stringValueOfModelCollectCount = null;
        java.lang.String modelCover = null;
        int modelMovieStatusViewGoneViewVisible = 0;
        int modelRoadshowViewVISIBLEViewGONE = 0;
        int modelIsFreeViewGONEViewVISIBLE = 0;
        java.lang.String modelMovieName = null;
        java.lang.String textView5AndroidStringMovieDirectorModelDirector = null;
        boolean modelMovieStatusBoolean0 = false;
        com.talratro.model.MovieViewModel model = mModel;
        int modelMovieStatus = 0;
        boolean modelRoadshow = false;
        boolean modelIsFree = false;
        int modelCollectCount = 0;
        int modelCommentCount = 0;

        // Example: a comment-count notification leaves dirtyFlags at 0x4. Since 0x4 & 0x1d is
        // nonzero this block runs, but the 0x11 and 0x19 blocks are skipped and only the 0x15
        // block reads commentCount.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                // With a null model every value keeps its default: null strings, false flags and
                // status 0. That yields freeView VISIBLE, roadshowView GONE and statusView
                // VISIBLE.
                if (model != null) {
                    // read model.movieStatus
                    modelMovieStatus = model.getMovieStatus();
                    // read model.director
                    DanceText = model.getDirector();
                    // read model.movieName
                    modelMovieName = model.getMovieName();
                    // read model.cover
                    modelCover = model.getCover();
                    // read model.isFree
                    modelIsFree = model.getFreeFlag();
                    // read model.roadshow
                    modelRoadshow = model.getRoadshowFlag();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelIsFree) {
                        // The bits set here and below only record which branch a ternary took in
                        // the local copy; later code does not read them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelRoadshow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (model.movieStatus) == (0)
                modelMovieStatusBoolean0 = (modelMovieStatus) == (0);
                // read @string/movie_director
                textView5AndroidStringMovieDirectorModelDirector = directorText.getResources().getString(R.string.movie_director, DanceText);
                // read model.isFree ? View.GONE : View.VISIBLE
                modelIsFreeViewGONEViewVISIBLE = modelIsFree ? View.GONE : View.VISIBLE;
                // read model.roadshow ? View.VISIBLE : View.GONE
                modelRoadshowViewVISIBLEViewGONE = modelRoadshow ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x11L) != 0) {
                if(modelMovieStatusBoolean0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read (model.movieStatus) == (0) ? View.VISIBLE : View.GONE
                modelMovieStatusViewGoneViewVisible = modelMovieStatusBoolean0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.collectCount
                    modelCollectCount = model.getCollectCount();
                }


                // read String.valueOf(model.collectCount)
                stringValueOfModelCollectCount = String.valueOf(modelCollectCount);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.commentCount
                    modelCommentCount = model.getCommentCount();
                }


                // read String.valueOf(model.commentCount)
                stringValueOfModelCommentCount = String.valueOf(modelCommentCount);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The 0x11 group covers everything read from the whole model, so a new model or a full
            // invalidate reloads the cover image and all texts and visibilities.
            ImageBindingKt.loadImage(this.avatar, modelCover);
            TextViewBindingAdapter.setText(this.directorText, textView5AndroidStringMovieDirectorModelDirector);
            this.freeView.setVisibility(modelIsFreeViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.nameText, modelMovieName);
            this.roadshowView.setVisibility(modelRoadshowViewVISIBLEViewGONE);
            this.statusView.setVisibility(modelMovieStatusViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only when 0x10 is present, which happens after invalidateAll, because mCallback1
            // never changes.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.collectCountView, stringValueOfModelCollectCount);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.commentCountView, stringValueOfModelCommentCount);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackVal, View callbackView) {
        // localize variables for thread safety
        // clickHandler
        MineActivity.MineActionHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // model
        com.talratro.model.MovieViewModel model = mModel;



        // The handler is checked for null but the model is passed on as is, so onMovieClick may
        // receive null when no model was set.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {





            clickHandler.onMovieClick(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): model.commentCount
        flag 3 (0x8L): model.collectCount
        flag 4 (0x10L): null
        flag 5 (0x20L): model.isFree ? View.GONE : View.VISIBLE
        flag 6 (0x40L): model.isFree ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.roadshow ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.roadshow ? View.VISIBLE : View.GONE
        flag 9 (0x200L): (model.movieStatus) == (0) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): (model.movieStatus) == (0) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
