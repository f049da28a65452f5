/*
 * Binds one comment view model and one click handler to a comment row. The setters store the
 * values, raise bits in a dirty mask and ask for a rebind. executeBindings later copies the
 * model's avatar, texts and praise-icon visibility into the views. Bit 0x1 marks a new or wholly
 * changed model, 0x2 a new listener, and 0x4 a full invalidation. executeBindings takes and clears
 * the mask under the object lock before it touches any view. Clicks on the praise icon go through
 * a ClickListener into onClick, which reads the handler and the model at click time rather than
 * from the last bind.
 */
package com.talratro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one comment row. It implements ClickCallback, so clicks on the praise icon come back
 * through onClick.
 */
public class CommentItemBinding extends AbstractCommentItemBinding implements com.talratro.binding.listener.ClickListener.ClickCallback  {

    /**
     * There are no included layouts and no id map, so mapBindings finds every bound view from its
     * binding tag alone; the constructor clears those tags afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // pending rebind flags, -1 until the first invalidateAll
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to the praise icon only during a
     * full-invalidation pass. Being final, the same listener object serves every model this row
     * later shows.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root ConstraintLayout and indices 1 to 5 are the child views
        // handed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails the cast with a ClassCastException.
        if (com.talratro.BR.item == variableId) {
            setViewModel((com.talratro.model.CommentViewModel) variable);
        }
        else if (com.talratro.BR.presenter == variableId) {
            setListener((com.talratro.callback.CommentListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setter that runs during the
            // bind adds fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelShow0 = false;
        int modelShowInt0 = 0;
        // Reading the field once keeps every view in this pass on the same model, even if
        // setViewModel swaps it meanwhile.
        com.talratro.model.CommentViewModel commentModel = mCommentModel;
        java.lang.String commentModelAvatar = null;
        java.lang.String commentModelTime = null;
        java.lang.String commentModelContent = null;
        java.lang.String commentModelUsername = null;

        // 0x5 is the model bit plus the full-invalidation bit. Example: after setViewModel the
        // mask is 0x1; 0x1 & 0x5 is nonzero, so the model views rebind, while 0x1 & 0x4 is zero,
        // so the click listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null model every local keeps its default: null strings and show false, so
                // the praise icon is hidden.
                if (commentModel != null) {
                    // read commentModel.avatar
                    commentModelAvatar = commentModel.getAvatar();
                    // read commentModel.time
                    commentModelTime = commentModel.getTime();
                    // read commentModel.show
                    modelShow0 = commentModel.getShow();
                    // read commentModel.content
                    commentModelContent = commentModel.getContent();
                    // read commentModel.username
                    commentModelUsername = commentModel.getUsername();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(modelShow0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

        // read commentModel.show ? VISIBLE : GONE
        modelShowInt0 = ((modelShow0) ? (0) : (8));
        }
        // The same 0x5 test gates the writes, so a listener-only change (0x2) leaves every view
        // untouched; onClick picks up the new handler by reading it at click time.
        if ((dirtyFlags & 0x5L) != 0) {
            com.talratro.adapter.ImageBindingKt.loadAvatar(this.ivAvatar, commentModelAvatar);
            this.ivPraise.setVisibility(modelShowInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, commentModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, commentModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, commentModelUsername);
        }
        // Only the full-invalidation bit attaches the listener, which happens on the first bind
        // after construction and after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivPraise.setOnClickListener(mCallback1);
        }
    }

    private CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // The 1 tells the base class to track one observable field, the slot that setViewModel
        // registers the model in. The view arguments follow the base constructor's parameter
        // order, not the slot order, so each cast has to match the slot its view was mapped to.
        super(bindingComponent, root, 1
            , (com.talratro.view.widget.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.ivAvatar.setTag(null);
        this.ivPraise.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talratro.binding.listener.ClickListener(this, 1);
        // Sets the mask to 0x4, so the first bind attaches the listener and rebinds the model
        // views even before any variable is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces the initial -1 and any pending bits with the
            // one bit that both checks in executeBindings accept.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setViewModel(@Nullable com.talratro.model.CommentViewModel ViewModel) {
        // Registers the model as observed field 0 so its change notifications reach onFieldChange;
        // the rebind request comes last, once the dirty bit is set.
        updateRegistration(0, ViewModel);
        this.mCommentModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setListener(@Nullable com.talratro.callback.CommentListener Handler) {
        // The handler is not observed, and no bind step reads it; onClick reads it directly.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentModel((com.talratro.model.CommentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentModel(com.talratro.model.CommentViewModel CommentModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids leave the mask alone, so the row updates only when the whole model is
        // reported changed or is replaced.
        return false;
    }
    @Override
	public final void onClick(int sourceId , android.view.View callbackArg_0) {
        com.talratro.callback.CommentListener handler = mHandler;
        com.talratro.model.CommentViewModel commentModel = mCommentModel;
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler makes the click a no-op; when a handler is present, a null model is still
        // passed to onCommentClick.
        if (handlerJavaLangObjectNull) {




                            handler.onCommentClick(commentModel);
                        }
    }
}
