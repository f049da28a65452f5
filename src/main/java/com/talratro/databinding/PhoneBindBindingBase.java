/*
 * Stores the five bind-phone views passed by the concrete binding as public final fields, so
 * screen code can read the inputs and attach listeners directly.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the bind-phone screen binding: back button, phone and captcha inputs, send-captcha and bind buttons.
 */
public abstract class PhoneBindBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final TextView btnSendCaptcha;

  @NonNull
  public final TextView btnBind;

  /**
   * Parameters are positional: the two EditTexts and the two TextViews share types, so swapping
   * them would compile and bind the wrong views.
   */
  protected PhoneBindBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, EditText etPhone, EditText etCaptcha, TextView btnSendCaptcha, TextView btnBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etCaptcha = etCaptcha;
    this.btnSendCaptcha = btnSendCaptcha;
    this.btnBind = btnBind;
  }
}
