/*
 * Base binding for a video editing screen that gathers its views as public final fields, including
 * two GL surfaces, a frame list, a recycler view and an effect progress bar. The constructor takes
 * 35 views and stores 29 of them. It holds no variables and does no binding of its own; subclasses
 * supply the views, and callers read the fields.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talratro.view.widget.EffectSectionProgressBar;
import com.talratro.view.widget.FrameListView;
import com.talratro.view.widget.SquareGLSurfaceView;
import com.talratro.view.widget.TextSelectorPanel;

public abstract class VideoEditBinding2 extends ViewDataBinding {

    /**
     * Holds the view passed as editLayout.
     */
    @NonNull
    public final ConstraintLayout clAudio;

    @NonNull
    public final EffectSectionProgressBar effectProgressBar;

    @NonNull
    public final TextView tvCount;

    /**
     * Holds the view passed as tvFrames.
     */
    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvUnit;

    /**
     * Holds the view passed as divider.
     */
    @NonNull
    public final View viewAudio;

    @NonNull
    public final ImageView ivEffect;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivMusic;

    @NonNull
    public final ImageButton btnPlay;

    /**
     * Holds the view passed as tvStart.
     */
    @NonNull
    public final TextView tvBegin;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvSpeed;

    /**
     * Holds the view passed as previewLayout, which is separate from the root given to super.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The 17th constructor argument; glSurfaceView is the 6th, and both have the same type, so
     * only position tells them apart.
     */
    @NonNull
    public final SquareGLSurfaceView previewSurface;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameListView frameListView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the 6th constructor argument.
     */
    @NonNull
    public final SquareGLSurfaceView glSurfaceView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvVolume;

    @NonNull
    public final TextView tvTip;

    /**
     * Holds the view passed as shadowView.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Subclasses must pass views in exactly this order. Many neighbours share a type (runs of
     * TextViews, two SquareGLSurfaceViews, several plain Views), so a swap compiles and silently
     * binds the wrong view. effectPanel, tvRate, dividerTop, dividerFoot,
     * dividerLeft and dividerRight are accepted but not stored.
     */
    protected VideoEditBinding2(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout editLayout
        , ConstraintLayout previewLayout
        , EffectSectionProgressBar effectProgressBar
        , FrameLayout frameContainer
        , FrameListView frameListView
        , SquareGLSurfaceView glSurfaceView
        , ImageView ivMusic
        , ImageView ivBackground
        , ImageView ivComment
        , ImageView ivShare
        , ImageView ivCollect
        , TextView tvTitle
        , ImageView ivMore
        , ImageView ivFilter
        , ImageView ivEffect
        , ImageButton btnPlay
        , SquareGLSurfaceView previewSurface
        , RecyclerView recyclerView
        , TextSelectorPanel effectPanel
        , TextView tvStart
        , TextView tvDuration
        , TextView tvEnd
        , TextView tvSpeed
        , TextView tvVolume
        , TextView tvTip
        , TextView tvCount
        , TextView tvRate
        , TextView tvFrames
        , TextView tvUnit
        , View divider
        , View dividerTop
        , View dividerFoot
        , View shadowView
        , View dividerLeft
        , View dividerRight
        ) {
        // Fields are assigned in an order that differs from the parameter list, for example
        // ivMusic after ivEffect, so check each assignment by name rather than by position when
        // adding a view.
        super(bindingComponent, root, localFieldCount);
        this.clAudio = editLayout;
        this.rootLayout = previewLayout;
        this.effectProgressBar = effectProgressBar;
        this.frameContainer = frameContainer;
        this.frameListView = frameListView;
        this.glSurfaceView = glSurfaceView;
        this.ivBackground = ivBackground;
        this.ivComment = ivComment;
        this.ivShare = ivShare;
        this.ivCollect = ivCollect;
        this.tvTitle = tvTitle;
        this.ivMore = ivMore;
        this.ivFilter = ivFilter;
        this.ivEffect = ivEffect;
        this.ivMusic = ivMusic;
        this.btnPlay = btnPlay;
        this.previewSurface = previewSurface;
        this.recyclerView = recyclerView;
        this.tvBegin = tvStart;
        this.tvEnd = tvEnd;
        this.tvDuration = tvDuration;
        this.tvSpeed = tvSpeed;
        this.tvVolume = tvVolume;
        this.tvTip = tvTip;
        this.tvCount = tvCount;
        this.tvFilter = tvFrames;
        this.tvUnit = tvUnit;
        this.viewAudio = divider;
        this.viewBottom = shadowView;
    }
}
