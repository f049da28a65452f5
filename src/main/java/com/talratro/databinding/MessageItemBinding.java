/*
 * Binds one message row: it copies avatar, name, time, content, cover and attention state from a
 * MessageViewModel into the row's views, and sends avatar and attention taps to a
 * MessageActivity.MessageItemListener. Setters and model change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks they hit. The model is observed as local field 0, so its
 * property notifications arrive through onFieldChange. The handler is read only when a tap
 * happens, so replacing it needs no view update.
 */
package com.talratro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratro.R;
import com.talratro.binding.listener.ClickListener;

public class MessageItemBinding extends MessageItemBindingBase implements ClickListener.ClickCallback {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = null;
        }

        // views
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
        // listeners
        private final android.view.View.OnClickListener mCallback2;
        /**
         * Both listeners are created once in the constructor. executeBindings attaches them only
         * when bit 0x8 is set, which happens only through invalidateAll.
         */
        private final android.view.View.OnClickListener mCallback1;

        public MessageItemBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
            // Eight slots: index 0 is the root ConstraintLayout and 1 to 7 are the row's views,
            // which the private constructor casts.
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }

        private MessageItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
            // The 1 is the number of observed local fields, and setMessageModel's
            // updateRegistration uses that slot 0. The views are passed in the base class's
            // parameter order, not slot order, so adding a view means keeping the slot count, this
            // argument list and the tag clearing below in step.
            super(bindingComponent, root, 1
                    , (android.widget.TextView) bindings[7]
                    , (com.talratro.view.widget.CircleImageView) bindings[1]
                    , (android.widget.ImageView) bindings[6]
                    , (android.widget.TextView) bindings[4]
                    , (android.widget.TextView) bindings[3]
                    , (android.widget.TextView) bindings[5]
                    , (android.widget.TextView) bindings[2]
            );
            // The binding tags are needed only for mapBindings to find the views, so each is
            // cleared once the view is captured.
            this.attentionText.setTag(null);
            this.avatarView.setTag(null);
            this.coverView.setTag(null);
            this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mRootLayout.setTag(null);
            this.tagView.setTag(null);
            this.contentText.setTag(null);
            this.timeText.setTag(null);
            this.nameText.setTag(null);
            // setRootTag links the root view to this binding so the binding can later be found
            // from the view.
            setRootTag(root);
            // listeners
            mCallback2 = new ClickListener(this, 2);
            // The numbers are the ids that onClick switches on: 1 for the avatar and 2 for the
            // attention text.
            mCallback1 = new ClickListener(this, 1);
            // Sets only 0x8, which every mask in executeBindings includes, so the first pass
            // attaches the listeners and fills every view.
            invalidateAll();

        }

        /**
         * Bits: 0x1 means the model was replaced or fully changed, 0x2 the handler was set, 0x4
         * model field 39 or 2 changed, and 0x8 a full invalidate. The field starts with all bits
         * set, and the constructor's invalidateAll then replaces that with 0x8.
         */
        private long mDirtyFlags = -1L;

        @Override
        public void invalidateAll() {
            // Flags are written under this lock so the write cannot interleave with
            // executeBindings reading and clearing them.
            synchronized (this) {
                mDirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                // This is true while any bit is set; executeBindings clears every bit at its
                // start.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(final int variableId, @Nullable final Object variable) {
            // Any id other than item or presenter returns false, which tells the caller that this
            // binding has no such variable.
            boolean variableSet = true;
            if (com.talratro.BR.item == variableId) {
                setMessageModel((com.talratro.model.MessageViewModel) variable);
            } else if (com.talratro.BR.presenter == variableId) {
                setHandler((com.talratro.view.user.MessageActivity.MessageItemListener) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }

        public void setMessageModel(@Nullable final com.talratro.model.MessageViewModel MessageModel) {
            // Registers the new model as local field 0 so its property changes reach
            // onFieldChange; the registration on any previous model is replaced.
            updateRegistration(0, MessageModel);
            this.messageModel = MessageModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of the binding itself, then schedules executeBindings.
            notifyPropertyChanged(21);
            super.requestRebind();
        }

        public void setHandler(@Nullable final com.talratro.view.user.MessageActivity.MessageItemListener handler) {
            // Sets bit 0x2, which no mask in executeBindings tests, so no view is redrawn; onClick
            // reads this.handler at the moment of the tap instead.
            this.handler = handler;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
        }


        @Override
        protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
            switch (localFieldId) {
                case 0:
                    // Only local field 0 is registered, so any other id falls through to false and
                    // schedules nothing.
                    return onChangeMessageModel((com.talratro.model.MessageViewModel) object, fieldId);
            }
            return false;
        }

        private boolean onChangeMessageModel(com.talratro.model.MessageViewModel MessageModel, int fieldId) {
            // Field 0 sets 0x1, which refreshes every model-driven view. Fields 39 and 2 set 0x4,
            // which is only in the 0xd mask and so updates only attentionText's visibility and word.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            } else if (fieldId == 39 || fieldId == 2) {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Returning false for any other field id means that change does not trigger a rebind.
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized (this) {
                // Copying and clearing the flags in one locked step means a change that arrives
                // during this pass sets fresh bits and gets its own rebind instead of being wiped
                // out.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            java.lang.String messageModelAvatar = null;
            java.lang.String messageModelTime = null;
            java.lang.String messageModelCover = null;
            int messageModelShow = 0;
            boolean istrueMessageModelMessage = false;
            boolean istrueMessageModelMessageCommon = false;
            int messageModelMessage = 0;
            int messageModelMessageCommon = 0;
            boolean istrueMessageModelShow = false;
            java.lang.String messageModelContent = null;
            java.lang.String messageModelUsername = null;

            // 0xd is 0x1, 0x4 or 0x8. For example, after setMessageModel the flags are 0x1, so
            // this block and the 0x9 block both run; a lone handler change (0x2) skips every view
            // update.
            if ((dirtyFlags & 0xdL) != 0) {


                // 0x9 is a new model or a full invalidate. Message type 4 shows tagView, and type
                // 1 hides coverView. For example, type 1 gives cover GONE and tag GONE, type 4
                // gives cover VISIBLE and tag VISIBLE, and any other type gives cover VISIBLE and
                // tag GONE.
                if ((dirtyFlags & 0x9L) != 0) {
                    // With a null model every read is skipped: the strings stay null and both type
                    // tests stay false, so tagView ends up GONE and coverView VISIBLE.
                    if (messageModel != null) {
                        // read messageModel.avatar
                        messageModelAvatar = messageModel.getAvatar();
                        // read messageModel.messageType
                        int messageModelMessageType = messageModel.getMessageType();
                        // read messageModel.time
                        messageModelTime = messageModel.getTime();
                        // read messageModel.cover
                        messageModelCover = messageModel.getCover();
                        // read messageModel.content
                        messageModelContent = messageModel.getContent();
                        // read messageModel.username
                        messageModelUsername = messageModel.getUsername();


                        // read messageModel.messageType == 4
                        istrueMessageModelMessage = (messageModelMessageType == 4);
                        // read messageModel.messageType == 1
                        istrueMessageModelMessageCommon = (messageModelMessageType == 1);
                    }
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (istrueMessageModelMessage) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (istrueMessageModelMessageCommon) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    // read messageModel.messageType == 4 ? View.VISIBLE : View.GONE
                    messageModelMessage = (istrueMessageModelMessage) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read messageModel.messageType == 1 ? View.GONE : View.VISIBLE
                    messageModelMessageCommon = (istrueMessageModelMessageCommon) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    // A null model leaves show false, so attentionText is set to GONE.
                    if (messageModel != null) {
                        // read messageModel.show
                        istrueMessageModelShow = messageModel.getShow();
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (istrueMessageModelShow) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    // read messageModel.show ? View.VISIBLE : View.GONE
                    messageModelShow = (istrueMessageModelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // batch finished
            if ((dirtyFlags & 0x8L) != 0) {

                // Listeners are attached only on a full invalidate (0x8); replacing the model or
                // the handler does not attach them again.
                this.attentionText.setOnClickListener(mCallback2);
                this.avatarView.setOnClickListener(mCallback1);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                this.attentionText.setVisibility(messageModelShow);
                // The attention word is read from getAttention here rather than from a local
                // cached above, so it reflects the model at bind time; a null model shows
                // R.string.attent.
                this.attentionText.setText(this.attentionText.getResources().getString(messageModel != null && messageModel.getAttention() ? R.string.attented : R.string.attent));
            }
            if ((dirtyFlags & 0x9L) != 0) {

                // The image helpers receive null urls when the model is null, because the locals
                // keep their defaults.
                com.talratro.adapter.ImageBindingKt.loadAvatar(this.avatarView, messageModelAvatar);
                this.coverView.setVisibility(messageModelMessageCommon);
                com.talratro.adapter.ImageBindingKt.loadImage(this.coverView, messageModelCover);
                this.tagView.setVisibility(messageModelMessage);
                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // so rebinding the same row does not reset these fields.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageModelContent);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageModelTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, messageModelUsername);
            }
        }
        // Listener Stub Implementations
        @Override
        public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
            // handler != null
            boolean handlerJavaLangObjectNull = false;
            // handler != null
            boolean handlerJavaLangObjectNull1 = false;
            // handler
            com.talratro.view.user.MessageActivity.MessageItemListener handler = null;
            // messageModel
            com.talratro.model.MessageViewModel messageModel = null;
            // messageModel
            com.talratro.model.MessageViewModel messageModel1 = null;
            // handler
            com.talratro.view.user.MessageActivity.MessageItemListener handler1 = null;

            // 1 comes from the avatar listener and 2 from the attention listener; any other id
            // does nothing.
            switch (callbackArg_0) {
                case 1: {
                    // handler
                    handler = this.handler;
                    // messageModel
                    messageModel = this.messageModel;

                    // A null handler makes the tap a no-op. The model is passed as it is and may
                    // be null.
                    handlerJavaLangObjectNull = (handler) != (null);
                    if (handlerJavaLangObjectNull) {


                        handler.onItemClick(messageModel);
                    }
                    break;
                }
                case 2: {
                    // handler
                    handler1 = this.handler;
                    // messageModel
                    messageModel1 = this.messageModel;

                    handlerJavaLangObjectNull1 = (handler1) != (null);
                    if (handlerJavaLangObjectNull1) {


                        handler1.onToggleAttention(messageModel1);
                    }
                    break;
                }
            }
        }
    }
