package com.talratro.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.qiniu.pili.droid.shortvideo.PLTextView;

/**
 * A text overlay for the video editor, drawn with a dark outline so it stays readable on any
 * frame.
 */
public class StrokedTextView extends PLTextView {
    private final float strokeWidth;
    private boolean drawingStroke;

    public StrokedTextView(Context context) {
        this(context, null);
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void invalidate() {
        // Switching colours for the outline pass must not schedule another draw.
        if (!drawingStroke) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ColorStateList textColors = getTextColors();
        drawingStroke = true;
        setTextColor(Color.BLACK);
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
        setTextColor(textColors);
        getPaint().setStyle(Paint.Style.FILL);
        drawingStroke = false;
        super.onDraw(canvas);
    }
}
