package com.talratro.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The crop frame laid over the picture: everything outside the clip rectangle is dimmed. The
 * rectangle is centred across the view and between the top and bottom bounds it is given.
 */
public class ClipView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int clipWidth;
    private int clipHeight;
    private int clipLeftMargin;
    private int clipTopMargin;
    private int customTopBarHeight;
    private int customBottomHeight;
    private Runnable onLayoutReady;

    public ClipView(Context context) {
        super(context);
    }

    public void setClipWidth(int clipWidth) {
        this.clipWidth = clipWidth;
    }

    public void setClipHeight(int clipHeight) {
        this.clipHeight = clipHeight;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public int getClipLeftMargin() {
        return clipLeftMargin;
    }

    public int getClipTopMargin() {
        return clipTopMargin;
    }

    /** Where the picture area starts. */
    public void setCustomTopBarHeight(int customTopBarHeight) {
        this.customTopBarHeight = customTopBarHeight;
    }

    public int getCustomTopBarHeight() {
        return customTopBarHeight;
    }

    /** Where the picture area ends. */
    public void setCustomBottomHeight(int customBottomHeight) {
        this.customBottomHeight = customBottomHeight;
    }

    /**
     * Called once, after the first layout, when the view's size is known.
     */
    public void setOnLayoutReady(Runnable onLayoutReady) {
        this.onLayoutReady = onLayoutReady;
    }

    /**
     * Places the clip rectangle for the current size.
     */
    public void layoutClip() {
        clipLeftMargin = (getWidth() - clipWidth) / 2;
        int bottom = customBottomHeight > customTopBarHeight ? customBottomHeight : getHeight();
        clipTopMargin = customTopBarHeight + (bottom - customTopBarHeight - clipHeight) / 2;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (onLayoutReady != null) {
            Runnable ready = onLayoutReady;
            onLayoutReady = null;
            ready.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int right = clipLeftMargin + clipWidth;
        int bottom = clipTopMargin + clipHeight;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xAA000000);
        canvas.drawRect(0, 0, getWidth(), clipTopMargin, paint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, clipTopMargin, clipLeftMargin, bottom, paint);
        canvas.drawRect(right, clipTopMargin, getWidth(), bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(clipLeftMargin, clipTopMargin, right, bottom, paint);
    }
}
