/*
 * onInterceptTouchEvent takes over a downward drag past the touch slop once the PtrHandler allows
 * it, and onTouchEvent then turns finger movement into offset. offset is the one shared position:
 * setOffset stores it, reports offset over header height to every PtrUIHandler and requests
 * layout. onLayout then places the header's bottom edge offset pixels below the top padding. On
 * release, the header either animates to its full height and a refresh begins, or it animates back
 * to zero. refreshComplete notifies the UI handlers and animates back to zero.
 */
package com.talratro.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container around one content view. Pulling down past the header height and
 * letting go starts a refresh through the PtrHandler; refreshComplete() ends it. The content stays
 * in place and only the header comes down over it, and stays down while refreshing.
 */
public class PtrFrameLayout extends ViewGroup {

    private View headerView;
    private View contentView;
    private PtrHandler ptrHandler;
    /**
     * Notified in the order added; nothing in this class removes a handler.
     */
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private boolean disableWhenHorizontalMove;

    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Finger y at the previous move, so each move adds only the distance travelled since the last
     * event.
     */
    private float lastY;
    /**
     * Set when a pull is accepted in onInterceptTouchEvent; cleared on down, up or cancel.
     */
    private boolean dragging;
    /**
     * True from a release past the header height until refreshComplete; while true, no new pull is
     * accepted.
     */
    private boolean refreshing;
    /** How far the header is pulled down. */
    private int offset;
    /**
     * scrollTo cancels this before starting a new one, so only one offset animation runs at a
     * time.
     */
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's minimum drag distance, used for both the downward and the sideways
        // checks.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            // The old header is removed first, so at most one header is a child.
            removeView(headerView);
        }
        headerView = header;
        // Added last, so it is drawn over the content.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        uiHandlers.add(handler);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.ptrHandler = handler;
    }

    /** The header always stays down while refreshing; callers pass true. */
    public void setKeepHeaderWhenRefresh(boolean keep) {
    }

    /** The content is always pinned; callers pass true. */
    public void setPinContent(boolean pinContent) {
    }

    /**
     * When set, a drag that starts sideways is left to the children (e.g. a banner).
     */
    public void disableWhenHorizontalMove(boolean disable) {
        this.disableWhenHorizontalMove = disable;
    }

    public void refreshComplete() {
        // Does nothing without a running refresh, so a second call does not notify the handlers
        // again.
        if (!refreshing) {
            return;
        }
        refreshing = false;
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshComplete(this);
        }
        scrollTo(0);
    }

    private View getContent() {
        // Found on first use and cached; with several non-header children, the loop keeps the last
        // one.
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headerView) {
                    contentView = getChildAt(i);
                }
            }
        }
        return contentView;
    }

    private int headerHeight() {
        // Zero with no header or before measuring; onRelease then never refreshes and setOffset
        // reports 0 percent.
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            // The header gets an unspecified height so it keeps its own size, while the content
            // fills the padded area.
            int childHeight = child == headerView
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
            child.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (headerView != null) {
            // The header starts its full height above the top and comes down by offset; for
            // example, height 150 and offset 60 put its top at -90 plus the padding.
            int headerTop = top + offset - headerView.getMeasuredHeight();
            headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(), headerTop + headerView.getMeasuredHeight());
        }
        View content = getContent();
        if (content != null) {
            // The content is never moved by offset; the header is drawn over it.
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // downX and downY stay fixed for the gesture, so dx and dy below measure total
                // travel, not per-move steps.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (disableWhenHorizontalMove && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                // A pull needs all of these: no refresh running, a drag downward past the slop,
                // more vertical than horizontal, and the handler's approval for the current
                // content.
                if (!refreshing && dy > touchSlop && dy > Math.abs(dx) && ptrHandler != null
                        && ptrHandler.checkCanDoRefresh(this, getContent(), headerView)) {
                    dragging = true;
                    // Resetting lastY here makes the pull start from the current finger position,
                    // so offset does not jump by the slop distance.
                    lastY = ev.getY();
                }
                break;
        }
        // Returning true takes the gesture from the children, so the following events go to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the down so the rest of the gesture reaches this view when no child took
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Half the finger distance, so the pull feels heavy.
                    setOffset(Math.max(0, offset + (int) ((ev.getY() - lastY) / 2)));
                    // For example, from offset 40, a 30 px move gives 55; max(0, …) stops it going
                    // negative when the finger moves back up.
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // dragging is cleared first, so each drag is released only once.
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onRelease() {
        int headerHeight = headerHeight();
        // Requires at least the full header height: with a 150 px header, 149 springs back and 150
        // refreshes.
        if (headerHeight > 0 && offset >= headerHeight) {
            refreshing = true;
            scrollTo(headerHeight);
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIRefreshBegin(this);
            }
            // UI handlers hear of the refresh before the PtrHandler starts it.
            ptrHandler.onRefreshBegin(this);
        } else {
            scrollTo(0);
        }
    }

    private void scrollTo(int to) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so an interrupted animation continues from where it
        // stopped.
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(int offset) {
        this.offset = offset;
        int headerHeight = headerHeight();
        for (PtrUIHandler handler : uiHandlers) {
            // Reports offset over header height, or 0 with no header. For example, 75 of 150 gives
            // 0.5; values above 1 occur when pulled past the header.
            handler.onUIPositionChange(this, headerHeight == 0 ? 0 : offset / (float) headerHeight);
        }
        // The header is moved by layout, not by a translation, so every offset change must run
        // onLayout.
        requestLayout();
    }
}
