/*
 * Holds the seven views of a message row and two bindable variables, the message model and the
 * row's click handler, for a concrete binding to fill. The constructor only stores the views. Both
 * variables stay null until a subclass sets them, so binding code must allow for null.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.view.widget.CircleImageView;

/**
 * Base for item_message: one message with avatar, name, content, time, tag, cover and follow text,
 * the message model and the row's click handler.
 */
public abstract class MessageItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView attentionText;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;

    @Bindable
    protected com.talratro.model.MessageViewModel messageModel;
    @Bindable
    protected com.talratro.view.user.MessageActivity.MessageItemListener handler;

    /**
     * The parameter order matches the field order, and callers must keep it when passing the
     * mapped views.
     */
    protected MessageItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView attentionText, CircleImageView avatarView, ImageView coverView, TextView tagView,
            TextView contentText, TextView timeText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.attentionText = attentionText;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.tagView = tagView;
        this.contentText = contentText;
        this.timeText = timeText;
        this.nameText = nameText;
    }
}
