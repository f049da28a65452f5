/*
 * Lets the user pan and pinch-zoom an image, loaded from the "path" intent extra, under a square
 * ClipView frame, then returns the framed screen pixels as a string extra. onCreate wires the
 * listeners and waits for the image view's first layout pass, because only then are its top and
 * bottom known. initClipView decodes the file, overlays the ClipView, and once that is laid out
 * fits and centers the bitmap through imageMatrix. onTouch edits that same matrix during gestures,
 * and onClick copies the clip rectangle from the decor view, sets result 1002 and finishes.
 */
package com.talratro.view.user;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.talratro.R;
import com.talratro.base.BaseActivity;
import com.talratro.databinding.AbstractPictureEditBinding;
import com.talratro.view.widget.ClipView;
import com.orhanobut.logger.Logger;
import com.utils.BitmapUtils;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;

public class ClipPictureActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {


    private AbstractPictureEditBinding binding;

    /**
     * 拖动，缩放控制
     */
    private Matrix imageMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    /**
     * Gesture state: 0 is idle, 1 is a one-finger drag, 2 is a two-finger pinch.
     */
    private int touchMode = 0;

    /**
     * Gesture anchors set on ACTION_DOWN and ACTION_POINTER_DOWN; each MOVE is measured against
     * these and savedMatrix rather than the previous event.
     */
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    private float oldDist = 1f;

    private ClipView clipView;

    private Bitmap sourceBitmap;

    @Override
    public void onClick(View v) {
        // The captured bitmap is recycled as soon as it is encoded, so only the string leaves this
        // activity.
        Bitmap bmpOK = captureClipArea();
        String bm = BitmapUtils.bitmapToString(bmpOK);
        Intent data = new Intent();
        data.putExtra("bitmap", bm);
        BitmapUtils.recycle(bmpOK);
        setResult(1002, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clip_picture);

        //触摸监听
        binding.ivSrcPic.setOnTouchListener(this);

        ViewTreeObserver vto = binding.ivSrcPic.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so initClipView runs once; a second layout pass
                // would add another ClipView and post-concatenate another fit onto imageMatrix.
                binding.ivSrcPic.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                initClipView(binding.ivSrcPic.getTop(), binding.ivSrcPic.getBottom());
            }
        });

        binding.tvComplete.setOnClickListener(this);
        binding.tvComplete.setVisibility(View.VISIBLE);

        binding.tvCancel.setOnClickListener(v -> {
            finish();
            binding.ivSrcPic.setImageDrawable(null);
            BitmapUtils.recycle(sourceBitmap);
        });

        binding.ivBack.setOnClickListener(v -> {
            finish();
            binding.ivSrcPic.setImageDrawable(null);
            BitmapUtils.recycle(sourceBitmap);
        });


        // Square is treated as portrait and any unknown value as landscape.
        int ori = ScreenUtils.getOrientation();
        switch (ori) {
            case Configuration.ORIENTATION_LANDSCAPE:
                ScreenUtils.setLandscape(mContext);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                ScreenUtils.setPortrait(mContext);
                break;
            case Configuration.ORIENTATION_SQUARE:
                ScreenUtils.setPortrait(mContext);
                break;
            default:
                ScreenUtils.setLandscape(mContext);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Snapshot the matrix and finger position; each drag MOVE restarts from this
                // snapshot, so translations never pile up.
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, so after a pinch the remaining finger does
            // nothing until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // A pinch starts only when the fingers are more than 10 px apart, which keeps
                // later newDist / oldDist away from a tiny or zero divisor.
                if (oldDist > 10f) {
                    savedMatrix.set(imageMatrix);
                    calcMidPoint(midPoint, event);
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == 2) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        imageMatrix.set(savedMatrix);
                        // Ratio of current to starting finger distance, e.g. 200 px growing to 300
                        // px gives 1.5, applied about the starting midpoint.
                        float tScale = (newDist / oldDist);
                        imageMatrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
                    }
                }
                break;

        }
        view.setImageMatrix(imageMatrix);
        // Returning true consumes the event so the view keeps receiving the MOVE and UP events of
        // the gesture.
        return true;
    }

    private void initClipView(int top, int bottom) {
        Intent intent = getIntent();
        try {
            if (intent != null) {
                sourceBitmap = BitmapFactory.decodeFile(intent.getStringExtra("path"), null);
            }
            clipView = new ClipView(ClipPictureActivity.this);

            int screenWidth = ScreenUtils.getScreenWidth(ClipPictureActivity.this);
            // Square frame as wide as the screen minus a 26 dp margin per side, e.g. 1080 − 2 × 26
            // = 1028 px at density 1.
            int clipSize = screenWidth - DensityUtils.dp2px(mContext, 26) * 2;

            clipView.setClipWidth(clipSize);
            clipView.setClipHeight(clipSize);
            clipView.setCustomTopBarHeight(top);
            clipView.setCustomBottomHeight(bottom);


            clipView.setOnLayoutReady(() -> {
                clipView.layoutClip();

                float scaleRate;
                int clipHeight = clipView.getClipHeight();
                int clipWidth = clipView.getClipWidth();
                int clipLeftMargin = clipView.getClipLeftMargin();
                int clipTopMargin = clipView.getClipTopMargin();

                // Center of the clip frame, which the bitmap's center is moved onto.
                int startX = clipLeftMargin + clipWidth / 2;
                int startY = clipTopMargin + clipHeight / 2;

                int bitmapWidth = sourceBitmap.getWidth();
                int bitmapHeight = sourceBitmap.getHeight();
                // The shorter bitmap side is scaled to the clip size so the image covers the
                // square. E.g. a 2000×1000 bitmap with a 1028 px clip takes the height branch,
                // giving 1.028, a 2056×1028 image. A 1000×2000 bitmap keeps the width ratio.
                scaleRate = (clipWidth * 1.0f) / bitmapWidth;
                if (bitmapWidth > bitmapHeight) {
                    scaleRate = (clipHeight * 1.0f) / bitmapHeight;
                }
                // The vertical shift is startY − top bar height − half the scaled height; the
                // horizontal shift below centers the scaled width on startX.
                float viewHeight = (float) clipView.getCustomTopBarHeight() + (bitmapHeight * scaleRate) / 2;
                binding.ivSrcPic.setScaleType(ImageView.ScaleType.MATRIX);
                imageMatrix.postScale(scaleRate, scaleRate);
                imageMatrix.postTranslate(startX - (bitmapWidth * scaleRate) / 2, startY - viewHeight);
                binding.ivSrcPic.setImageMatrix(imageMatrix);
                binding.ivSrcPic.setImageBitmap(sourceBitmap);
            });

            addContentView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * Distance between the first two pointers; callers only use it while at least two are down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void calcMidPoint(PointF pointF, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        pointF.set(x / 2, y / 2);
    }

    private Bitmap captureClipArea() {
        View view = getWindow().getDecorView();
        // The decor view's drawing cache holds the whole window as drawn, image and ClipView
        // overlay included, so the crop is of what is on screen.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The clip margins from ClipView are shifted down by the status bar height, taken from the
        // visible frame's top, to land in decor-view coordinates.
        int statusHeight = rect.top;

        int w = clipView.getClipWidth();
        int h = clipView.getClipHeight();
        int x = clipView.getClipLeftMargin();
        int y = clipView.getClipTopMargin() + statusHeight;

        // Bitmap.createBitmap throws IllegalArgumentException if this rectangle runs past the
        // cache bitmap's bounds.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), x, y, w, h);
        view.destroyDrawingCache();
        return bmp;
    }
}
