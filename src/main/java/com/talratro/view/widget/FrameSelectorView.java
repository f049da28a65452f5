/*
 * The view is sized in onMeasure as the body plus two handles, and it is placed by its left
 * margin, so every move goes through the layout params and a new layout. A touch down picks from
 * its x which part is being dragged. Each later move then shifts the margin, the body width, or
 * both, by the change in raw x. The getters report the body's edges in the parent's coordinates,
 * starting from getLeft.
 */
package com.talratro.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A range picker over the frame list: a body between two handles. Dragging a handle moves that
 * edge, dragging the body moves the whole range. Positions are in the parent's coordinates.
 */
public class FrameSelectorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int handlerWidth;
    private int bodyWidth;
    private float lastX;
    /** -1 left handle, 1 right handle, 0 body */
    private int dragging;

    public FrameSelectorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Each handle is 12 dp wide, converted to pixels once. The body starts at 80 dp and may
        // shrink to zero.
        handlerWidth = (int) (12 * density);
        bodyWidth = (int) (80 * density);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * density);
    }

    public int getLeftHandlerWidth() {
        return handlerWidth;
    }

    public int getBodyLeft() {
        // getLeft is the outer edge of the left handle, so the body begins one handle width to its
        // right.
        return getLeft() + handlerWidth;
    }

    public int getBodyRight() {
        return getBodyLeft() + bodyWidth;
    }

    public int getBodyWidth() {
        return bodyWidth;
    }

    /**
     * Puts the selector's left edge (its left handle) at this x.
     */
    public void setBodyLeft(int left) {
        // The parent must supply MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.leftMargin = left;
        setLayoutParams(params);
    }

    public void setBodyWidth(int width) {
        // A negative width is clamped to 0, so the handles can meet but never cross.
        bodyWidth = Math.max(0, width);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the body plus both handles, e.g. 80 + 2 × 12 = 104 dp. Height follows the
        // parent's spec.
        setMeasuredDimension(bodyWidth + 2 * handlerWidth, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, handlerWidth, height, paint);
        canvas.drawRect(handlerWidth + bodyWidth, 0, getWidth(), height, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(handlerWidth, 0, handlerWidth + bodyWidth, height, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                // Touches before the left handle's inner edge pick it, touches past the body's end
                // pick the right handle, and the rest pick the body.
                dragging = event.getX() < handlerWidth ? -1 : event.getX() > handlerWidth + bodyWidth ? 1 : 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen x is used because the view itself moves while it is dragged, which
                // would shift getX.
                int dx = (int) (event.getRawX() - lastX);
                // Only the whole pixels just applied are added, so any fraction carries over to
                // the next move.
                lastX += dx;
                if (dragging == -1) {
                    // The left edge may advance at most the body's width. With body 80 and dx 100,
                    // dx becomes 80 and the width 0.
                    dx = Math.min(dx, bodyWidth);
                    setBodyLeft(getLeft() + dx);
                    setBodyWidth(bodyWidth - dx);
                } else if (dragging == 1) {
                    setBodyWidth(bodyWidth + dx);
                } else {
                    setBodyLeft(getLeft() + dx);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
