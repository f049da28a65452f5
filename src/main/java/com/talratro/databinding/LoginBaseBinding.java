package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the login selection binding. The views arrive in id order; only the login buttons and the two agreement links are kept.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccount;

  @NonNull
  public final TextView btnPhone;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView btnWechat;

  protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView tvAgree, TextView tvAnd, TextView btnAccount, TextView btnPhone,
      TextView tvPrivacyPolicy, TextView tvUserAgreement, TextView btnWechat, View viewLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccount = btnAccount;
    this.btnPhone = btnPhone;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.btnWechat = btnWechat;
  }
}
