/*
 * Holds a back image, a RecyclerViewWithFooter and a title text, handing them to
 * RecyclerBaseBinding by the slot indexes in sViewsWithIds. No variables or observable fields are
 * bound, so executeBindings only clears dirtyFlags and nothing in this class writes to the views.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class FansListBinding extends RecyclerBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its index in the bindings array. Slot 0 is the root, so mapBindings is
   * sized 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.rv_fans, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public FansListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports any variable as set but stores nothing.
      return true;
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
  public void requestUpdate() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private FansListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // No observable fields. Slots 2, 3 and 1 are passed in the ivBack, rvList, tvTitle order of
      // RecyclerBaseBinding's constructor.
      super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.talratro.loadmore.RecyclerViewWithFooter) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts with 0x1 pending, and the first pass clears it.
    requestUpdate();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return false;
  }

}
