/*
 * Binds one selectable movie row, whose handler is a CacheMovieActivity.MovieItemListener, to a
 * MovieViewModel. setModel registers the model as observed field 0, so its property changes reach
 * onFieldChange, where onChangeModel turns them into dirty bits. executeBindings takes and clears
 * those bits and refreshes only the views each bit covers. Taps go through two ClickListener
 * instances that call onClick with ids 1 and 2, and onClick forwards them to the current handler.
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
import com.talratro.view.user.CacheMovieActivity;

public class MovieItemBinding7 extends CacheMovieBinding implements ClickListener.ClickCallback
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so mapBindings finds all six non-root views through their layout
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mNameView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mFirstClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSecondClickListener;
    // bits: 0x1 model, 0x2 handler, 0x4 select, 0x8 index, 0x10 listeners
    private long mDirtyFlags = -1;
    
    public MovieItemBinding7(@Nullable final DataBindingComponent bindContext, @NonNull final View root)
    {
        this(bindContext, root, ViewDataBinding.mapBindings(bindContext, root, 7, sIncludes, sViewsWithIds));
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
            // Sets only the listeners bit 0x10. Every refresh mask in executeBindings (0x11, 0x15,
            // 0x19, 0x10) includes 0x10, so one invalidate redraws the cover, texts and visibility
            // and reattaches both click listeners.
            mDirtyFlags = 1 << 4;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)
    {
        switch (variableId)
        {
            // 21 is the model variable and 33 the handler. Any other id returns false, signalling
            // that the variable is not part of this layout.
            case 21:
            {
                setModel((MovieViewModel)variable);
                return true;
            }
            case 33:
            {
                setHandler((CacheMovieActivity.MovieItemListener)variable);
                return true;
            }
        }
        return false;
    }
    
    public void setModel(@Nullable final MovieViewModel model)
    {
        // Moves the observation of field 0 to the new model, so only the current model's changes
        // reach onFieldChange.
        updateRegistration(0, model);
        this.movieViewModel = model;
        synchronized (this)
        {
            // Bit 0x1 is in every model mask (0x11, 0x15, 0x19), so a new model redraws every view
            // derived from the model.
            mDirtyFlags |= 1 << 0;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    
    public void setHandler(@Nullable final CacheMovieActivity.MovieItemListener handler)
    {
        // The handler bit 0x2 appears in no mask in executeBindings, because onClick reads
        // actionListener at tap time. The rebind requested here therefore changes no view.
        this.actionListener = handler;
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
        // Only local field 0, the model registered in setModel, is observed. A true result asks
        // the framework to schedule a rebind.
        switch (localFieldId)
        {
            case 0:
                return onChangeModel((com.talratro.model.MovieViewModel)object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(final com.talratro.model.MovieViewModel Model, int viewId)
    {
        // Id 0 means the whole object changed, so it marks bit 0x1. 37 marks only the bit that
        // executeBindings reads through getSelect, and 19 only the bit read through getIndex.
        // Unknown ids return false and schedule nothing.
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
            case 37:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 1 << 2;
                }
                return true;
            }
            case 19:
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
        // Id 1 comes from the root layout's listener and toggles selection; id 2 comes from the
        // play icon and opens the movie. Both read the fields at tap time, skip the call when no
        // handler is set, and may pass on a null model.
        switch (viewId)
        {
            case 1:
            {
                com.talratro.view.user.CacheMovieActivity.MovieItemListener handler = actionListener;
                com.talratro.model.MovieViewModel model = movieViewModel;
                
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull)
                {
                    handler.toggleSelect(model);
                }
                break;
            }
            case 2:
            {
                com.talratro.view.user.CacheMovieActivity.MovieItemListener handler = actionListener;
                com.talratro.model.MovieViewModel model = movieViewModel;
                
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull)
                {
                    handler.openMovie(model);
                }
                break;
            }
        }
    }
    // --------------------
    // END PREPARE LISTENERS
    // --------------------
    
    private MovieItemBinding7(final DataBindingComponent bindContext, final View root, final Object[] bindings)
    {
        // localFieldCount is 1 for the single observed model. The views follow the superclass
        // parameter order, with slot 3 placed before slot 2.
        super(bindContext, root, 1
                , (ImageView)bindings[1]
                , (ImageView)bindings[4]
                , (TextView)bindings[3]
                , (TextView)bindings[2]
                , (View)bindings[5]
        );
        ivCover.setTag(null);
        ivPlay.setTag(null);
        mRootLayout = (ConstraintLayout)bindings[0];
        mRootLayout.setTag(null);
        // Slot 6 is kept here rather than in the superclass. executeBindings fills it with the
        // model's index text and shares the selection visibility with it.
        mNameView = (TextView)bindings[6];
        mNameView.setTag(null);
        tvDirector.setTag(null);
        tvMovieName.setTag(null);
        viewSelected.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new ClickListener(this, 1);
        // Both listeners are created once and reused. executeBindings attaches them only when bit
        // 0x10 is dirty, so invalidateAll has to come after this line.
        mSecondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Flags are copied and cleared under the lock. Changes made while the views are
            // updating then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoListMovieNameJavaLangString = null;

        java.lang.String videoListMovieCoverJavaLangString = null;

        int videoListSelectViewVisibleViewGone = 0;

        boolean videoListSelect = false;

        java.lang.String videoListDirectorJavaLangString = null;
        com.talratro.model.MovieViewModel videoList = movieViewModel;
        java.lang.String videoListIndexJavaLangString = null;
        
        
        // 0x1d is the union of every bit that needs the model read (0x1, 0x4, 0x8, 0x10). A
        // handler-only change (0x2) skips all model reads.
        if ((dirtyFlags & 0x1dL) != 0)
        {
            
            
            if ((dirtyFlags & 0x11L) != 0)
            {
                
                    if (videoList != null)
                    {
                        videoListMovieCoverJavaLangString = videoList.getCover();
                        videoListDirectorJavaLangString = videoList.getDirector();
                        videoListMovieNameJavaLangString = videoList.getMovieName();
                    }

                    // The director text is formatted through R.string.movie_director even when the
                    // model is null, in which case a null argument is passed.
                    videoListDirectorJavaLangString = tvDirector.getResources().getString(R.string.movie_director, videoListDirectorJavaLangString);
            }
            // Example: a select change alone gives flags 0x4. 0x4 & 0x15 is nonzero, so getSelect
            // is read; 0x4 & 0x11 is zero, so the cover is not reloaded. A null model leaves
            // select false, which maps to GONE.
            if ((dirtyFlags & 0x15L) != 0)
            {
                
                    if (videoList != null)
                    {
                        videoListSelect = videoList.getSelect();
                    }
                if((dirtyFlags & 0x15L) != 0)
                {
                    if(videoListSelect)
                    {
                            dirtyFlags |= 0x40L;
                    }
                    else
                    {
                            dirtyFlags |= 0x20L;
                    }
                }

                    if(videoListSelect)
                    {
                        videoListSelectViewVisibleViewGone = View.VISIBLE;
                    }
                    else
                    {
                        videoListSelectViewVisibleViewGone = View.GONE;
                    }
            }
            if ((dirtyFlags & 0x19L) != 0)
            {
                
                    if (videoList != null)
                    {
                        videoListIndexJavaLangString = videoList.getIndex();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0)
        {
            ImageBindingKt.loadImage(this.ivCover, videoListMovieCoverJavaLangString);
            TextViewBindingAdapter.setText(this.tvDirector, videoListDirectorJavaLangString);
            TextViewBindingAdapter.setText(this.tvMovieName, videoListMovieNameJavaLangString);
        }
        if ((dirtyFlags & 0x10L) != 0)
        {
            this.ivPlay.setOnClickListener(mSecondClickListener);
            this.mRootLayout.setOnClickListener(mFirstClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0)
        {
            TextViewBindingAdapter.setText(this.mNameView, videoListIndexJavaLangString);
        }
        // The index label and the selection overlay share one visibility value, so both show only
        // when getSelect is true.
        if ((dirtyFlags & 0x15L) != 0)
        {
            this.mNameView.setVisibility(videoListSelectViewVisibleViewGone);
            this.viewSelected.setVisibility(videoListSelectViewVisibleViewGone);
        }
    }
}
