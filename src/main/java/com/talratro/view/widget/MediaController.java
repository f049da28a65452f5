/*
 * Playback control bar for a player reached through IMediaController, with a play/pause button,
 * rewind and fast-forward buttons, a seek bar scaled 0 to 1000 and current and total time labels.
 * It lives either inside the layout (the XML constructor) or in a PopupWindow placed over an
 * anchor view. A Handler drives two messages: 1 hides the bar after a timeout, and 2 refreshes
 * progress about once per whole second while playing and shown. show() and hide() flip the showing
 * flag and notify optional listeners. A seek-bar drag suspends the refresh and seeks the player.
 * In popup mode setAnchorView must run before show(), because it inflates and binds the views.
 */
package com.talratro.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pili.pldroid.player.IMediaController;

import java.util.Formatter;
import java.util.Locale;

public class MediaController extends FrameLayout implements IMediaController {

	private MediaPlayerControl player;
	private Context context;
	private PopupWindow popupWindow;
	private View anchorView;
	private View rootView;
	private ProgressBar progressBar;
	private TextView currentTimeText;
	private TextView durationText;
	private boolean showSkipButtons;	// normal virtual skip buttons
	/**
	 * When true, the player seeks while the thumb is dragged, with each seek delayed 200 ms and
	 * the music stream muted; when false, one seek happens on release.
	 */
	private boolean instantSeeking = true;
	private boolean showing;
	/**
	 * True only through the XML constructor; it makes show and hide use setVisibility instead of
	 * the popup, and makes bindViews use the app's own view and drawable ids.
	 */
	private boolean embedded = false;
	private ConstraintLayout controlsLayout;

	/**
	 * Set for the length of a seek-bar drag; updateProgress returns early while it holds, and the
	 * refresh loop does not reschedule itself.
	 */
	private boolean seeking;
	/**
	 * Duration in ms cached by the last updateProgress; the seek math multiplies by this value, so
	 * it stays 0 until the first refresh has run.
	 */
	private long duration;
	private boolean barDisabled = false;

	private AudioManager audioManager;

	private Runnable seekRunnable;

	private OnShownListener shownListener;
	private OnHiddenListener hiddenListener;

	private OnSpeedAdjustListener speedAdjustListener;

	private ImageButton pauseButton;
	private ImageButton prevButton;

	private ImageButton nextButton;
	private ImageButton ffwdButton;
	private ImageButton rewButton;

	private int animationStyle;
	/**
	 * Ids are looked up by name in the platform's resources; getIdentifier gives 0 when a name is
	 * not found.
	 */
	private static final int mediaControllerLayoutId = Resources.getSystem().getIdentifier("media_controller","layout", "android");;
	private static final int prevButtonId = Resources.getSystem().getIdentifier("prev","id", "android");;
	private static final int ffwdButtonId = Resources.getSystem().getIdentifier("ffwd","id", "android");;
	private static final int nextButtonId = Resources.getSystem().getIdentifier("next","id", "android");;
	private static final int rewButtonId = Resources.getSystem().getIdentifier("rew","id", "android");;
	/**
	 * Not final, because bindViews swaps these ids for app resources when the controller is
	 * embedded.
	 */
	private int pauseButtonId = Resources.getSystem().getIdentifier("pause","id", "android");;
	private int progressBarId = Resources.getSystem().getIdentifier("mediacontroller_progress","id", "android");;
	private int endTimeId = Resources.getSystem().getIdentifier("time","id", "android");
	private int currentTimeId = Resources.getSystem().getIdentifier("time_current","id", "android");
	private int pauseDrawableId = Resources.getSystem().getIdentifier("ic_media_pause","drawable", "android");
	private int playDrawableId = Resources.getSystem().getIdentifier("ic_media_play","drawable", "android");

