/*
 * Maps the card layout's views into the base fields and six private views, then draws the user's
 * avatar, name, gender icon, age, city and introduction into the private views. setUserViewModel
 * registers the model for change tracking and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings clears the flags and, whatever they were, rewrites all six views from the
 * current model, clearing each to null when the model is null.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talratro.R;
import com.talratro.adapter.ImageBindingKt;
import com.talratro.model.UserViewModel;

/**
 * Binds one UserViewModel to another user's card: avatar, name, gender, age, city and introduction.
 */
public class UserProfileBindingImpl extends UserProfileBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids take slots 7 to 11; slots 1 to 6 come from the layout's binding tags and slot 0 is
    // the root, so mapBindings is asked for 12 slots.
    sViewsWithIds.put(R.id.iv_back, 7);
    sViewsWithIds.put(R.id.btn_share, 8);
    sViewsWithIds.put(R.id.btn_save, 9);
    sViewsWithIds.put(R.id.cl_card, 10);
    sViewsWithIds.put(R.id.iv_card, 11);
  }

  @NonNull
  private final com.talratro.view.widget.CircleImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;

  private long mDirtyFlags = -1;

  public UserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Observed-field count 1 reserves slot 0 for the user model. The base fields are filled from
    // slots 10, 7, 8, 9 and 11, so rootLayout gets cl_card, backgroundView gets iv_back,
    // subtitleText gets btn_share, titleText gets btn_save and badgeView gets iv_card.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        );
    ((View) bindings[0]).setTag(null);
    // Slots 1 to 6 have no id, so they are kept in private fields; clearing each tag removes its
    // binding marker.
    this.mboundView1 = (com.talratro.view.widget.CircleImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks the initial state; executeBindings tests no bit, so the flag only keeps
      // hasPendingBindings true until the pass runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.item sets the model; any other id returns false.
    if (com.talratro.BR.item == variableId) {
      setUserViewModel((UserViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setUserViewModel(@Nullable UserViewModel userViewModel) {
    // Registering slot 0 replaces any previously watched model and links the new one's property
    // changes to onFieldChange, which marks 0x1 again.
    updateRegistration(0, userViewModel);
    this.mUserViewModel = userViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Read once after the lock, so every view below sees the same model.
    UserViewModel user = mUserViewModel;
    ImageBindingKt.loadAvatar(this.mboundView1, user != null ? user.getUserAvatar() : null);
    TextViewBindingAdapter.setText(this.mboundView2, user != null ? user.getUserName() : null);
    ImageViewBindingAdapter.setImageDrawable(this.mboundView3, user != null ? user.getGenderDrawable() : null);
    // String.valueOf converts the age to text, so an age of 24 shows as 24; a null model passes
    // null instead.
    TextViewBindingAdapter.setText(this.mboundView4, user != null ? String.valueOf(user.getAge()) : null);
    TextViewBindingAdapter.setText(this.mboundView5, user != null ? user.getCity() : null);
    TextViewBindingAdapter.setText(this.mboundView6, user != null ? user.getIntroductions() : null);
  }
}
