/*
 * rvVideo is filled from the parameter named recyclerView, not from line2, even though both are
 * lists of the same type. The text views and the plain view are accepted but not stored.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;

/**
 * Binding for a paged list layout. Only ivEmpty and rvVideo are exposed.
 */
public abstract class PageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerViewWithFooter rvVideo;

  /**
   * The parameter order must match the concrete binding's call, because the third view argument is
   * the one kept as rvVideo.
   */
  protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, RecyclerViewWithFooter line2, RecyclerViewWithFooter recyclerView,
      TextView tvCollecting, TextView tvDelete, TextView tvNoticePrivate, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.rvVideo = recyclerView;
  }
}
