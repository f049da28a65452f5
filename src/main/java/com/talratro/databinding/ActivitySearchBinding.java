/*
 * Holds the search screen's input, back image, result list and five TextViews: the movie, user and
 * prevue tabs, the search button and the empty-result text. A concrete binding passes the views
 * positionally and the constructor copies them into final fields. viewTop is accepted but not
 * stored.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;

/**
 * Abstract base of the search screen binding: search input and button, the movie / user / prevue tabs, the result list and its empty text.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerViewWithFooter rvSearch;

  @NonNull
  public final TextView tvMovie;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPrevue;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUser;

  /**
   * Five parameters are TextViews, so a swapped order in the caller compiles and binds the wrong
   * view to a field.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, RecyclerViewWithFooter rvSearch, TextView tvMovie,
      TextView tvNoData, TextView tvPrevue, TextView tvSearch, TextView tvUser, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvSearch = rvSearch;
    this.tvMovie = tvMovie;
    this.tvNoData = tvNoData;
    this.tvPrevue = tvPrevue;
    this.tvSearch = tvSearch;
    this.tvUser = tvUser;
  }
}
