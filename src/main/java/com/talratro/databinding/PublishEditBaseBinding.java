/*
 * Base binding that keeps six views: a title TextView, a content EditText, back and cover
 * ImageViews, and TextViews for changing the cover and for the count. The constructor stores them
 * by parameter position and forwards the framework arguments to ViewDataBinding.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PublishEditBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvChangeCover;

  @NonNull
  public final TextView tvCount;

  protected PublishEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, EditText etContent, ImageView ivBack, ImageView ivCover,
      TextView tvChangeCover, TextView tvCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvChangeCover = tvChangeCover;
    this.tvCount = tvCount;
  }
}
