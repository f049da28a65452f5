/*
 * Base binding that keeps five views of a layout: a ConstraintLayout avatar container, a
 * RoundedImageView, an ImageView, a PtrFrameLayout and a RecyclerViewWithFooter. The constructor
 * forwards the framework arguments and assigns views by parameter position, so subclasses must
 * pass them in that order.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.ptr.PtrFrameLayout;
import com.talratro.view.widget.RoundedImageView;

public abstract class MineBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final RoundedImageView ivAvatarLarge;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final PtrFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerViewWithFooter rvMineMovie;

  protected MineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAvatar, RoundedImageView ivAvatarLarge, ImageView ivBg, ImageView backgroundView,
      PtrFrameLayout ptrFrameLayout, RecyclerViewWithFooter rvMineMovie, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.ivAvatarLarge = ivAvatarLarge;
    this.ivBg = ivBg;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rvMineMovie = rvMineMovie;
  }
}
