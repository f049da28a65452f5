/*
 * Base binding for a title bar layout. Its constructor takes the back image and two text views but
 * stores none of them, so this binding exposes only its root.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tv1, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
