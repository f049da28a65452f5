/*
 * Base binding for the edit-profile screen. It exposes the name, birth-date, gender, city, avatar,
 * back and save views and one bindable UserViewModel, and leaves setUserViewModel to the concrete
 * subclass.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.model.UserViewModel;
import com.talratro.view.widget.RoundedImageView;

public abstract class EditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etMoon;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWoman;

  /**
   * Set only through setUserViewModel, so the subclass can also register the model for change
   * tracking and schedule a rebind.
   */
  @Bindable
  protected UserViewModel mUserViewModel;

  /**
   * The constructor takes seventeen views but keeps twelve. guideLine, tvDay, tvMoon, tvTitle and
   * tvYear are accepted to match the subclass's call but are not kept in fields.
   */
  protected EditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDay, EditText etMoon, EditText etUsername, EditText etYear,
      Guideline guideLine, RoundedImageView ivAvatar, ImageView ivBack, RadioButton rbMan,
      RadioButton rbWoman, TextView tvCity, TextView tvDay, TextView tvMan, TextView tvMoon,
      TextView tvSave, TextView tvTitle, TextView tvWoman, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDay = etDay;
    this.etMoon = etMoon;
    this.etUsername = etUsername;
    this.etYear = etYear;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.tvCity = tvCity;
    this.tvMan = tvMan;
    this.tvSave = tvSave;
    this.tvWoman = tvWoman;
  }

  /**
   * Implementations both store the model and trigger a rebind; assigning mUserViewModel directly
   * would skip the rebind.
   */
  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);
}
