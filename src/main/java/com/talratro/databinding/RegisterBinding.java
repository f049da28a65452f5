/*
 * Looks up the registration views by id once and passes them to the base as typed fields. It keeps
 * a one-bit dirty state whose bind pass does nothing but clear it, since this binding has no
 * variables.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talratro.R;

/**
 * Binding for the e-mail registration screen. It has no variables, only view references.
 */
public class RegisterBinding extends RegisterBindingBase {

  /**
   * Ids map to slots 1 to 8 of the array that mapBindings returns; slot 0 is the root, so the
   * constructor asks for 9 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.et_email, 2);
    sViewsWithIds.put(R.id.et_captcha, 3);
    sViewsWithIds.put(R.id.btn_send_captcha, 4);
    sViewsWithIds.put(R.id.et_password, 5);
    sViewsWithIds.put(R.id.et_password_again, 6);
    sViewsWithIds.put(R.id.btn_next, 7);
    sViewsWithIds.put(R.id.tv_login_email, 8);
  }

  /**
   * All bits are set at first, so hasPendingBindings is true until invalidateAll replaces the
   * value with 0x1.
   */
  private long mDirtyFlags = -1;

  public RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  /**
   * Each slot is cast to its view type in the order the base constructor expects; slots 5 and 6
   * are the two password fields, cast to EditText.
   */
  private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a bind pass; executeBindings later clears the flag set just above.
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
    // Any variable id is reported as set without being stored, because there are no fields to
    // store it in.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
