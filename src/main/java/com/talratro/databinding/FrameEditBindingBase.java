/*
 * Abstract binding that holds final references to the frame-editing views. These are the root
 * layout, a frame list, five frame images, a play button, a square GL surface, a section progress
 * bar, several text views and a black view. A subclass resolves the views and passes them, in
 * parameter order, to the single constructor, which stores them for callers to use directly.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talratro.view.widget.FrameListView;
import com.talratro.view.widget.SectionProgressBar;
import com.talratro.view.widget.SquareGLSurfaceView;

public abstract class FrameEditBindingBase extends ViewDataBinding{
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameListView frameListView;
    @NonNull
    public final ImageView ivFrameOne;
    @NonNull
    public final ImageView ivFrameTwo;
    @NonNull
    public final ImageView ivFrameThree;
    @NonNull
    public final ImageView ivFrameFour;
    @NonNull
    public final ImageView ivFrameFive;
    @NonNull
    public final ImageButton btnPlay;
    @NonNull
    public final SquareGLSurfaceView glSurface;
    @NonNull
    public final SectionProgressBar sectionProgress;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvSelectTime;
    @NonNull
    public final View viewBlack;

    /**
     * Arguments are matched by position, and several land in fields with other names. tvNext is
     * stored as tvDuration, tvCurrentTime as tvTime, tvHint as tvSelectTime and vFrameDivider as
     * viewBlack. A subclass must therefore order its views by these parameter names, not by the
     * field names.
     */
    protected FrameEditBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   ConstraintLayout rootLayout, FrameListView frameList,
                                   ImageView ivFrameOne, ImageView ivFrameTwo, ImageView ivFrameThree,
                                   ImageView ivFrameFour, ImageView ivFrameFive, ImageButton btnPlay,
                                   SquareGLSurfaceView glSurface, SectionProgressBar sectionProgress,
                                   TextView tvTitle, TextView tvNext, TextView tvRate, TextView tvBack, TextView tvCurrentTime,
                                   TextView tvHint, TextView tvTotalTime, View vFrameDivider, View vProgressDivider,View vEditDivider) {
        // localFieldCount is forwarded as is; the base class declares no bindable variables of its
        // own.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameListView = frameList;
        this.ivFrameOne = ivFrameOne;
        this.ivFrameTwo = ivFrameTwo;
        this.ivFrameThree = ivFrameThree;
        this.ivFrameFour = ivFrameFour;
        this.ivFrameFive = ivFrameFive;
        this.btnPlay = btnPlay;
        this.glSurface = glSurface;
        this.sectionProgress = sectionProgress;
        this.tvTitle = tvTitle;
        this.tvDuration = tvNext;
        this.tvBack = tvBack;
        this.tvTime = tvCurrentTime;
        this.tvSelectTime = tvHint;
        this.viewBlack = vFrameDivider;
    }
}
