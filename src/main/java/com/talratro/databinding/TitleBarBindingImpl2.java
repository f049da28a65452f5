package com.talratro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the how-to-upload page: the same title bar (tv_title, iv_back, tv_1) as
 * TitleBarBindingImpl3.
 */
public class TitleBarBindingImpl2 extends TitleBarBindingImpl3 {

  public TitleBarBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
