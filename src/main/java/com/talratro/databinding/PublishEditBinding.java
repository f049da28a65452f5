/*
 * Maps seven id'd views of a ConstraintLayout-rooted layout into the bindings array and passes
 * them to PublishEditBaseBinding. There are no variables or observable fields, so executeBindings
 * only resets dirtyFlags and never writes to a view.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;

public class PublishEditBinding extends PublishEditBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot number for each id. With slot 0 the root, mapBindings needs 8 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv_cover, 3);
    sViewsWithIds.put(R.id.tv_change_cover, 4);
    sViewsWithIds.put(R.id.et_content, 5);
    sViewsWithIds.put(R.id.tv_count, 6);
    sViewsWithIds.put(R.id.btn_upload, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public PublishEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts and ignores every variable.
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
  /**
   * Sets 0x1 directly instead of going through a requestUpdate method. The pass it schedules only
   * clears the bit.
   */
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private PublishEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // No observable slots. Arguments go in the base constructor's parameter order, for example
      // slot 5 (et_content) becomes etContent and slot 3 (iv_cover) becomes ivCover.
      super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return false;
  }

}
