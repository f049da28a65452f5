/*
 * Binds one list row: a view model supplies avatar, username, intro text and two boolean flags,
 * and a listener receives row clicks. Setters and observable field changes OR bits into dirtyFlags
 * under the object's lock. The data binding framework later calls executeBindings, which snapshots
 * and clears the bits and refreshes only the view groups whose mask overlaps them. Two
 * ClickListener instances carry source ids 1 and 2 back into onClick, which forwards to whichever
 * presenter is held at click time.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.callback.AttentionFansListener;
import com.talratro.binding.listener.ClickListener;
import com.talratro.model.AttentionFansViewModel;

public class AttentionFansItemBinding2 extends AttentionFansItemBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener mFollowClickListener;

  @Nullable
  private final View.OnClickListener mAvatarClickListener;

  /**
   * Bits: 0x1 view model set or fully changed, 0x2 presenter, 0x4 attention, 0x8 self, 0x10 click
   * wiring. The -1 is replaced by 0x10 in the constructor's invalidateAll call.
   */
  private long dirtyFlags = -1;
  /**
   * mapBindings fills a five-slot array: slot 0 is the root and four more views follow. With both
   * the include table and the id table null, views are located only through their binding tags.
   */
  public AttentionFansItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.talratro.BR.item == variableId) {
      setViewModel((AttentionFansViewModel) variable);
    }
    else if (com.talratro.BR.presenter == variableId) {
      setPresenter((AttentionFansListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so a bit set by another thread during this pass stays pending
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelSelfGoneViewVISIBLEViewGONE = 0;
    com.talratro.model.AttentionFansViewModel viewModel = mViewModel;
    android.graphics.drawable.Drawable viewModelGetAttentionTvNicknameAndroidDrawableBgAttentedTvNicknameAndroidDrawableBgAttent = null;
    java.lang.String viewModelIntor = null;
    java.lang.String viewModelGetAttentionTvNicknameRtnAttentTvNicknameRtnEachAtten = null;
    java.lang.String viewModelUsername = null;
    java.lang.String viewModelAvatar = null;
    int viewModelGetAttentionTvNicknameTvNicknameColorWhiteTvNicknameColorText = 0;
    boolean viewModelGetAttention = false;
    boolean viewModelSelf = false;

    // 0x1d is 0x1|0x4|0x8|0x10. A presenter change (0x2) alone skips every read, because the
    // presenter is used only inside onClick.
    if ((dirtyFlags & 0x1dL) != 0) {


        // 0x11 means the model was replaced or a full rebind was requested. With a null model the
        // three texts stay null and are still passed on to the views as null.
        if ((dirtyFlags & 0x11L) != 0) {
            if (viewModel != null) {
                // read viewModel.intor
                viewModelIntor = viewModel.getIntor();
                // read viewModel.avatar
                viewModelAvatar = viewModel.getAvatar();
                // read viewModel.username
                viewModelUsername = viewModel.getUsername();
            }
        }
        // 0x15 means model, attention field or full rebind. A null model leaves attention false,
        // so the label falls back to R.string.attent, R.color.white and R.drawable.bg_attent.
        if ((dirtyFlags & 0x15L) != 0) {


            if (viewModel != null) {
                // read viewModel.attention
                viewModelGetAttention = viewModel.getAttention();
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelGetAttention) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.attention ? @string/each_attented : @string/attent
                viewModelGetAttentionTvNicknameRtnAttentTvNicknameRtnEachAtten = viewModelGetAttention ? tvNickname.getResources().getString(R.string.each_attented) : tvNickname.getResources().getString(R.string.attent);
                // read viewModel.attention ? @color/text666 : @color/white
                viewModelGetAttentionTvNicknameTvNicknameColorWhiteTvNicknameColorText = getColorFromResource(tvNickname, viewModelGetAttention ? R.color.text666 : R.color.white);
                // read viewModel.attention ? @drawable/bg_attented : @drawable/bg_attent
                viewModelGetAttentionTvNicknameAndroidDrawableBgAttentedTvNicknameAndroidDrawableBgAttent = getDrawableFromResource(tvNickname, viewModelGetAttention ? R.drawable.bg_attented : R.drawable.bg_attent);
        }
        // Example: a field change with fieldId 38 sets only 0x8. Because 0x8 & 0x15 and 0x8 & 0x11
        // are both zero, this read and the visibility write are the only work done in that pass.
        if ((dirtyFlags & 0x19L) != 0) {


            if (viewModel != null) {
                // read viewModel.self
                viewModelSelf = viewModel.getSelf();
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelSelf) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.self ? View.VISIBLE : View.GONE
                viewModelSelfGoneViewVISIBLEViewGONE = viewModelSelf ? View.VISIBLE : View.GONE;
        }
    }
    // Listeners are attached only when invalidateAll sets 0x10. Later view model changes leave
    // them in place.
    if ((dirtyFlags & 0x10L) != 0) {

        this.tvNickname.setOnClickListener(mFollowClickListener);
        this.avatarImage.setOnClickListener(mAvatarClickListener);
    }
    // Same mask as the attention read, so all three values written here were computed earlier in
    // this same pass.
    if ((dirtyFlags & 0x15L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelGetAttentionTvNicknameRtnAttentTvNicknameRtnEachAtten);
        this.tvNickname.setTextColor(viewModelGetAttentionTvNicknameTvNicknameColorWhiteTvNicknameColorText);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNickname, viewModelGetAttentionTvNicknameAndroidDrawableBgAttentedTvNicknameAndroidDrawableBgAttent);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Applies to tvNickname, the view that also shows the attention label and carries the
        // follow click listener, so GONE hides that click target as well.
        this.tvNickname.setVisibility(viewModelSelfGoneViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // loadAvatar receives null when the model is null. The intro text goes into tvFollow and
        // the username into tvDesc.
        com.talratro.adapter.ImageBindingKt.loadAvatar(this.avatarImage, viewModelAvatar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, viewModelIntor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelUsername);
    }
  }
  /**
   * Invoked by the ClickListener instances with the id given at construction: 1 from the avatar
   * and 2 from tvNickname. Presenter and model are read at click time, so the latest setters win.
   * A null presenter drops the click, while a null model is still passed through.
   */
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // userModel
    com.talratro.callback.AttentionFansListener userModel = mPresenter;
    // viewModel
    com.talratro.model.AttentionFansViewModel viewModel = mViewModel;
    // userModel != null
    boolean userModelJavaLangObjectNull = false;





    switch(sourceId) {
        // An avatar tap (id 1) goes to onAttentionClick. Any id other than 1 or 2 does nothing.
        case 1: {
            userModelJavaLangObjectNull = (userModel) != (null);
            if (userModelJavaLangObjectNull) {




                userModel.onAttentionClick(viewModel);
            }
            break;
        }
        // A tvNickname tap (id 2) goes to onFansClick.
        case 2: {
            userModelJavaLangObjectNull = (userModel) != (null);
            if (userModelJavaLangObjectNull) {




                userModel.onFansClick(viewModel);
            }
            break;
        }
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // True from construction (-1) until the first pass, and again after any setter or handled
    // field change.
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  /**
   * Assigns rather than ORs. 0x10 alone passes every mask in executeBindings (0x1d, 0x15, 0x19,
   * 0x11 and 0x10), so it forces a full refresh plus listener wiring and supersedes any bits
   * already pending.
   */
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * One observable slot (index 0) holds the view model, matching updateRegistration(0, ...) and
   * the localFieldId 0 case in onFieldChange.
   */
  private AttentionFansItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (com.talratro.view.widget.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags used to locate views now that the views are held in fields.
    this.tvNickname.setTag(null);
    this.avatarImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvFollow.setTag(null);
    this.tvDesc.setTag(null);
    // Stores this binding on the root view so the framework can look it up from that view.
    setRootTag(root);
    // listeners
    mFollowClickListener = new com.talratro.binding.listener.ClickListener(this, 2);
    mAvatarClickListener = new com.talratro.binding.listener.ClickListener(this, 1);
    // The listener fields are assigned first because the pass queued here attaches them. That
    // first pass also reads the model, which stays null until setViewModel.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    // Only slot 0, the view model registered in setViewModel, is observed. A notification from any
    // other slot returns false and requests no rebind.
    switch (localFieldId) {
        case 0 :
            return onViewModelChange((com.talratro.model.AttentionFansViewModel) object, fieldId);
        }
    return false;
  }
  private boolean onViewModelChange(com.talratro.model.AttentionFansViewModel viewModel, int fieldId) {
    // fieldId 0 is the all-properties notification and sets 0x1. Ids 2 and 38 set the attention
    // (0x4) and self (0x8) bits. Any other property id returns false and is ignored, so a username
    // change reaches the views only when notified as fieldId 0.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        else if (fieldId == 2) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
        }
        else if (fieldId == 38) {
          synchronized(this) {
              dirtyFlags |= 0x8L;
          }
          return true;
        }
    return false;
  }
  /**
   * updateRegistration moves the observer from the previous model to this one, so later field
   * changes arrive at onFieldChange slot 0. The 0x1 bit makes the next pass refresh every view
   * group.
   */
  public void setViewModel(@Nullable com.talratro.model.AttentionFansViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  /**
   * Sets 0x2, which no block in executeBindings tests, so no view is rewritten. The new presenter
   * simply takes effect on the next click.
   */
  public void setPresenter(@Nullable com.talratro.callback.AttentionFansListener Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }



}
