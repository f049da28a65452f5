/*
 * Base binding for one transition cell: its image and name views, plus two bindable fields. One
 * holds the transition model and the other the trim screen's item listener. Both fields are null
 * until a concrete binding sets them.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for item_transition: one transition with its image and name, the transition model and the
 * trim screen's item listener.
 */
public abstract class BaseTransitionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView transitionImage;
    @NonNull
    public final TextView transitionName;

    /**
     * Protected, so only the concrete binding's setter writes it; its value reaches the views on
     * the next binding pass.
     */
    @Bindable
    protected com.talratro.model.TransitionViewModel transition;
    @Bindable
    protected com.talratro.view.video.VideoTrimNewActivity.TransitionItemListener trimCallback;

    protected BaseTransitionBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView transitionImage, TextView transitionName) {
        super(bindingComponent, root, localFieldCount);
        this.transitionImage = transitionImage;
        this.transitionName = transitionName;
    }
}
