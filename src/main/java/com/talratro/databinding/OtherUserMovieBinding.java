/*
 * Binds one movie card, whose click handler is an OtherUserActivity.AdapterCallback, to a
 * MovieViewModel. It shows the cover, name, director, three tag labels, and comment and collect
 * counts. The model is observed as local field 0, so onChangeModel turns its property changes into
 * dirty bits. executeBindings copies and clears those bits under the lock and refreshes only the
 * views each bit covers. A single ClickListener on the root layout routes taps through onClick to
 * the current callback.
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
import com.talratro.view.user.OtherUserActivity;
import com.talratro.view.widget.RoundedImageView;

public class OtherUserMovieBinding extends OtherUserMovieBindingBase implements ClickListener.ClickCallback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // Only slots 9 to 11 are found by id, and slots 1 to 8 are found through layout tags.
        // Together with the root at slot 0, they fill the 12 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.iv_comment, 10);
        sViewsWithIds.put(R.id.iv_collect, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener;
    // bits: 0x1 model, 0x2 handler, 0x4 comment count, 0x8 collect count, 0x10 listeners
    private long mDirtyFlags = -1;
    
    public OtherUserMovieBinding(@Nullable final DataBindingComponent bindContext, @NonNull final View root)
    {
        this(bindContext, root, ViewDataBinding.mapBindings(bindContext, root, 12, sIncludes, sViewsWithIds));
    }
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Sets only bit 0x10, which is part of every refresh mask (0x11, 0x15, 0x19 and 0x10).
            // One invalidate therefore redraws every view and reattaches the click listener.
            mDirtyFlags = 1 << 4;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)
    {
        // 21 selects the model and 33 the handler. Other ids return false, telling the caller that
        // this layout does not use the variable.
        switch (variableId)
        {
            case 21:
            {
                setModel((com.talratro.model.MovieViewModel)variable);
                return true;
            }
            case 33:
            {
                setHandler((com.talratro.view.user.OtherUserActivity.AdapterCallback)variable);
                return true;
            }
        }
        return false;
    }
    
    public void setModel(@Nullable final MovieViewModel model)
    {
        // Moves the observation of field 0 to the new model, so only that model's property changes
        // reach onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this)
        {
            mDirtyFlags |= 1 << 0;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    public void setHandler(@Nullable final OtherUserActivity.AdapterCallback handler)
    {
        // Bit 0x2 is in none of executeBindings' masks, because onClick reads the handler field at
        // tap time rather than binding it into a view.
        this.handler = handler;
        synchronized (this)
        {
            mDirtyFlags |= 1 << 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeModel((com.talratro.model.MovieViewModel)object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(final com.talratro.model.MovieViewModel Model, int viewId)
    {
        // Id 0 means the whole model changed and marks bit 0x1, which refreshes every
        // model-derived view. 14 marks only the bit behind the comment count and 10 only the bit
        // behind the collect count, so a count change rewrites one label. Other ids return false
        // and schedule nothing.
        switch (viewId)
        {
            case 0:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 1 << 0;
                }
                return true;
            }
            case 14:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 1 << 2;
                }
                return true;
            }
            case 10:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 1 << 3;
                }
                return true;
            }
        }
        return false;
    }
    
    // --------------------
    // START PREPARE LISTENERS
    // --------------------
    @Override
    public final void onClick(int viewId, android.view.View view)
    {
        // The click id is ignored because only one listener exists. The fields are read at tap
        // time, nothing is called without a handler, and the model passed on may be null.
        com.talratro.view.user.OtherUserActivity.AdapterCallback handler = this.handler;
        com.talratro.model.MovieViewModel model = this.model;
        
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull)
        {
            handler.onMovieClick(model);
        }
    }
    // --------------------
    // END PREPARE LISTENERS
    // --------------------
    
    private OtherUserMovieBinding(final DataBindingComponent bindContext, final View root, final Object[] bindings)
    {
        // localFieldCount 1 reserves the single observed-field slot used by the model. Views
        // follow the superclass parameter order, where slots 11 and 10 are swapped relative to
        // their indices and the text views run 8, 7, 6, 3, 5, 2, 4.
        super(bindContext, root, 1
                , (ImageView)bindings[9]
                , (ImageView)bindings[11]
                , (ImageView)bindings[10]
                , (RoundedImageView)bindings[1]
                , (TextView)bindings[8]
                , (TextView)bindings[7]
                , (TextView)bindings[6]
                , (TextView)bindings[3]
                , (TextView)bindings[5]
                , (TextView)bindings[2]
                , (TextView)bindings[4]
        );
        ivCover.setTag(null);
        mRootLayout = (ConstraintLayout)bindings[0];
        mRootLayout.setTag(null);
        tvCollectCount.setTag(null);
        tvCommentCount.setTag(null);
        tvDirector.setTag(null);
        paidTag.setTag(null);
        tvMovieName.setTag(null);
        roadshowTag.setTag(null);
        statusTag.setTag(null);
        // The tags on the tag-located views are cleared before the root tag is set. invalidateAll
        // runs last, so the first pass sees every field and the listener assigned.
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock means a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        int movieModelMovieFreeFlagViewGoneViewVisible = 0;

        boolean movieModelMovieFreeFlag = false;

        java.lang.String movieModelMovieDirectorJavaLangString = null;

        int movieModelCollectCountValue = 0;

        java.lang.String movieModelCollectCount = null;

        java.lang.String movieModelMovieCoverJavaLangString = null;

        int movieModelMovieRoadshowFlagViewVisibleViewGone = 0;

        java.lang.String movieModelMovieMovieNameJavaLangString = null;

        int movieModelMovieStatus = 0;

        int movieModelMovieMovieStatusMovieStatus0ViewVisibleViewGone = 0;

        boolean movieModelMovieRoadshowFlag = false;

        int movieModelCommentCountValue = 0;

        java.lang.String movieModelCommentCount = null;

        com.talratro.model.MovieViewModel movieModel = model;
        
        
        // 0x1d covers every bit that needs model data. A handler-only change (0x2) reads nothing
        // and updates no view.
        if ((dirtyFlags & 0x1dL) != 0)
        {
            
            
            if ((dirtyFlags & 0x11L) != 0)
            {
                
                    // All six values come from one guarded read, so the name, director, cover and
                    // three tags refresh together within this block.
                    if (movieModel != null)
                    {
                        movieModelMovieStatus = movieModel.getMovieStatus();
                        movieModelMovieDirectorJavaLangString = movieModel.getDirector();
                        movieModelMovieMovieNameJavaLangString = movieModel.getMovieName();
                        movieModelMovieCoverJavaLangString = movieModel.getCover();
                        movieModelMovieFreeFlag = movieModel.getFreeFlag();
                        movieModelMovieRoadshowFlag = movieModel.getRoadshowFlag();
                    }
                if((dirtyFlags & 0x11L) != 0)
                {
                    if(movieModelMovieFreeFlag)
                    {
                            dirtyFlags |= 0x40L;
                    }
                    else
                    {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0)
                {
                    if(movieModelMovieRoadshowFlag)
                    {
                            dirtyFlags |= 0x100L;
                    }
                    else
                    {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0)
                {
                    if(movieModelMovieStatus==0)
                    {
                            dirtyFlags |= 0x400L;
                    }
                    else
                    {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // Formatted through R.string.movie_director even for a null model, which
                    // passes a null argument.
                    movieModelMovieDirectorJavaLangString = tvDirector.getResources().getString(R.string.movie_director, movieModelMovieDirectorJavaLangString);
                    // The paid label is inverted relative to the flag: a free movie hides it, and
                    // anything else shows it.
                    if(movieModelMovieFreeFlag)
                    {
                        movieModelMovieFreeFlagViewGoneViewVisible = View.GONE;
                    }
                    else
                    {
                        movieModelMovieFreeFlagViewGoneViewVisible = View.VISIBLE;
                    }
                    if(movieModelMovieRoadshowFlag)
                    {
                        movieModelMovieRoadshowFlagViewVisibleViewGone = View.VISIBLE;
                    }
                    else
                    {
                        movieModelMovieRoadshowFlagViewVisibleViewGone = View.GONE;
                    }
                    // Example: a null model leaves status 0, the free flag false and the roadshow
                    // flag false. The status tag and paid label are then VISIBLE and the roadshow
                    // tag is GONE.
                    if(movieModelMovieStatus==0)
                    {
                        movieModelMovieMovieStatusMovieStatus0ViewVisibleViewGone = View.VISIBLE;
                    }
                    else
                    {
                        movieModelMovieMovieStatusMovieStatus0ViewVisibleViewGone = View.GONE;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0)
            {
                
                    if (movieModel != null)
                    {
                        movieModelCollectCountValue = movieModel.getCollectCount();
                    }
                    // A null model and a zero count both show the text 0, since the int stays 0
                    // before String.valueOf.
                    movieModelCollectCount = String.valueOf(movieModelCollectCountValue);
            }
            if ((dirtyFlags & 0x15L) != 0)
            {
                
                    if (movieModel != null)
                    {
                        movieModelCommentCountValue = movieModel.getCommentCount();
                    }
                    movieModelCommentCount = String.valueOf(movieModelCommentCountValue);
            }
        }
        // Example: a comment-count change alone gives flags 0x4, which matches only 0x15. Just
        // tvCommentCount is rewritten, and the cover is not reloaded.
        if ((dirtyFlags & 0x11L) != 0)
        {
            ImageBindingKt.loadImage(this.ivCover, movieModelMovieCoverJavaLangString);
            TextViewBindingAdapter.setText(this.tvDirector, movieModelMovieDirectorJavaLangString);
            this.paidTag.setVisibility((movieModelMovieFreeFlagViewGoneViewVisible));
            TextViewBindingAdapter.setText(this.tvMovieName, movieModelMovieMovieNameJavaLangString);
            this.roadshowTag.setVisibility((movieModelMovieRoadshowFlagViewVisibleViewGone));
            this.statusTag.setVisibility((movieModelMovieMovieStatusMovieStatus0ViewVisibleViewGone));
        }
        // The click listener is attached only on an invalidate-all pass, since bit 0x10 is set
        // nowhere else after construction.
        if ((dirtyFlags & 0x10L) != 0)
        {
            this.mRootLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0)
        {
            TextViewBindingAdapter.setText(this.tvCollectCount, movieModelCollectCount);
        }
        if ((dirtyFlags & 0x15L) != 0)
        {
            TextViewBindingAdapter.setText(this.tvCommentCount, movieModelCommentCount);
        }
    }
}
