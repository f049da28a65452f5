/*
 * Base binding for a user list row. It exposes the nickname, avatar, follow and description views,
 * plus two bindable variables: a view model for the row's data and a listener for its actions.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.callback.AttentionFansListener;
import com.talratro.model.AttentionFansViewModel;
import com.talratro.view.widget.CircleImageView;

public abstract class AttentionFansItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvDesc;

  @Bindable
  protected AttentionFansViewModel mViewModel;

  @Bindable
  protected AttentionFansListener mPresenter;

  /**
   * The subclass passes in the views it has already found, and this constructor only stores them
   * in the final fields.
   */
  protected AttentionFansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNickname, CircleImageView avatarImage, TextView tvFollow, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNickname = tvNickname;
    this.avatarImage = avatarImage;
    this.tvFollow = tvFollow;
    this.tvDesc = tvDesc;
  }
}
