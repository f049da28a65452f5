/*
 * Load-more is driven by the four-value state. Scrolling while in pull-to-load, with the last item
 * in view, switches to loading and calls the listener once. No further call is made until the
 * caller sets pull-to-load again. Each state change invalidates the view, so onDraw redraws the
 * footer. The footer appears only for loading and end, only when the list cannot scroll further
 * down, and only when there is room below the last child.
 */
package com.talratro.loadmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks for the next page when its last item comes into view. After each page
 * the caller sets the state: setPullToLoad (more pages), setEnd (no more) or setEmpty (nothing).
 * The footer text for the state is drawn under the last item.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    private static final int STATE_PULL_TO_LOAD = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_END = 2;
    private static final int STATE_EMPTY = 3;

    /**
     * Starts in pull-to-load, so the first scroll that reaches the end triggers a load.
     */
    private int state = STATE_PULL_TO_LOAD;
    private OnLoadMoreListener onLoadMoreListener;
    private final Paint footerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewWithFooter(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewWithFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewWithFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerPaint.setColor(0xFF999999);
        footerPaint.setTextAlign(Paint.Align.CENTER);
        // Uses 12 scaled pixels, so the footer follows the user's font size setting.
        footerPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setPullToLoad() {
        setState(STATE_PULL_TO_LOAD);
    }

    public void setLoading() {
        setState(STATE_LOADING);
    }

    public void setEnd() {
        setState(STATE_END);
    }

    public void setEmpty() {
        setState(STATE_EMPTY);
    }

    private void setState(int state) {
        this.state = state;
        // The footer is painted in onDraw rather than by a child view, so each state change must
        // invalidate.
        invalidate();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Returns early when a load is running or finished, when no listener is set, or when the
        // end is not yet in view.
        if (state != STATE_PULL_TO_LOAD || onLoadMoreListener == null || !isLastItemVisible()) {
            return;
        }
        // Loading until the caller sets the next state, so one page is asked for only once.
        setState(STATE_LOADING);
        onLoadMoreListener.onLoadMore();
    }

    private boolean isLastItemVisible() {
        LayoutManager layoutManager = getLayoutManager();
        // With no items there is no last item, so an empty list never asks for more.
        if (layoutManager == null || layoutManager.getItemCount() == 0) {
            return false;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            // The end counts as in view once the last visible position reaches itemCount - 1; for
            // example, with 20 items, position 19 being visible is enough.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1;
        }
        // Other layout managers fall back to whether the list can still scroll down.
        return !canScrollVertically(1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pull-to-load and empty draw no text.
        String text = state == STATE_LOADING ? "加载中..." : state == STATE_END ? "没有更多了" : null;
        if (text != null && getChildCount() > 0 && !canScrollVertically(1)) {
            float bottom = getChildAt(getChildCount() - 1).getBottom();
            // Text is drawn only if one text height fits under the last child, and its baseline
            // sits 1.5 text sizes below it. For example, with size 36, bottom 900 and height 1000,
            // 936 < 1000, so it draws at 954.
            if (bottom + footerPaint.getTextSize() < getHeight()) {
                canvas.drawText(text, getWidth() / 2f, bottom + footerPaint.getTextSize() * 1.5f, footerPaint);
            }
        }
    }
}
