/*
 * Concrete binding for the film list page. mapBindings puts the eight id-mapped views at slots 1
 * to 8, and the private constructor casts them and hands them to FilmListBinding. invalidateAll in
 * the constructor queues one rebind. With no variables or observed fields, executeBindings only
 * clears the dirty flags.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talratro.R;

/**
 * Binding for the film list page. It has no variables, only view references.
 */
public class MovieDetailBinding extends FilmListBinding {

  /**
   * Slot numbers must match the casts in the private constructor. For example, R.id.rv_film goes
   * to slot 8, which is cast to RecyclerView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_cover, 2);
    sViewsWithIds.put(R.id.tv_film_title, 3);
    sViewsWithIds.put(R.id.tv_film_index, 4);
    sViewsWithIds.put(R.id.tv_film_count, 5);
    sViewsWithIds.put(R.id.tv_film_time, 6);
    sViewsWithIds.put(R.id.tv_film_introduction, 7);
    sViewsWithIds.put(R.id.rv_film, 8);
  }

  /**
   * Starts at -1, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public MovieDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size: the root at slot 0 plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private MovieDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root view once the root's own layout tag has been cleared.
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
    // Returns true for every id and stores nothing, so setting any variable leaves the views
    // unchanged.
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
