/*
 * Base binding for the video editing screen. It exposes the root and bottom panels, the preview
 * surface, the play button, the trim and transition lists, and the back, music, cancel, next, save
 * and time controls.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talratro.view.widget.SquareGLSurfaceView;

public abstract class VideoEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageButton pausePlayButton;

  @NonNull
  public final SquareGLSurfaceView previewView;

  @NonNull
  public final RecyclerView rvTransition;

  @NonNull
  public final RecyclerView rvTrim;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Holds the argument named bottomLayout, which the concrete binding finds under the
   * view_transitions id.
   */
  @NonNull
  public final ConstraintLayout viewTransitions;

  /**
   * Of the sixteen views passed in, thirteen are kept; tvTitle, viewLeft and viewRight are not
   * stored. Three are stored under other names: transitionList as rvTransition, trimList as rvTrim
   * and bottomLayout as viewTransitions. So the argument order, not the field name, decides which
   * view each field holds.
   */
  protected VideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivBack, ImageView ivMusic,
      ImageButton pausePlayButton, SquareGLSurfaceView previewView, RecyclerView transitionList,
      RecyclerView trimList, TextView tvCancel, TextView tvNext, TextView tvSave, TextView tvTime,
      TextView tvTitle, View viewLeft, View viewLine, View viewRight,
      ConstraintLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivMusic = ivMusic;
    this.pausePlayButton = pausePlayButton;
    this.previewView = previewView;
    this.rvTransition = transitionList;
    this.rvTrim = trimList;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewTransitions = bottomLayout;
  }
}
