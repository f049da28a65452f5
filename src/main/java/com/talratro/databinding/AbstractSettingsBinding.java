/*
 * Holds the settings screen's eight text buttons and back image, so the screen can attach handlers
 * to them. A concrete binding passes the views positionally to the constructor, which copies them
 * into final fields. The tvTitle argument is accepted but not stored.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the settings screen binding: one button per setting and the back button. The views arrive in id order.
 */
public abstract class AbstractSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView cacheMovie;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final TextView editMaterial;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final ImageView back;

  /**
   * All eight buttons are TextViews, so a swapped argument order in the subclass still compiles
   * and wires a handler to the wrong view.
   */
  protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUs, TextView cacheMovie, TextView clearCache, TextView editMaterial,
      TextView logout, TextView privacyPolicy, TextView userAgreement, TextView checkUpdate,
      ImageView back, TextView tvTitle) {
    // The last argument is the number of observable fields the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.cacheMovie = cacheMovie;
    this.clearCache = clearCache;
    this.editMaterial = editMaterial;
    this.logout = logout;
    this.privacyPolicy = privacyPolicy;
    this.userAgreement = userAgreement;
    this.checkUpdate = checkUpdate;
    this.back = back;
  }
}
