/*
 * Finds the splash image by id and hands it to the base as its one view field. This binding has no
 * variables, so the bind pass only clears a single dirty bit.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talratro.R;

/**
 * Binding for the launch screen: the splash image only.
 */
public class SplashBinding extends CoverBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The image takes slot 1; slot 0 is the root, so mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.iv_splash, 1);
  }

  /**
   * All bits stay set until the constructor's invalidateAll sets the value to 0x1.
   */
  private long mDirtyFlags = -1;

  public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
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
    // Any id is reported as handled, and nothing is stored.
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
