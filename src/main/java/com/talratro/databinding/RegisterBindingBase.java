/*
 * Holds the eight e-mail registration views as public final fields, filled by the concrete
 * binding, so screen code reads the inputs and attaches listeners without lookups.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the e-mail registration binding: back button, e-mail, captcha and the two password inputs, send-captcha and next buttons, and the link to e-mail login.
 */
public abstract class RegisterBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final TextView btnSendCaptcha;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView tvLoginEmail;

  /**
   * Parameters are positional: four EditTexts and three TextViews share types, so a swapped
   * argument would compile and wire the wrong view. The concrete binding passes slots 1 to 8 in
   * this order.
   */
  protected RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, EditText etEmail, EditText etCaptcha, TextView btnSendCaptcha,
      EditText etPassword, EditText etPasswordAgain, TextView btnNext, TextView tvLoginEmail) {
    // The base constructor runs first, as Java requires, and records the root and observed-field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etEmail = etEmail;
    this.etCaptcha = etCaptcha;
    this.btnSendCaptcha = btnSendCaptcha;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.btnNext = btnNext;
    this.tvLoginEmail = tvLoginEmail;
  }
}
