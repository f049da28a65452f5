package com.talratro.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar shown upright: its VerticalSeekBarWrapper turns the view by the rotation angle
 * (90: top to bottom), and touches follow the turned view.
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    private final int rotationAngle = 90;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    /**
     * The bar is turned as a view (by its wrapper), not drawn sideways.
     */
    public boolean useViewRotation() {
        return true;
    }
}
