/*
 * Base for the movie selection screen binding. It keeps fifteen of the twenty-three views a
 * concrete binding passes, among them the PLVideoTextureView player, the MediaController and the
 * cached movie list. It also holds one bindable MovieViewModel. getMovieViewModel reads that
 * model, and writing goes through the abstract setMovieViewModel that each subclass implements.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.talratro.loadmore.RecyclerViewWithFooter;
import com.talratro.model.MovieViewModel;
import com.talratro.view.widget.MediaController;

/**
 * Abstract base of the movie selection screen binding: the cached movie list, the preview player with its controller, and the bindable movie being previewed.
 */
public abstract class MoviePlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDiscover;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final FrameLayout plFrameLayout;

  @NonNull
  public final RecyclerViewWithFooter rvMovie;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCacheCount;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final PLVideoTextureView videoTextureView;

  @NonNull
  public final View detailBackground;

  /**
   * Declared as View, not TextView, so text calls on it need a cast.
   */
  @NonNull
  public final View dateText;

  @NonNull
  public final View bottomView;

  /**
   * Null until setMovieViewModel is called on a subclass.
   */
  @Bindable
  protected MovieViewModel mMovieViewModel;

  /**
   * The controller's time texts, seek bar and stop button, along with ivSearch, tvSearch, tvTitle
   * and viewMovie, are accepted but not stored. They can only be reached through the view tree.
   */
  protected MoviePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDiscover, TextView durationText, TextView controllerCurrentTime,
      TextView controllerEndTime, SeekBar controllerProgressBar, ImageButton controllerStopPlay,
      ImageView playButton, ImageView ivSearch, MediaController mediaController,
      FrameLayout plFrameLayout, RecyclerViewWithFooter rvMovie, TextView tvCache,
      TextView tvCacheCount, TextView remainingText, TextView summaryText, TextView detailView,
      TextView tvSearch, TextView tvTitle, PLVideoTextureView videoTextureView,
      View detailBackground, View viewMovie, View dateText, View bottomView) {
    // _localFieldCount is passed on for ViewDataBinding's observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiscover = btnDiscover;
    this.durationText = durationText;
    this.playButton = playButton;
    this.mediaController = mediaController;
    this.plFrameLayout = plFrameLayout;
    this.rvMovie = rvMovie;
    this.tvCache = tvCache;
    this.tvCacheCount = tvCacheCount;
    this.remainingText = remainingText;
    this.summaryText = summaryText;
    this.detailView = detailView;
    this.videoTextureView = videoTextureView;
    this.detailBackground = detailBackground;
    this.dateText = dateText;
    this.bottomView = bottomView;
  }

  @Nullable
  public MovieViewModel getMovieViewModel() {
    // Returns the last model a subclass stored, or null before any was set.
    return mMovieViewModel;
  }

  /**
   * Each concrete binding decides how storing the model updates the views.
   */
  public abstract void setMovieViewModel(@Nullable MovieViewModel movieViewModel);
}
