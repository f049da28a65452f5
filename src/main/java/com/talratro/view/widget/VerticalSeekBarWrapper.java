/*
 * Hosts a VerticalSeekBar as its first child and sizes and places it so the bar runs along the
 * wrapper's height. With any other first child, or none, measuring and size changes keep plain
 * FrameLayout behavior. When the child uses view rotation, it is measured lying down with its
 * length set to the wrapper's inner height, then rotated by 90 or 270 degrees and translated back
 * into bounds. Otherwise it gets the full inner height and is centered horizontally by a left
 * margin. onSizeChanged picks between these paths from the child's useViewRotation.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class VerticalSeekBarWrapper extends FrameLayout {
    public VerticalSeekBarWrapper(Context context) {
        this(context, null, 0);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Only the first child counts, and only when it is a VerticalSeekBar; otherwise this returns
     * null and each helper skips the child work.
     */
    private VerticalSeekBar getChildSeekBar() {
        View view = getChildCount() > 0 ? getChildAt(0) : null;
        if (view instanceof VerticalSeekBar) {
            return (VerticalSeekBar) view;
        }
        return null;
    }

    /**
     * With no matching child this reports false, so onSizeChanged takes the layoutChild path,
     * which then only calls super.
     */
    private boolean isRotated() {
        VerticalSeekBar childSeekBar = getChildSeekBar();
        if (childSeekBar != null) {
            return childSeekBar.useViewRotation();
        }
        return false;
    }

    private void layoutChild(int w, int h, int oldw, int oldh) {
        VerticalSeekBar vseekbar = getChildSeekBar();
        if (vseekbar != null) {
            // These two hold the horizontal and the vertical padding sums.
            int childWidth = getPaddingLeft() + getPaddingRight();
            int childHeight = getPaddingTop() + getPaddingBottom();
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) vseekbar.getLayoutParams();
            // -2 is WRAP_CONTENT.
            lp2.width = -2;
            lp2.height = Math.max(0, h - childHeight);
            vseekbar.setLayoutParams(lp2);
            // A spec of 0 is UNSPECIFIED on both axes, which gives the child's natural width
            // before it is constrained.
            vseekbar.measure(0, 0);
            int childBaseWidth = vseekbar.getMeasuredWidth();
            // Integer.MIN_VALUE is the AT_MOST mode bit, so the width is capped by the inner width
            // while the height is exact.
            vseekbar.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, w - childWidth), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(Math.max(0, lp2.height), View.MeasureSpec.EXACTLY));
            // top|left, then centered horizontally via the left margin
            lp2.gravity = 51;
            // Example: a width of 100, no padding and a natural width of 40 give a left margin of
            // (100 - 40) / 2 = 30. If the natural width exceeds the inner width, the margin goes
            // negative.
            lp2.leftMargin = (Math.max(0, w - childWidth) - childBaseWidth) / 2;
            vseekbar.setLayoutParams(lp2);
        }
        // Both size paths end by calling the superclass hook.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Reapplies rotation and translation for the current size without waiting for a size change.
     * The offsets come from the child's last measured size, so it should already have been
     * measured.
     */
    void refresh() {
        rotateChild(getWidth(), getHeight());
    }

    // Rotates the horizontally laid out child by its angle and shifts it back into the wrapper's bounds.
    private void rotateChild(int w, int h) {
        float centeringOffset;
        boolean isLayoutLtr;
        VerticalSeekBar vseekbar = getChildSeekBar();
        if (vseekbar != null) {
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                isLayoutLtr = true;
            } else {
                isLayoutLtr = false;
            }
            int rotation = vseekbar.getRotationAngle();
            // The child is laid out lying down, so its measured width is the bar's length and its
            // measured height is its thickness.
            int baseHeight = vseekbar.getMeasuredWidth();
            int baseWidth = vseekbar.getMeasuredHeight();
            int childWidth = getPaddingLeft() + getPaddingRight();
            int childHeight = getPaddingTop() + getPaddingBottom();
            // Half the spare inner width. Example: an inner width of 100 and a thickness of 40
            // give 30.
            centeringOffset = (Math.max(0, w - childWidth) - baseWidth) * 0.5f;
            ViewGroup.LayoutParams lp = vseekbar.getLayoutParams();
            lp.width = Math.max(0, h - childHeight);
            lp.height = -2;
            vseekbar.setLayoutParams(lp);
            // The pivot is the child's top-left corner in LTR and its top-right corner (x equals
            // the inner height, the bar length) in RTL, always at y = 0.
            vseekbar.setPivotX(isLayoutLtr ? 0.0f : Math.max(0, h - childHeight));
            vseekbar.setPivotY(0.0f);
            // Only 90 and 270 are handled; any other angle returns after resizing and re-pivoting,
            // leaving rotation and translation as they were.
            if (rotation != 90) {
                if (rotation == 270) {
                    // Turning about the top-left makes the bar extend upward from the top, so in
                    // LTR it is pushed down by its length. Example: height 300, width 100,
                    // thickness 40 and no padding give a translation of (30, 300).
                    vseekbar.setRotation(270.0f);
                    if (isLayoutLtr) {
                        vseekbar.setTranslationX(centeringOffset);
                        vseekbar.setTranslationY(baseHeight);
                        return;
                    } else {
                        vseekbar.setTranslationX(-(baseWidth + centeringOffset));
                        vseekbar.setTranslationY(0.0f);
                        return;
                    }
                }
                return;
            }
            // Turning clockwise about the top-left puts the bar to the left of the pivot, so in
            // LTR it shifts right by its thickness plus the offset: 40 + 30 = 70 in the example
            // above.
            vseekbar.setRotation(90.0f);
            if (isLayoutLtr) {
                vseekbar.setTranslationX(baseWidth + centeringOffset);
                vseekbar.setTranslationY(0.0f);
            } else {
                vseekbar.setTranslationX(-centeringOffset);
                vseekbar.setTranslationY(baseHeight);
            }
        }
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        VerticalSeekBar vseekbar = getChildSeekBar();
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY. A fixed width, or no matching child, falls back to
        // FrameLayout measuring.
        if (vseekbar == null || widthMode == 1073741824) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int childWidth = getPaddingLeft() + getPaddingRight();
        int childHeight = getPaddingTop() + getPaddingBottom();
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - childWidth), widthMode);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - childHeight), heightMode);
        int w = 0;
        int h = 0;
        // The rotated child gets the height spec as its width, so its measured width is its length
        // along the wrapper's height. Here h ends up holding the thickness and w the length.
        if (isRotated()) {
            vseekbar.measure(childHeightSpec, childWidthSpec);
            h = vseekbar.getMeasuredHeight();
            w = vseekbar.getMeasuredWidth();
        } else {
            // Without rotation the child is measured as it stands, and its width and height map
            // straight onto the wrapper's width and height.
            vseekbar.measure(childWidthSpec, childHeightSpec);
            h = vseekbar.getMeasuredWidth();
            w = vseekbar.getMeasuredHeight();
        }
        // Example with rotation, padding 8 on every side and a child measured 300 by 40: the
        // wrapper asks for 16 + 40 = 56 wide and 16 + 300 = 316 high, clamped by
        // resolveSizeAndState to the parent's specs.
        setMeasuredDimension(View.resolveSizeAndState(childWidth + h, widthMeasureSpec, 0), View.resolveSizeAndState(childHeight + w, heightMeasureSpec, 0));
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        boolean rotated = isRotated();
        if (rotated) {
            measureChild(w, h, oldw, oldh);
        } else {
            layoutChild(w, h, oldw, oldh);
        }
    }

    private void measureChild(int w, int h, int oldw, int oldh) {
        VerticalSeekBar vseekbar = getChildSeekBar();
        if (vseekbar != null) {
            int childWidth = getPaddingLeft() + getPaddingRight();
            int childHeight = getPaddingTop() + getPaddingBottom();
            // Rotated path: the bar is measured lying down, exactly the inner height long and at
            // most the inner width thick, before rotateChild turns it.
            vseekbar.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, h - childHeight), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(0, w - childWidth), Integer.MIN_VALUE));
        }
        rotateChild(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
