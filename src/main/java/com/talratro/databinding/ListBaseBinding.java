/*
 * Base binding that stores a back image, a RecyclerViewWithFooter and a title text. The
 * constructor keeps the rvList argument in rvAttention and passes the framework arguments to
 * ViewDataBinding.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;

public abstract class ListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerViewWithFooter rvAttention;

  @NonNull
  public final TextView tvTitle;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerViewWithFooter rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvAttention = rvList;
    this.tvTitle = tvTitle;
  }
}
