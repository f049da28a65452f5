/*
 * Binds one list row to an AttentionFansViewModel and an AttentionFansListener: an avatar image,
 * three text views and click handling on the nickname and avatar. Setters and observed property
 * changes record what changed as bits in mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The view model is observed through registration slot 0, so its property events arrive
 * in onFieldChange. Clicks on the nickname and avatar go through two ClickListener instances back
 * into onClick, which reads the current listener and view model at click time.
 */
package com.talratro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talratro.R;
import com.talratro.binding.listener.ClickListener;

public class AttentionFansItemBindingImpl extends AttentionFansBinding implements ClickListener.ClickCallback {

    /**
     * Both lookup tables are null: the row has no included layouts and no views mapped by resource
     * id, so mapBindings fills the five slots without either table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback1;

    /**
     * Collects the views of the inflated row into a five-element array: slot 0 is the root
     * ConstraintLayout and slots 1 to 4 are the bound child views.
     */
    public AttentionFansItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AttentionFansItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding registers; only the view model, at
        // slot 0, is registered. Array slots are passed in the order the parent constructor takes,
        // not in index order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.talratro.view.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been placed in the binding.
        this.nicknameText.setTag(null);
        this.avatarImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.fansCountText.setTag(null);
        this.attentionText.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new ClickListener(this, 2);
        callback1 = new ClickListener(this, 1);
        // Forces a first full bind so the click listeners get attached and all texts are filled
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x10 rather than OR-ing it in; every mask tested
                // in executeBindings includes 0x10, so the next pass rereads every value and
                // reattaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock the setters use, so a change recorded on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // binding variable ids: 21 = view model, 33 = listener
        boolean variableSet = true;
        // Unknown ids leave the binding untouched and return false, so the caller can tell the
        // variable does not belong to this layout.
        if (com.talratro.BR.item == variableId) {
            setViewModel((com.talratro.model.AttentionFansViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {
            setListener((com.talratro.callback.AttentionFansListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talratro.model.AttentionFansViewModel ViewModel) {
        // Registering at slot 0 moves the property-change subscription to the new view model; bit
        // 0x1 then makes the next pass reread every view-model value.
        updateRegistration(0, ViewModel);
        this.attentionFans = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the new value; requestRebind
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, and no mask in executeBindings tests it, so changing the listener updates
     * no view; onClick reads attentionItem at click time, which is how a new listener takes
     * effect.
     */
    public void setListener(@Nullable com.talratro.callback.AttentionFansListener Listener) {
        this.attentionItem = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; the return value tells the caller whether a rebind
        // is needed, and events from any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talratro.model.AttentionFansViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talratro.model.AttentionFansViewModel ViewModel, int fieldId) {
        // Maps a property id to a dirty bit: 0 marks the whole model, 2 only the
        // attention-dependent views and 38 only the self-dependent visibility; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            // whole view model changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // attention changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // self changed
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model is null: null texts, attention
        // false and self false.
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelIntor = null;
        boolean viewModelAttention = false;
        java.lang.String viewModelUsernameNicknameTextAndroidStringAttentionNicknameTextAndroidStringAttent = null;
        android.graphics.drawable.Drawable viewModelAttentionNicknameTextAndroidDrawableBgAttentedNicknameTextAndroidDrawableBgAttent = null;
        java.lang.String viewModelUsername = null;
        int viewModelAttentionNicknameTextAndroidColorText666NicknameTextAndroidColorWhite = 0;
        boolean viewModelSelf = false;
        int viewModelSelfViewVISIBLEViewGONE = 0;
        com.talratro.model.AttentionFansViewModel viewModel = attentionFans;

        // 0x1d joins bits 0x1, 0x4, 0x8 and 0x10, so a listener-only change (0x2) skips every
        // read.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x11 is a new model or full rebind; only then are avatar, intro text and username
            // reread.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                    // read viewModel.intor
                    viewModelIntor = viewModel.getIntor();
                    // read viewModel.username
                    viewModelUsername = viewModel.getUsername();
                }
            }
            // 0x15 is a new model, an attention change or a full rebind. Example: an attention
            // change sets only 0x4, so this block runs but the 0x11 and 0x19 blocks do not, and
            // only nicknameText's text, color and background are rewritten.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.attention
                    viewModelAttention = viewModel.getAttention();
                }
                if(viewModelAttention) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                    // read viewModel.attention ? @string/attented : @string/attent
                    viewModelUsernameNicknameTextAndroidStringAttentionNicknameTextAndroidStringAttent = viewModelAttention ? nicknameText.getResources().getString(R.string.attented) : nicknameText.getResources().getString(R.string.attent);
                    // read viewModel.attention ? @color/text666 : @color/white
                    viewModelAttentionNicknameTextAndroidColorText666NicknameTextAndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(nicknameText, viewModelAttention ? R.color.text666 : R.color.white);
                    // read viewModel.attention ? @drawable/bg_attented : @drawable/bg_attent
                    viewModelAttentionNicknameTextAndroidDrawableBgAttentedNicknameTextAndroidDrawableBgAttent = viewModelAttention ? androidx.databinding.ViewDataBinding.getDrawableFromResource(nicknameText, R.drawable.bg_attented) : androidx.databinding.ViewDataBinding.getDrawableFromResource(nicknameText, R.drawable.bg_attent);
            }
            // 0x19 is a new model, a self change or a full rebind. With a null model self stays
            // false, so nicknameText becomes GONE (8); true gives VISIBLE (0).
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.self
                    viewModelSelf = viewModel.getSelf();
                }
                    if (viewModelSelf) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    // read viewModel.self ? View.VISIBLE : View.GONE
                    viewModelSelfViewVISIBLEViewGONE = viewModelSelf ? 0 : 8;
            }
        }
        // The callbacks never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.nicknameText.setOnClickListener(callback2);
            this.avatarImage.setOnClickListener(callback1);
        }
        // Each view write reuses the mask of the block that computed its value, so a view is
        // written only in a pass where that value was read.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelUsernameNicknameTextAndroidStringAttentionNicknameTextAndroidStringAttent);
            this.nicknameText.setTextColor(viewModelAttentionNicknameTextAndroidColorText666NicknameTextAndroidColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nicknameText, viewModelAttentionNicknameTextAndroidDrawableBgAttentedNicknameTextAndroidDrawableBgAttent);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.nicknameText.setVisibility(viewModelSelfViewVISIBLEViewGONE);
        }
        // With a null model the avatar loader receives null and both texts are set to null.
        if ((dirtyFlags & 0x11L) != 0) {

            com.talratro.adapter.ImageBindingKt.loadAvatar(this.avatarImage, viewModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCountText, viewModelIntor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attentionText, viewModelUsername);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.talratro.callback.AttentionFansListener listener = attentionItem;
                com.talratro.model.AttentionFansViewModel attentionFans = this.attentionFans;
                boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {

                    listener.onFansClick(attentionFans);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.talratro.callback.AttentionFansListener listener = attentionItem;
                com.talratro.model.AttentionFansViewModel attentionFans = this.attentionFans;
                boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {

                    listener.onAttentionClick(attentionFans);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel.attention
        flag 3 (0x8L): viewModel.self
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
