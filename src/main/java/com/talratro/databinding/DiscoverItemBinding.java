/*
 * Binds one discover list item: a background image and a title text come from a DiscoverViewModel,
 * and a click on the root hands that view model to a DiscoverItemListener. Each setter stores its
 * variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and writes only the views those bits cover. The presenter is
 * never written into a view; it is read when a click arrives, so changing it needs no view update.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements ClickCallback, whose onClick(int, View) below receives the source id that the
 * ClickListener in mCallback1 was built with.
 */
public class DiscoverItemBinding extends DiscoverFragmentBindingBase implements com.talratro.binding.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts as all ones, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to the full-refresh bit 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public DiscoverItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's 3 tagged views into an array: slot 0 is the root
    // ConstraintLayout, slot 1 the background ImageView handed to the base class, and slot 2 the
    // title TextView kept here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    // Clearing the tags removes the binding markers that mapBindings used to locate these views.
    this.ivBackground.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // The only listener, built with this binding as callback and source id 1; it is attached to
    // the root during the first executeBindings.
    mCallback1 = new com.talratro.binding.listener.ClickListener(this, 1);
    // Sets the full-refresh bit, so the first pass fills both views and attaches the click
    // listener.
    invalidateAll();
    }
    /**
     * Hasta Binding에 pending bindings이 있냐?
     *
     * @return true if the Binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the presenter bit 0x1, which executeBindings clears
            // without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x4 alone passes both the 0x6 test and the 0x4
            // test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails its cast with a
        // ClassCastException.
        if (com.talratro.BR.presenter == variableId) {
            setPresenter((com.talratro.view.main.DiscoverFragment.DiscoverItemListener) variable);
        }
        else if (com.talratro.BR.item == variableId) {
            setViewModel((com.talratro.model.DiscoverViewModel) variable);
        }
        else 
        {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * UI 업뎃, dataBinding을 통해서 묶인 변수를 가져온다.
     **/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs while views
            // are being written sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int title = 0;
        java.lang.String titleString = null;
            com.talratro.model.DiscoverViewModel viewModel = mViewModel;
        // 0x6 matches a view model change (0x2) or a full refresh (0x4). With a null view model
        // the image id stays 0 and the text stays null, so the item is cleared and no stale
        // content is left.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    titleString = viewModel.getTitle();
                    // read viewModel.imageId
                    title = viewModel.getImageId();
                }

                // The int named title holds getImageId(), so it is an image id passed to the image
                // adapter, not text.
                com.talratro.adapter.ImageBindingKt.setImageRes(this.ivBackground, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleString);
        }
        // Only a full refresh attaches the listener; the presenter is looked up at click time, so
        // changing it needs no rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    /**
     * The view model is stored without being observed, and onFieldChange always returns false, so
     * changes inside the model show only after this setter is called again.
     */
    public void setViewModel( @Nullable com.talratro.model.DiscoverViewModel value) {
        this.mViewModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter( @Nullable com.talratro.view.main.DiscoverFragment.DiscoverItemListener value) {
        this.mPresenter = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.talratro.view.main.DiscoverFragment.DiscoverItemListener presenter = mPresenter;
        // viewModel
        com.talratro.model.DiscoverViewModel viewModel = mViewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // A null presenter turns the click into a no-op. The view model is passed even when it is
        // null, and sourceId is ignored because there is only one listener.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(viewModel);
        }
    }
}
