/*
 * Abstract data binding for a list item that shows a nickname, a circular avatar, a fans count and
 * an attention label, and holds those four views as public fields for direct access. Two bindable
 * variables are declared here, a view model and a listener, and a concrete subclass sets them and
 * copies their values into the views.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.callback.AttentionFansListener;
import com.talratro.model.AttentionFansViewModel;
import com.talratro.view.widget.CircleImageView;

public abstract class AttentionFansBinding extends ViewDataBinding {

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView fansCountText;

    @NonNull
    public final TextView attentionText;

    @Bindable
    protected AttentionFansViewModel attentionFans;

    @Bindable
    protected AttentionFansListener attentionItem;

    protected AttentionFansBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nicknameText,
        CircleImageView avatarImage, TextView fansCountText, TextView attentionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nicknameText = nicknameText;
        this.avatarImage = avatarImage;
        this.fansCountText = fansCountText;
        this.attentionText = attentionText;
    }

}