	/**
	 * Static, so it is shared by every controller; setAnchorView(null) sets it to 0, which show
	 * treats as never auto-hiding.
	 */
	private static int defaultTimeout = 5000;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				hide();
				break;
			case 2:
				if (!player.isPlaying()) {//非播放状态，直接退出
					return;
				}
				// Refreshes the bar and labels; a returned position of -1 ends the loop without
				// rescheduling.
				long pos = updateProgress();
				if (pos == -1) {
					return;
				}
				if (!seeking && showing) {
					msg = obtainMessage(2);
					// Aims the next tick at the next whole second of playback, e.g. position
					// 12,340 gives a delay of 660 ms.
					sendMessageDelayed(msg, 1000 - (pos % 1000));
					updatePauseIcon();
				}
				break;
			}
		}
	};

	/**
	 * A single tap toggles the bar's visibility; a double tap toggles playback and restarts the
	 * progress refresh at once.
	 */
	final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (isShowing()) {
				hide();
			} else {
				show(defaultTimeout);
			}
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			togglePlayPause();
			handler.sendEmptyMessage(2);
			return true;
		}
	};
	final GestureDetector gestureDetector = new GestureDetector(context, gestureListener);

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (event.getRepeatCount() == 0
				&& (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
			// Playback toggles only on the down half of the first press; both the down and the up
			// event re-show the bar and are consumed.
			if (event.getAction() == KeyEvent.ACTION_DOWN)
				togglePlayPause();
			show(defaultTimeout);
			if (pauseButton != null) {
				pauseButton.requestFocus();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
			// The stop key only pauses and never starts playback; it is consumed without showing
			// the bar.
			if (player.isPlaying()) {
				player.pause();
				updatePauseIcon();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			hide();
			return true;
		} else {
			// Any other key re-arms the hide timer and then goes through normal dispatch.
			show(defaultTimeout);
		}
		return super.dispatchKeyEvent(event);
	}

	private OnClickListener pauseClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The listener is told before playback toggles, so it still sees the old playing
			// state.
			if (speedAdjustListener != null) {
				speedAdjustListener.onPauseClick();
			}
			togglePlayPause();
			show(defaultTimeout);

		}
	};

	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			seeking = true;
			// A one-hour timeout (3,600,000 ms) keeps the bar up for the whole drag.
			show(60 * 60 * 1000);
			// Stops the refresh loop so it does not move the thumb back while the user drags it.
			handler.removeMessages(2);
			if (instantSeeking) {
				audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}
		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
			if (!fromuser) {
				return;
			}
			// Turns the 0 to 1000 bar value into milliseconds, e.g. a duration of 120,000 ms at
			// progress 250 gives 30,000 ms, shown as "00:30".
			final long newposition = (duration * progress) / 1000L;
			String time = formatTime(newposition);
			if (instantSeeking) {
				// Each move cancels the pending seek, so the player only seeks to a position the
				// thumb has rested on for 200 ms.
				handler.removeCallbacks(seekRunnable);
				seekRunnable = new Runnable() {
					@Override
					public void run() {
						player.seekTo(newposition);
					}
				};
				handler.postDelayed(seekRunnable, 200);
			}
			if (currentTimeText != null) {
				currentTimeText.setText(time);
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			// Without instant seeking this is the only seek of the drag.
			if (!instantSeeking) {
				player.seekTo((duration * bar.getProgress()) / 1000L);
			}
			show(defaultTimeout);
			handler.removeMessages(2);
			// Unmutes on every release, including drags that never muted.
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			seeking = false;
			// Refresh resumes after a second, giving the seek time to take effect before the bar
			// reads the position again.
			handler.sendEmptyMessageDelayed(2, 1000);
		}
	};

	private OnClickListener rewClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Rewind and fast-forward do not seek here; they only notify the listener and re-arm
			// the hide timer.
			if (speedAdjustListener != null) {
				speedAdjustListener.onRewindClick();
			}
			
			show(defaultTimeout);
		}
	};

	private OnClickListener ffwdClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (speedAdjustListener != null) {
				speedAdjustListener.onFastForwardClick();
			}

			show(defaultTimeout);
		}
	};

	/**
	 * init forces showSkipButtons to true, so the value passed in is applied only after
	 * this(context) returns.
	 */
	public MediaController(Context context, boolean showSkipButtons) {
		this(context);
		this.showSkipButtons = showSkipButtons;
	}

	private void createPopup() {
		// The popup takes no focus and has no background, and touches outside it are delivered to
		// it.
		popupWindow = new PopupWindow(context);
		popupWindow.setFocusable(false);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setOutsideTouchable(true);
		animationStyle = android.R.style.Animation;
	}

	public MediaController(Context context) {
		super(context);
		// init always returns true and embedded is still false here, so this constructor always
		// builds the popup.
		if (!embedded && init(context)) {
			createPopup();
		}
	}

	public MediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The controller is its own root; views are bound in onFinishInflate once the XML children
		// exist.
		rootView = this;
		embedded = true;
		init(context);
	}

	public MediaController(Context context, boolean showSkipButtons, boolean barDisabled) {
		this(context);
		this.showSkipButtons = showSkipButtons;
		this.barDisabled = barDisabled;
	}

	private boolean init(Context context) {
		showSkipButtons = true;
		this.context = context.getApplicationContext();
		audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		return true;
	}

	protected View inflateView() {
		// Inflating with this as the root attaches the layout to the controller, and the
		// controller itself is what is returned.
		return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(mediaControllerLayoutId, this);
	}

	@Override
	public void onFinishInflate() {
		// rootView is set only by the XML constructor at this point, so popup controllers bind
		// later, in setAnchorView.
		if (rootView != null)
			bindViews(rootView);

		super.onFinishInflate();
	}

	@SuppressLint("CutPasteId")
	private void bindViews(View rootView) {
		// The ids are per instance, so these app ids apply to this controller only.
		if (embedded) {
			pauseButtonId = com.talratro.R.id.controller_stop_play;
			progressBarId = com.talratro.R.id.controller_progress_bar;
			endTimeId = com.talratro.R.id.controller_end_time;
			currentTimeId = com.talratro.R.id.controller_current_time;
			pauseDrawableId = com.talratro.R.drawable.icon_video_media_pause;
			playDrawableId = com.talratro.R.drawable.icon_video_media_play;
		}

		// Previous and next are always hidden, whatever showSkipButtons says.
		prevButton = (ImageButton) rootView.findViewById(prevButtonId);
		if (prevButton != null) {
			prevButton.setVisibility(GONE);
		}
		nextButton = (ImageButton) rootView.findViewById(nextButtonId);
		if (nextButton != null) {
			nextButton.setVisibility(GONE);
		}
		ffwdButton = (ImageButton) rootView.findViewById(ffwdButtonId);
		if (ffwdButton != null) {
			ffwdButton.setOnClickListener(ffwdClickListener);
			// Visibility of these two buttons is set only in popup mode; embedded layouts keep
			// what their XML declares.
			if (!embedded) {
				ffwdButton.setVisibility(showSkipButtons ? VISIBLE : GONE);
			}
		}
		rewButton = (ImageButton) rootView.findViewById(rewButtonId);
		if (rewButton != null) {
			rewButton.setOnClickListener(rewClickListener);
			if (!embedded) {
				rewButton.setVisibility(showSkipButtons ? VISIBLE : GONE);
			}
		}
		pauseButton = (ImageButton) rootView.findViewById(pauseButtonId);
		if (pauseButton != null) {
			pauseButton.requestFocus();
			pauseButton.setOnClickListener(pauseClickListener);
		}
		progressBar = (ProgressBar) rootView.findViewById(progressBarId);
		if (progressBar != null) {
			if (progressBar instanceof SeekBar) {
				SeekBar seeker = (SeekBar) progressBar;
				seeker.setOnSeekBarChangeListener(seekBarListener);
				seeker.setThumbOffset(1);
			}
			// Progress is kept per mille, which is why the seek math divides by 1000.
			progressBar.setMax(1000);
			progressBar.setEnabled(!barDisabled);
		}
		// Looked up by an app id in both modes and forced visible if the layout has it.
		controlsLayout = (ConstraintLayout) rootView.findViewById(com.talratro.R.id.cl_media);
		if (controlsLayout != null) {
			controlsLayout.setVisibility(VISIBLE);
		}

		durationText = (TextView) rootView.findViewById(endTimeId);
		currentTimeText = (TextView) rootView.findViewById(currentTimeId);
	}

	public void hide() {
		if (showing) {
			// Only the progress messages are removed; a pending hide message can still arrive and
			// does nothing, because showing is false by then.
			try {
				handler.removeMessages(2);
				if (embedded) {
					setVisibility(GONE);
				} else {
					popupWindow.dismiss();
				}
			} catch (IllegalArgumentException ex) {
				// If dismissing throws, the error is logged and the controller is still marked
				// hidden.
				Log.d("PLMediaController", "MediaController already removed");
			}
			showing = false;
			if (hiddenListener != null) {
				hiddenListener.onHidden();
			}
		}
	}

	public boolean isShowing() {
		return showing;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
		}
		// Always returns true, so every touch on the bar is consumed here and not passed to views
		// below.
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		show(defaultTimeout);
		return false;
	}

	public void setAnchorView(View view) {
		this.anchorView = view;
		// A null anchor sets the shared timeout to 0.
		if (anchorView == null)
			defaultTimeout = 0;
		if (!embedded) {
			// Clears earlier children so that repeated calls do not stack copies of the inflated
			// layout.
			removeAllViews();
			rootView = inflateView();
			popupWindow.setContentView(rootView);
			popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
			popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		bindViews(rootView);
	}

	public void setAnimationStyle(int animationStyle) {
		this.animationStyle = animationStyle;
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (pauseButton != null)
			pauseButton.setEnabled(enabled);
		if (ffwdButton != null)
			ffwdButton.setEnabled(enabled);
		if (rewButton != null)
			rewButton.setEnabled(enabled);
		// A bar disabled at construction stays disabled whatever is passed in.
		if (progressBar != null && !barDisabled)
			progressBar.setEnabled(enabled);
		// Runs after the buttons are enabled, so a player that cannot pause leaves the pause
		// button disabled.
		updatePauseEnabled();

		super.setEnabled(enabled);
	}

	public void setInstantSeeking(boolean instantSeeking) {
		this.instantSeeking = instantSeeking;
	}

	@Override
	public void setMediaPlayer(MediaPlayerControl player) {
		this.player = player;
		updatePauseIcon();
	}

	public void setOnClickSpeedAdjustListener(OnSpeedAdjustListener listener) {
		speedAdjustListener = listener;
	}

	public void setOnHiddenListener(OnHiddenListener listener) {
		hiddenListener = listener;
	}

	public void setOnShownListener(OnShownListener listener) {
		shownListener = listener;
	}

	@Override
	public void show() {
		show(defaultTimeout);
	}

	private void updatePauseEnabled() {
		// A player class that lacks canPause at runtime raises IncompatibleClassChangeError, which
		// is swallowed and leaves the button as it is.
		try {
			if ((pauseButton != null) && !player.canPause()) {
				pauseButton.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError ex) {
		}
	}

	private void togglePlayPause() {
		if (player.isPlaying()) {
			player.pause();
		} else {
			player.start();
		}
		updatePauseIcon();
	}

	private long updateProgress() {
		// Returns 0 without touching the views when there is no player or a drag is in progress.
		if (player == null || seeking) {
			return 0;
		}
		long position = player.getCurrentPosition();
		long duration = player.getDuration();
		if (progressBar != null) {
			if (duration > 0) {
				// Maps the position onto 0 to 1000, e.g. 30,000 of 120,000 ms gives 250; a
				// duration of 0 or less leaves the bar unchanged.
				progressBar.setProgress((int) (1000L * position / duration));
			}
			int percent = player.getBufferPercentage();
			// Buffer percent is scaled to the same per-mille range, e.g. 45 becomes 450.
			progressBar.setSecondaryProgress(percent * 10);
		}

		this.duration = duration;

		if (durationText != null) {
			durationText.setText(formatTime(duration));
		}
		if (currentTimeText != null) {
			currentTimeText.setText(formatTime(position));
		}
		return position;
	}

	private void updatePauseIcon() {
		if (rootView != null && pauseButton != null) {
			if (player.isPlaying()) {
				pauseButton.setImageResource(pauseDrawableId);
			} else {
				pauseButton.setImageResource(playDrawableId);
			}
		}
	}

	public void show(int timeout) {
		// Placement, focus and listener work run only on the transition to shown; later calls just
		// refresh the icon, progress and timer.
		if (!showing) {
			if (anchorView != null && anchorView.getWindowToken() != null) {
				// Restores the system bars around the anchor, but only once it is attached to a
				// window.
				anchorView.setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
			}

			if (pauseButton != null) {
				pauseButton.requestFocus();
			}
			updatePauseEnabled();

			if (embedded) {
				setVisibility(VISIBLE);
			} else {
				int[] location = new int[2];
				if (anchorView != null) {

					anchorView.getLocationOnScreen(location);
					Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());

					popupWindow.setAnimationStyle(animationStyle);
					// Measured with unspecified bounds because the popup content may not have been
					// laid out yet.
					rootView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
					int controlsViewHeight = rootView.getMeasuredHeight();

					// A drop-down sits below the anchor; shifting it up by its own height lines
					// its bottom up with the anchor's bottom edge.
					popupWindow.showAsDropDown(anchorView, 0, -controlsViewHeight);
				} else {
					// location is still {0, 0} here, so the popup is placed at the bottom of the
					// window with an x offset of 0.
					Rect anchorRect = new Rect(location[0], location[1], location[0] + rootView.getWidth(), location[1] + rootView.getHeight());

					popupWindow.setAnimationStyle(animationStyle);
					popupWindow.showAtLocation(rootView, Gravity.BOTTOM, anchorRect.left, 0);
				}
			}
			showing = true;
			if (shownListener != null) {
				shownListener.onShown();
			}
		}

		updatePauseIcon();
		// Every call restarts the progress refresh.
		handler.sendEmptyMessage(2);

		// A timeout of 0 leaves the bar up until hide is called; otherwise any earlier hide timer
		// is replaced.
		if (timeout != 0) {
			handler.removeMessages(1);
			handler.sendMessageDelayed(handler.obtainMessage(1), timeout);
		}
	}

	private static String formatTime(long timeMs) {
		// Splits milliseconds into parts, e.g. 3,725,000 ms gives 1 h, 2 min, 5 s and "01:02:05",
		// while 65,000 ms gives "01:05".
		int seconds = (int) (timeMs / 1000);
		int minutes = (seconds / 60) % 60;
		int hours = seconds / 3600;
		seconds %= 60;

		StringBuilder stringBuilder = null;

		if (hours > 0) {
			stringBuilder = new StringBuilder();
			// Locale.US keeps the digits ASCII whatever the device locale is.
			Formatter formatter = new Formatter(stringBuilder, Locale.US);
			return formatter.format("%02d:%02d:%02d", new Object[] { hours, minutes, seconds }).toString();
		} else {
			stringBuilder = new StringBuilder();
			Formatter formatter = new Formatter(stringBuilder, Locale.US);
			return formatter.format("%02d:%02d", new Object[] { minutes, seconds }).toString();
		}
	}

	/**
	 * Callbacks are run by hide and show only when the state actually changes.
	 */
	public interface OnHiddenListener {
		void onHidden();
	}

	public interface OnShownListener {
		void onShown();
	}

	public interface OnSpeedAdjustListener {
		void onFastForwardClick();
		void onRewindClick();
		void onPauseClick();
	}

}
