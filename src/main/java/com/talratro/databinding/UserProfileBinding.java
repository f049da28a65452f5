/*
 * Holds the card's layout, image and text views as public final fields, along with the bindable
 * user model. A subclass implements the model's setter, and the getter returns the stored field.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.UserViewModel;

/**
 * Abstract base of another user's business card: the card layout, its background image, the back,
 * share and save buttons, and the bindable user.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badgeView;

  /**
   * Written by the subclass setter and read by getUserViewModel; it may be null.
   */
  @Bindable
  protected UserViewModel mUserViewModel;

  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backgroundView, TextView subtitleText, TextView titleText,
      ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backgroundView = backgroundView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.badgeView = badgeView;
  }

  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }

  /**
   * Abstract so the concrete binding can register the model for change tracking and schedule a
   * rebind when it is set.
   */
  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);
}
