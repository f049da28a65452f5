/*
 * Builds the bindings for a ConstraintLayout-rooted layout with seven id'd views and hands them to
 * MineBaseBinding. It declares one observable slot and accepts a BR.item variable, yet
 * executeBindings writes nothing to any view. Each pass only resets dirtyFlags.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.model.UserViewModel;

public class MineFragmentBinding extends MineBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives each view id its slot in the bindings array. Slot 0 is the root, hence the size of 8
   * passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.ptr_frame_layout, 4);
    sViewsWithIds.put(R.id.rv_mine_movie, 5);
    sViewsWithIds.put(R.id.cl_avatar, 6);
    sViewsWithIds.put(R.id.iv_avatar_large, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // BR.item goes to setViewModel. Any other id returns false.
    boolean variableSet = true;
    if (com.talratro.BR.item == variableId) {
      setViewModel((UserViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    requestUpdate();
  }

  /**
   * Overwrites pending bits with 0x2 and schedules a pass, which then clears them.
   */
  public void requestUpdate() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One observable slot. Arguments follow MineBaseBinding's parameter order: slots 6 and 7
      // become clAvatar and ivAvatarLarge, and slots 4 and 5 the PtrFrameLayout and the list.
      super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.talratro.view.widget.RoundedImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.talratro.ptr.PtrFrameLayout) bindings[4]
        , (com.talratro.loadmore.RecyclerViewWithFooter) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    requestUpdate();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    switch (localFieldId) {
        case 0 :
            return onViewModelChange((UserViewModel) object, fieldId);
        }
    return false;
  }
  private boolean onViewModelChange(UserViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
    return false;
  }
  public void setViewModel(@Nullable UserViewModel ViewModel) {
  }



}
