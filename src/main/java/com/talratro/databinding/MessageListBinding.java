/*
 * Binds a message-list screen that has no variables and computes no content. It finds seventeen
 * views by id and passes them to ContentListBinding, keeping only the root ConstraintLayout here.
 * Those views include praise, comment, fans and collect icons with their count labels, a
 * RecyclerViewWithFooter, and an empty-data image and label. The dirty flag only records whether
 * the one pass scheduled after construction has run.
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

public class MessageListBinding extends ContentListBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // Ids are numbered 1 to 17 because the private constructor reads slot 0 as the root
        // layout. That gives the 18 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.view_1, 3);
        sViewsWithIds.put(R.id.view_2, 4);
        sViewsWithIds.put(R.id.view_3, 5);
        sViewsWithIds.put(R.id.view_4, 6);
        sViewsWithIds.put(R.id.iv_message_praise, 7);
        sViewsWithIds.put(R.id.tv_praise_count, 8);
        sViewsWithIds.put(R.id.iv_message_comment, 9);
        sViewsWithIds.put(R.id.tv_comment_count, 10);
        sViewsWithIds.put(R.id.iv_message_fans, 11);
        sViewsWithIds.put(R.id.tv_fans_count, 12);
        sViewsWithIds.put(R.id.iv_message_collect, 13);
        sViewsWithIds.put(R.id.tv_collect_count, 14);
        sViewsWithIds.put(R.id.rv_message, 15);
        sViewsWithIds.put(R.id.iv_no_data, 16);
        sViewsWithIds.put(R.id.tv_no_data, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * -1 sets every bit, so a pass is reported as pending even before invalidateAll narrows the
     * flags to 1.
     */
    private long mDirtyFlags = -1;
    
    public MessageListBinding(@Nullable final DataBindingComponent bindContext, @NonNull final View root)
    {
        this(bindContext, root, ViewDataBinding.mapBindings(bindContext, root, 18, sIncludes, sViewsWithIds));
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
    
    /**
     * Sets the flags to a single bit and schedules a rebind. Since executeBindings touches no
     * views, that pass only clears the flag.
     */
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
        // Reports every variable as handled, although nothing is stored; this layout reads no
        // variables.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        return false;
    }
    
    private MessageListBinding(final DataBindingComponent bindContext, final View root, final Object[] bindings)
    {
        // The order must match ContentListBinding's parameters: slot 2 (back icon), then icons 13,
        // 9, 11, 7 and 16, then the list in slot 15, then labels 14, 10, 12, 17, 8 and 1, and
        // finally the plain views in slots 3 to 6. Swapping two slots of the same type would still
        // compile but bind the wrong views.
        super(bindContext, root, 0
                , (ImageView)bindings[2]
                , (ImageView)bindings[13]
                , (ImageView)bindings[9]
                , (ImageView)bindings[11]
                , (ImageView)bindings[7]
                , (ImageView)bindings[16]
                , (RecyclerViewWithFooter)bindings[15]
                , (TextView)bindings[14]
                , (TextView)bindings[10]
                , (TextView)bindings[12]
                , (TextView)bindings[17]
                , (TextView)bindings[8]
                , (TextView)bindings[1]
                , (View)bindings[3]
                , (View)bindings[4]
                , (View)bindings[5]
                , (View)bindings[6]
        );
        mRootLayout = (ConstraintLayout)bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every field above has been assigned.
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
