/*
 * Looks up the views of a form screen (title, back button, email, captcha, password and
 * repeat-password rows, the send-captcha and save buttons) and passes them to FormBinding. No data
 * is bound: there are no variables and no observed fields, so executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package com.talratro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratro.R;

public class RegisterBinding2 extends FormBinding {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;

        static {
            // Maps each layout view id to its slot in the bindings array; slot 0, the root, needs
            // no entry.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.tv_title, 1);
            sViewsWithIds.put(R.id.iv_back, 2);
            sViewsWithIds.put(R.id.view_email, 3);
            sViewsWithIds.put(R.id.iv_email, 4);
            sViewsWithIds.put(R.id.et_email, 5);
            sViewsWithIds.put(R.id.view_captcha, 6);
            sViewsWithIds.put(R.id.iv_captcha, 7);
            sViewsWithIds.put(R.id.et_captcha, 8);
            sViewsWithIds.put(R.id.btn_send_captcha, 9);
            sViewsWithIds.put(R.id.view_password, 10);
            sViewsWithIds.put(R.id.iv_password, 11);
            sViewsWithIds.put(R.id.et_password, 12);
            sViewsWithIds.put(R.id.view_password_again, 13);
            sViewsWithIds.put(R.id.iv_password_again, 14);
            sViewsWithIds.put(R.id.et_password_again, 15);
            sViewsWithIds.put(R.id.btn_save, 16);
        }

        // views
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

        public RegisterBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
            // 17 slots: the root plus the 16 ids mapped above.
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
        }

        private RegisterBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
            // The 0 is the number of observed local fields. Views are passed in FormBinding's
            // parameter order, which differs from slot order, so adding a view means updating the
            // id table, the slot count and this argument list together.
            super(bindingComponent, root, 0
                    , (android.widget.TextView) bindings[16]
                    , (android.widget.TextView) bindings[9]
                    , (android.widget.EditText) bindings[8]
                    , (android.widget.EditText) bindings[5]
                    , (android.widget.EditText) bindings[12]
                    , (android.widget.EditText) bindings[15]
                    , (android.widget.ImageView) bindings[2]
                    , (android.widget.ImageView) bindings[7]
                    , (android.widget.ImageView) bindings[4]
                    , (android.widget.ImageView) bindings[11]
                    , (android.widget.ImageView) bindings[14]
                    , (android.widget.TextView) bindings[1]
                    , (android.view.View) bindings[6]
                    , (android.view.View) bindings[3]
                    , (android.view.View) bindings[10]
                    , (android.view.View) bindings[13]
            );
            this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            // The root is found by its binding tag, which is cleared once the root is held.
            this.mRootLayout.setTag(null);
            setRootTag(root);
            // Sets bit 0x1 so hasPendingBindings stays true until the first executeBindings.
            invalidateAll();

        }

        private long mDirtyFlags = -1L;

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(final int variableId, @Nullable final Object variable) {
            // Returns true for any id and stores nothing.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
            // No field is observed, so no change ever triggers a rebind from here.
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            // There is nothing to copy into the views; clearing the flags is what lets
            // hasPendingBindings return false afterwards.
            synchronized (this) {
                mDirtyFlags = 0;
            }
        }
    }
