/*
 * Each switch to START opens a section at the current progress, in the colour set last. While
 * started, each updateProgress moves that section's end along with the mark, and a PAUSE leaves
 * the section where it ended. The methods that touch sections or state are synchronized on the
 * view, as is onDraw. Drawing scales times by the width over the total time.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * A bar over the clip's length: each effect laid on the clip is a section in its colour, from
 * START to PAUSE; the progress mark follows playback.
 */
public class VideoSectionProgressBar extends View {

    public enum State {START, PAUSE}

    /**
     * Oldest first; only the last section grows or is removed.
     */
    protected final LinkedList<ProgressSection> sections = new LinkedList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private State state = State.PAUSE;
    private int barColor = Color.TRANSPARENT;
    private long totalTime;
    private long firstPointTime;
    private long progress;

    public VideoSectionProgressBar(Context context) {
        super(context);
    }

    public VideoSectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSectionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTotalTime(Context context, long totalTime) {
        this.totalTime = totalTime;
        invalidate();
    }

    /**
     * Where the progress starts, and returns to when the sections are cleared.
     */
    public void setFirstPointTime(long time) {
        this.firstPointTime = time;
        this.progress = time;
        invalidate();
    }

    /**
     * The colour of the next section.
     */
    public void setBarColor(int color) {
        this.barColor = color;
    }

    public synchronized void setCurrentState(State state) {
        // A START while already started opens no new section, so repeated calls don't stack up
        // empty sections.
        if (state == State.START && this.state != State.START) {
            sections.add(new ProgressSection(progress, barColor));
        }
        this.state = state;
        invalidate();
    }

    public synchronized void updateProgress(long time) {
        progress = time;
        // Before any START the list is empty, and only the mark moves.
        if (state == State.START && !sections.isEmpty()) {
            sections.getLast().endTime = time;
        }
        invalidate();
    }

    public synchronized void removeLastSection() {
        if (!sections.isEmpty()) {
            sections.removeLast();
        }
        invalidate();
    }

    public synchronized void clearSections() {
        sections.clear();
        state = State.PAUSE;
        // The mark returns to the first point rather than to zero.
        progress = firstPointTime;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // With no length there is no scale, and drawing nothing avoids a division by zero.
        if (totalTime <= 0) {
            return;
        }
        // A width of 600 px and a total of 15000 ms give 0.04 px per ms, so a section from 5000 to
        // 7500 ms spans x 200 to 300.
        float scale = (float) getWidth() / totalTime;
        for (ProgressSection section : sections) {
            paint.setColor(section.getColor());
            canvas.drawRect(section.startTime * scale, 0, section.endTime * scale, getHeight(), paint);
        }
        paint.setColor(Color.WHITE);
        float x = progress * scale;
        // A 2 px mark centred on the progress.
        canvas.drawRect(x - 1, 0, x + 1, getHeight(), paint);
    }
}
