package com.talratro.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows how much of the allowed length has been picked, in sections: while STARTed the bar grows
 * with the clock, a PAUSE closes the section, reset drops the last one.
 */
public class SectionProgressBar extends View {

    public enum State {START, PAUSE}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> breakpoints = new ArrayList<>();
    private State state = State.PAUSE;
    private int progressColor = Color.WHITE;
    private int barWidth;
    private long totalTime;
    private long currentTime;
    private long lastFrameTime;

    public SectionProgressBar(Context context) {
        super(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param width the bar's width in pixels
     * @param totalTime the length a full bar stands for, in ms
     */
    public void setTotalTime(int width, long totalTime) {
        this.barWidth = width;
        this.totalTime = totalTime;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setCurrentTime(long time) {
        this.currentTime = time;
        invalidate();
    }

    public void setCurrentState(State state) {
        this.state = state;
        if (state == State.START) {
            lastFrameTime = SystemClock.uptimeMillis();
        } else {
            breakpoints.add(currentTime);
        }
        invalidate();
    }

    /**
     * Drops the last section: the bar goes back to the end of the one before.
     */
    public void reset() {
        state = State.PAUSE;
        if (!breakpoints.isEmpty()) {
            breakpoints.remove(breakpoints.size() - 1);
        }
        currentTime = breakpoints.isEmpty() ? 0 : breakpoints.get(breakpoints.size() - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == State.START) {
            long now = SystemClock.uptimeMillis();
            currentTime = Math.min(totalTime, currentTime + now - lastFrameTime);
            lastFrameTime = now;
            postInvalidateOnAnimation();
        }
        if (totalTime <= 0) {
            return;
        }
        float width = barWidth > 0 ? barWidth : getWidth();
        paint.setColor(progressColor);
        canvas.drawRect(0, 0, width * currentTime / totalTime, getHeight(), paint);
        paint.setColor(Color.BLACK);
        for (long point : breakpoints) {
            float x = width * point / totalTime;
            canvas.drawRect(x - 1, 0, x + 1, getHeight(), paint);
        }
    }
}
