package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the certification page binding: back button and the button that opens the page for the current certification status.
 */
public abstract class BaseTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  protected BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
  }
}
