/*
 * Captures a web page screen's title, back button, WebView and loading image and hands them to
 * WebBinding. No data is bound, so executeBindings only clears the flag that invalidateAll set.
 */
package com.talratro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratro.R;

public class WebBinding2 extends WebBinding {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;

        static {
            // Slots 1 to 4 are looked up by view id; slot 0 is the root.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.tv_title, 1);
            sViewsWithIds.put(R.id.iv_back, 2);
            sViewsWithIds.put(R.id.webView, 3);
            sViewsWithIds.put(R.id.iv_loading, 4);
        }

        // views
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

        public WebBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
            // Five slots: the root plus the four mapped views.
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }

        private WebBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
            // There are no observed fields. The arguments follow WebBinding's parameter order,
            // with the WebView from slot 3 last.
            super(bindingComponent, root, 0
                    , (android.widget.ImageView) bindings[2]
                    , (android.widget.ImageView) bindings[4]
                    , (android.widget.TextView) bindings[1]
                    , (android.webkit.WebView) bindings[3]
            );
            this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mRootLayout.setTag(null);
            setRootTag(root);
            // Sets 0x1 so hasPendingBindings reports true until the first executeBindings.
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
            boolean variableSet = true;
            // Returns true for any id without storing it.
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
            // No fields are observed, so no change schedules a rebind.
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            // Only clears the flags, which ends the pending state.
            synchronized (this) {
                mDirtyFlags = 0;
            }
        }
    }
