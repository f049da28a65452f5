/*
 * Base binding for a form with a publish button, title and content inputs, a close image and four
 * texts. The concrete binding passes sixteen views positionally. The constructor keeps eight of
 * them in final fields and drops the other eight, the e-mail, password and agreement views among
 * them.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the e-mail login binding. The views arrive in id order; only those the screen reads are kept.
 */
public abstract class BasePublishBinding extends ViewDataBinding {
  @NonNull
  public final TextView publishButton;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView submitText;

  /**
   * The unkept views still take their places in the list, so every later argument stays aligned
   * with its parameter.
   */
  protected BasePublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView publishButton, EditText titleInput, EditText contentInput, ImageView closeImage,
      ImageView ivEmail, ImageView ivPassword, ImageView ivSee, TextView tvAgree, TextView tvAnd,
      TextView countText, TextView hintText, TextView tagText, TextView submitText,
      TextView tvTitle, View viewEmail, View viewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishButton = publishButton;
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.closeImage = closeImage;
    this.countText = countText;
    this.hintText = hintText;
    this.tagText = tagText;
    this.submitText = submitText;
  }
}
