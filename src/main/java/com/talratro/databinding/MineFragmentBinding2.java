/*
 * Binds a layout with a background image, a title, back, message and settings buttons, a
 * pull-to-refresh frame, a movie list and an avatar block. The layout binds no expression, so the
 * rebind cycle only manages flags. invalidateAll sets 0x2, a whole-object change in observed field
 * 0 sets 0x1, and executeBindings clears the mask without touching any view.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class MineFragmentBinding2 extends AbstractVideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.btn_message, 4);
        sViewsWithIds.put(R.id.btn_setting, 5);
        sViewsWithIds.put(R.id.ptr_frame_layout, 6);
        sViewsWithIds.put(R.id.rv_mine_movie, 7);
        sViewsWithIds.put(R.id.cl_avatar, 8);
        sViewsWithIds.put(R.id.iv_avatar_large, 9);
    }
    // pending rebind flags, -1 until the first invalidateAll
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // the layout binds no expression to the view model
    public void setViewModel(@Nullable com.talratro.model.UserViewModel ViewModel) {

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item variable is accepted and passed to setViewModel, which keeps nothing; any other
        // id returns false.
        if (com.talratro.BR.item == variableId) {
            setViewModel((com.talratro.model.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the mask, and hasPendingBindings reports
            // false until a flag is raised again.
            mDirtyFlags = 0;
        }
    }

    public MineFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MineFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Declares one observed field to the base class, which matches slot 0 in onFieldChange.
        // Views follow the base constructor's parameter order, so the index in each cast must
        // match the id map.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.talratro.view.widget.RoundedImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.talratro.ptr.PtrFrameLayout) bindings[6]
            , (com.talratro.loadmore.RecyclerViewWithFooter) bindings[7]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit; assigning it also clears the initial -1.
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
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talratro.model.UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talratro.model.UserViewModel ViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property-specific ids are ignored and leave the mask unchanged.
        return false;
    }
}
