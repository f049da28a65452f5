/*
 * Adds to VideoSectionProgressBar a way to drop the last sections when they are transparent. The
 * method is synchronized on the instance, so it excludes other synchronized methods on the same
 * object.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.talratro.R;

public class EffectSectionProgressBar extends VideoSectionProgressBar {
    public EffectSectionProgressBar(Context context) {
        super(context);
    }

    public EffectSectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectSectionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Removes the last section, and keeps removing while the removed one was transparent.
     */
    public synchronized void trimTransparentSections() {
        ProgressSection lastOne = sections.removeLast();
        // Loop stops when the list empties or once a non-transparent section has been removed.
        // E.g. [A, B, T] becomes [A], since T and then B are removed. [A, B] becomes [A].
        while (!sections.isEmpty() && lastOne.getColor() == getResources().getColor(R.color.transparent)) {
            lastOne = sections.removeLast();
        }
    }
}
