/*
 * Abstract data binding base for one comment row. A subclass constructor passes in the avatar,
 * praise icon, name, content and time views, which are kept as public final fields so callers can
 * reach them directly. Two bindable variables hold the row's CommentViewModel and the
 * CommentListener that receives its events.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.callback.CommentListener;
import com.talratro.model.CommentViewModel;
import com.talratro.view.widget.CircleImageView;

/**
 * 评论
 */
public abstract class AbstractCommentItemBinding extends ViewDataBinding
{
    /**
     * Calls the ViewDataBinding constructor first, then stores each view parameter in the field of
     * the same name.
     */
    protected AbstractCommentItemBinding(Object bindingCleaner, View root, int localFieldCount
            , CircleImageView ivAvatar
            , ImageView ivPraise
            , TextView tvName
            , TextView tvContent
            , TextView tvTime)
    {
        super(bindingCleaner, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivPraise = ivPraise;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }
    @Bindable
    protected CommentViewModel mCommentModel;
    @Bindable
    protected CommentListener mHandler;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivPraise;
    
    @NonNull
    public final TextView tvName;
    
    @NonNull
    public final TextView tvContent;
    
    @NonNull
    public final TextView tvTime;
}
