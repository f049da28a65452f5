/*
 * Binds a certification screen layout that declares no variables. It locates a title, back button,
 * text and certification button by id and hands them to ImageBaseBinding, keeping only the root
 * ConstraintLayout itself. The dirty flag exists only so that one binding pass is pending after
 * construction. executeBindings then clears that flag without touching any view.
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

public class CertificationBinding2 extends ImageBaseBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // Each id maps to its slot in the array returned by mapBindings. The private constructor
        // reads slot 0 as the root, so four ids need the five slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_1, 3);
        sViewsWithIds.put(R.id.btn_certification, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first binding pass.
     */
    private long mDirtyFlags = -1;
    
    public CertificationBinding2(@Nullable final DataBindingComponent bindContext, @NonNull final View root)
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
        // Accepts any id and value without storing them, since executeBindings reads no variables.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        return false;
    }
    
    private CertificationBinding2(final DataBindingComponent bindContext, final View root, final Object[] bindings)
    {
        // Arguments follow the superclass parameter order, not slot order. Slot 4 (the
        // certification button) comes first and slot 1 (the title) comes last.
        super(bindContext, root, 0
                , (TextView)bindings[4]
                , (ImageView)bindings[2]
                , (TextView)bindings[3]
                , (TextView)bindings[1]
        );
        mRootLayout = (ConstraintLayout)bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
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
