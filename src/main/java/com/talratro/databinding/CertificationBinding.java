/*
 * Binds a title layout with two views and no variables. mapBindings puts the back icon and the
 * certification button at slots 1 and 2, and the constructor hands them to BaseTitleBinding.
 * invalidateAll then queues a rebind, and that rebind only clears the dirty flags.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talratro.R;

/**
 * Binding for the certification page. It has no variables, only view references.
 */
public class CertificationBinding extends BaseTitleBinding {

  /**
   * Maps view ids to slots of the bindings array. Slot 0 is the root, and slots 1 and 2 must match
   * the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.btn_certification, 2);
  }

  /**
   * Starts at -1, so hasPendingBindings reports true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public CertificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root at slot 0 plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CertificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and stores nothing, so no variable can change the views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
