/*
 * Draws a filled rectangle in a settable color with a white 18 dp text label, the duration passed
 * to the constructor. The label is drawn at the left edge with its baseline placed so the glyphs
 * sit centered vertically. setChange and setChangeLeft move the horizontal bounds and redraw.
 * beginTime and endTime are stored for callers only and are not used in drawing.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talratro.R;
import com.utils.DensityUtils;

public class CustomView extends View {
    private Rect rect;
    private Paint paint;
    private TextPaint textPaint;
    private Context context;

    private int left;
    private int top;
    private int right;
    private int bottom;

    private int beginTime;
    private int endTime;

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getBeginTime() {
        return beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * Read once in the constructor; it stays valid because textPaint's size never changes
     * afterwards.
     */
    Paint.FontMetricsInt fontMetrics;
    private String text = "1";

    public CustomView(Context context, int left, int top, int right, int bottom, int duration) {
        super(context);
        this.context = context;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;


        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.trim_blue));

        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils.dp2px(context, 18));
        textPaint.setColor(Color.WHITE);
        // Font metrics are cached here for onDraw's baseline offset.
        fontMetrics = textPaint.getFontMetricsInt();
        setText("" + duration);
        rect = new Rect();
    }

    /**
     * Zero bounds and the default label "1"; the other constructor sets up the paint, textPaint,
     * fontMetrics and rect that onDraw and setPaintColor need.
     */
    public CustomView(Context context) {
        this(context, 0, 0, 0, 0, 1);
    }

    /**
     * Does not invalidate, so new text appears only on the next redraw, e.g. after setChange or
     * setPaintColor.
     */
    public void setText(String text) {
        this.text = text;
    }

    private static final String TAG = "CustomView";

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        canvas.drawRect(rect, paint);

        String text = this.text;
        float startX = left;
        // Vertically center the text baseline within the rect
        int startY = top + (bottom - top) / 2;
        int fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // Baseline offset from the rect's middle. With metrics top −50 and bottom 13, the total is
        // 63 and offY = 31 − 13 = 18, so the baseline sits 18 px below center.
        int offY = fontTotalHeight / 2 - fontMetrics.bottom;
        int newY = startY + offY;
        canvas.drawText(text, startX, newY, textPaint);
        // Logs the bounds on every draw.
        Log.d(TAG, "mLeft=" + rect.left + " mTop=" + rect.top + " mRight=" + rect.right + " mBottom=" + rect.bottom);
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Only the x range changes; top and bottom stay as set in the constructor.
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
