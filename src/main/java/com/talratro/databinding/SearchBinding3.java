/*
 * Finds the music selection views by id, casts each array slot to the type the base constructor
 * expects, and keeps a single dirty bit whose bind pass only clears it. The base fields are filled
 * in the base's parameter order, not the id order below, so slot numbers and argument positions
 * differ.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talratro.R;

/**
 * Binding for the music selection screen. It has no variables, only view references.
 */
public class SearchBinding3 extends SearchBinding2 {

  /**
   * The ten ids take slots 1 to 10; slot 0 is the root, which is why mapBindings is asked for 11
   * slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.view_search, 3);
    sViewsWithIds.put(R.id.iv_search, 4);
    sViewsWithIds.put(R.id.et_search, 5);
    sViewsWithIds.put(R.id.tv_online, 6);
    sViewsWithIds.put(R.id.tv_collect, 7);
    sViewsWithIds.put(R.id.tv_skip, 8);
    sViewsWithIds.put(R.id.rv_music, 9);
    sViewsWithIds.put(R.id.view_line, 10);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll reduces it to 0x1.
   */
  private long mDirtyFlags = -1;

  public SearchBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private SearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base signature: the back icon from slot 2, the search icon from slot 4,
    // the search view from slot 3 and the list from slot 9. Then come the three tabs from slots 7,
    // 6 and 8, the input from slot 5, the title from slot 1 and the line from slot 10.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[3]
        , (com.talratro.loadmore.RecyclerViewWithFooter) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[10]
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
