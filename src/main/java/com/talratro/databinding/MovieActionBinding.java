/*
 * Keeps the eight views of the movie action page as public final fields: a WebView, its loading
 * image, the add button and the tab texts. A concrete binding passes them in once after mapping
 * the layout. It declares no bindable variables.
 */
package com.talratro.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the movie action page binding: the web page with its back button, loading image, add button and the three tabs.
 */
public abstract class MovieActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final View viewTop;

  @NonNull
  public final WebView webView;

  protected MovieActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivLoading, TextView tvAdd, TextView tvDiscover,
      TextView tvMain, TextView tvRecommend, View viewTop, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.tvAdd = tvAdd;
    this.tvDiscover = tvDiscover;
    this.tvMain = tvMain;
    this.tvRecommend = tvRecommend;
    this.viewTop = viewTop;
    this.webView = webView;
  }
}
