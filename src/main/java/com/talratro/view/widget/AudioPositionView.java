/*
 * Draws one filled rectangle in a caller-given color, with a 1 dp white bar on its left and right
 * edges. setChange and setChangeLeft move the horizontal bounds and trigger a redraw. Top and
 * bottom stay as set in the constructor. beginTime and endTime are only stored and returned for
 * callers; drawing never reads them.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talratro.R;
import com.utils.DensityUtils;

public class AudioPositionView extends View {
    private Rect rect;
    private Paint fillPaint;
    private Paint edgePaint;
    private Context context;

    private int left;
    private int top;
    private int right;
    private int bottom;

    private int beginTime;
    private int endTime;

    public int getBeginTime() {
        return beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public AudioPositionView(Context context, int left, int top, int right, int bottom, int color) {
        super(context);
        this.context = context;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        // fillPaint paints the body; edgePaint is the white edge color.
        fillPaint = new Paint();
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);

        edgePaint = new Paint();
        edgePaint.setStyle(Paint.Style.FILL);
        edgePaint.setColor(ContextCompat.getColor(context, R.color.white));
        rect = new Rect();
        Rect mRectRight = new Rect();
    }

    /**
     * Zero bounds and a transparent fill; the other constructor creates the paints and rect that
     * onDraw needs.
     */
    public AudioPositionView(Context context) {
        this(context, 0, 0, 0, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        canvas.drawRect(rect, fillPaint);
        // Edge bars are drawn inside the bounds. E.g. left 100, right 300 at 3 px per dp gives
        // bars over 100–103 and 297–300, on top of the fill.
        Rect leftRect = new Rect(left, top, left + DensityUtils.dp2px(context, 1), bottom);
        canvas.drawRect(leftRect, edgePaint);
        Rect rightRect = new Rect(right - DensityUtils.dp2px(context, 1), top, right, bottom);
        canvas.drawRect(rightRect, edgePaint);
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Only the x range changes; invalidate schedules onDraw with the new bounds.
     */
    public void setChange(int startPosition, int endPosition) {
        left = startPosition;
        right = endPosition;
        invalidate();
    }

    public void setChangeLeft(int startPosition) {
        left = startPosition;
        invalidate();
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
