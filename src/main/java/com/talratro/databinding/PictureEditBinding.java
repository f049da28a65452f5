/*
 * Binds the picture-editing layout to AbstractPictureEditBinding without any variables or computed
 * values. It finds the back button, source picture, cancel and complete views by id, passes them
 * up, and keeps the root ConstraintLayout itself. The invalidateAll call at construction makes one
 * binding pass pending, and that pass only clears the dirty flag.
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

public class PictureEditBinding extends AbstractPictureEditBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // The private constructor reads slot 0 as the root, so four ids need the five slots passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.src_pic, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_complete, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * -1 marks a pass as pending from the moment the object exists.
     */
    private long mDirtyFlags = -1;
    
    public PictureEditBinding(@Nullable final DataBindingComponent bindContext, @NonNull final View root)
    {
        this(bindContext, root, ViewDataBinding.mapBindings(bindContext, root, 5, sIncludes, sViewsWithIds));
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
        // Returns true for any id while storing nothing, as this layout reads no variables.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        return false;
    }
    
    private PictureEditBinding(final DataBindingComponent bindContext, final View root, final Object[] bindings)
    {
        // Slots 1 to 4 are passed in the same order as the superclass fields: back, source
        // picture, cancel, complete.
        super(bindContext, root, 0
                , (ImageView)bindings[1]
                , (ImageView)bindings[2]
                , (TextView)bindings[3]
                , (TextView)bindings[4]
        );
        mRootLayout = (ConstraintLayout)bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields and tags are set, so the scheduled pass runs on a fully built
        // object.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }
}
