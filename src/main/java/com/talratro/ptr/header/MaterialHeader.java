/*
 * Draws a ring arc centred in a strip of fixed height. Position callbacks set percent, which sets
 * the arc's sweep. Refresh begin starts an endlessly repeating 0 to 360 animator that sets
 * rotation, the arc's start angle. Refresh complete cancels it and resets rotation. The spinner is
 * paused while the view is off the window and resumed when it returns.
 */
package com.talratro.ptr.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.talratro.ptr.PtrFrameLayout;
import com.talratro.ptr.PtrUIHandler;

/**
 * Pull header with a ring: the arc grows with the pull and spins while refreshing.
 */
public class MaterialHeader extends View implements PtrUIHandler {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float percent;
    private float rotation;
    private ValueAnimator spinner;

    public MaterialHeader(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFF999999);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 60 dp whatever the spec; when this view is a frame's header, that height
        // is the pull needed to refresh.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (60 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 12 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The sweep is 300 degrees times percent, capped at 1 so over-pulling never closes the
        // ring; for example, 0.5 sweeps 150 degrees. rotation - 90 starts the arc at the top while
        // not spinning.
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius,
                rotation - 90, 300 * Math.min(1f, percent), false, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a spinner that was paused is resumed; a cancelled one stays stopped.
        if (spinner != null && spinner.isPaused()) {
            spinner.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spinner != null && spinner.isRunning()) {
            spinner.pause();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Each refresh builds a fresh animator, which replaces the previous reference.
        spinner = ValueAnimator.ofFloat(0, 360);
        spinner.setDuration(800);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.addUpdateListener(animation -> {
            rotation = (Float) animation.getAnimatedValue();
            invalidate();
        });
        spinner.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (spinner != null) {
            spinner.cancel();
        }
        // Resets rotation so the next pull draws from the top. Nothing invalidates here, so the
        // change shows at the next position update.
        rotation = 0;
    }
}
