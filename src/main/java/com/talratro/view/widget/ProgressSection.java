package com.talratro.view.widget;

/**
 * One coloured stretch of a VideoSectionProgressBar, in ms.
 */
public class ProgressSection {
    long startTime;
    long endTime;
    private final int color;

    ProgressSection(long startTime, int color) {
        this.startTime = startTime;
        this.endTime = startTime;
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
