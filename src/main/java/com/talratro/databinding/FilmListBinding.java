/*
 * Holds the eight views of the film list page as public final fields. A concrete binding sets them
 * once through the constructor after mapping the layout. There are no bindable variables, so
 * subclasses decide how the views are bound.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base of the film list page binding: back button, cover, title, issue, count, date and introduction of the list, and its movies.
 */
public abstract class FilmListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvFilmTitle;

  @NonNull
  public final TextView tvFilmIndex;

  @NonNull
  public final TextView tvFilmCount;

  @NonNull
  public final TextView tvFilmTime;

  @NonNull
  public final TextView tvFilmIntroduction;

  @NonNull
  public final RecyclerView rvFilm;

  /**
   * Arguments are stored as given, without checks, so the caller must pass each view at the
   * position of its field.
   */
  protected FilmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCover, TextView tvFilmTitle, TextView tvFilmIndex, TextView tvFilmCount, TextView tvFilmTime, TextView tvFilmIntroduction, RecyclerView rvFilm) {
    // _localFieldCount is the number of observables a subclass watches; MovieDetailBinding passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvFilmTitle = tvFilmTitle;
    this.tvFilmIndex = tvFilmIndex;
    this.tvFilmCount = tvFilmCount;
    this.tvFilmTime = tvFilmTime;
    this.tvFilmIntroduction = tvFilmIntroduction;
    this.rvFilm = rvFilm;
  }
}
