/*
 * Binds a video list screen that has no variables. It finds the back button, three labels (hot,
 * recommend, new), a PtrFrameLayout and a RecyclerViewWithFooter by id, passes them to
 * PtrListBinding, and keeps only the root ConstraintLayout. The single pass scheduled at
 * construction merely clears the dirty flag.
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

import com.talratro.R;
import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.ptr.PtrFrameLayout;

public class VideoListBinding extends PtrListBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // The six ids take slots 1 to 6 after the root in slot 0, hence the 7 slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_hot, 2);
        sViewsWithIds.put(R.id.tv_recommend, 3);
        sViewsWithIds.put(R.id.tv_new, 4);
        sViewsWithIds.put(R.id.ptr_frame_layout, 5);
        sViewsWithIds.put(R.id.rv_video, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * -1 reports a pending pass until the first executeBindings runs.
     */
    private long mDirtyFlags = -1;
    
    public VideoListBinding(@Nullable final DataBindingComponent bindContext, @NonNull final View root)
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)
    {
        // Accepts any id without storing it, since nothing in executeBindings reads a variable.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        return false;
    }
    
    private VideoListBinding(final DataBindingComponent bindContext, final View root, final Object[] bindings)
    {
        // The order follows PtrListBinding's parameters, not slot order: the labels go hot (2),
        // new (4), recommend (3). Swapping two TextView slots would still compile but bind the
        // wrong labels.
        super(bindContext, root, 0
                , (ImageView)bindings[1]
                , (PtrFrameLayout)bindings[5]
                , (RecyclerViewWithFooter)bindings[6]
                , (TextView)bindings[2]
                , (TextView)bindings[4]
                , (TextView)bindings[3]
        );
        mRootLayout = (ConstraintLayout)bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings()
    {
        // Only clears the flag, because no view here depends on a variable.
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }
}
