/*
 * Maps seven id'd views of a ConstraintLayout-rooted layout and passes them to PageListBinding. No
 * variables or observable fields are bound, so executeBindings only clears dirtyFlags and never
 * writes to a view.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class VideoSelectBinding extends PageListBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot index per view id. Slot 0 is the root, so mapBindings needs 8 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_sure, 3);
    sViewsWithIds.put(R.id.rv_video, 4);
    sViewsWithIds.put(R.id.view_bottom, 5);
    sViewsWithIds.put(R.id.tv_tips, 6);
    sViewsWithIds.put(R.id.rv_select, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public VideoSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports any variable as set without storing it.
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

  private VideoSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Views go in PageListBinding's parameter order: iv_back (2), rv_select (7), rv_video (4),
      // tv_sure (3), tv_tips (6), tv_title (1), view_bottom (5). Slots 7 and 4 are both
      // RecyclerViewWithFooter, so swapping them would still compile.
      super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.talratro.loadmore.RecyclerViewWithFooter) bindings[7]
        , (com.talratro.loadmore.RecyclerViewWithFooter) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Seeds a pending pass so hasPendingBindings stays true until the first executeBindings.
    requestUpdate();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return false;
  }

}
