/*
 * Reports horizontal scroll changes and posts EventBus ValueHolder events when a touch ends.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.talratro.ValueHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports scroll changes with a flag that tells the user's scrolls (a drag and the fling it leaves)
 * apart from programmatic ones; the flag clears once the finger is up and scrolling has been quiet for
 * 200 ms.
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

	public interface OnScrollListener {
		void onScrolled(ObservableHorizontalScrollView view, int l, int t, int oldl, int oldt, boolean fromUser);
	}

	private OnScrollListener scrollListener;
	private boolean touching;
	private boolean scrolling;
	private boolean fromUserScroll;
	/**
	 * Pending 200 ms check that ends a scroll; each horizontal move replaces it, so it fires only
	 * after the position has been still for that long.
	 */
	private Runnable scrollEndTask;

	private Runnable delayedEventTask;

	public ObservableHorizontalScrollView(Context context) {
		this(context, null, 0);
	}

	public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (Math.abs(oldl - l) > 0) {
			if (scrollEndTask != null) {
				removeCallbacks(scrollEndTask);
			}
			scrollEndTask = new Runnable() {
				@Override
				public void run() {
					// The user flag is cleared only if a drag set scrolling, the finger is up and
					// a listener is set.
					if (scrolling && !touching) {
						if (scrollListener != null) {
							fromUserScroll = false;
						}
					}

					scrolling = false;
					scrollEndTask = null;
				}
			};

			postDelayed(scrollEndTask, 200);
		} else {
			// A change with no horizontal movement clears the user flag at once.
			fromUserScroll = false;
		}

		if (scrollListener != null) {
			scrollListener.onScrolled(ObservableHorizontalScrollView.this, l, t, oldl, oldt, fromUserScroll);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_MOVE) {
			touching = true;
			scrolling = true;
			fromUserScroll = true;
		} else if (action == MotionEvent.ACTION_UP) {
			touching = false;

			// Posts one event when the finger lifts and another 3000 ms later.
			EventBus.getDefault().post(new ValueHolder(98));

			postDelayed(delayedEventTask = () -> {

				EventBus.getDefault().post(new ValueHolder(99));
			}, 3000);
		} else if (action == MotionEvent.ACTION_CANCEL) {
			touching = false;
		}
		return super.onTouchEvent(ev);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

}
