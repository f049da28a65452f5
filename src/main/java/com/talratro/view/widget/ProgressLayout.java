/*
 * Container that splits its children into content and state views by tag: any child without one of
 * the three state tags is recorded as content and hidden as it is added, except in the layout
 * editor. currentState starts as LOADING and is read through getCurrentState. Construction reads
 * four resource ids from the ProgressLayout styleable and builds two message texts, each ending
 * with a colored retry line.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.talratro.R;

import java.util.ArrayList;
import java.util.List;

public class ProgressLayout extends RelativeLayout {

    /**
     * Every child added without a state tag, in the order it was added.
     */
    private List<View> contentViews = new ArrayList<>();

    /**
     * Starts as LOADING.
     */
    private LAYOUT_TYPE currentState=LAYOUT_TYPE.LOADING;

    public enum LAYOUT_TYPE {
        LOADING,
        NONE,
        CONTENT,
        NETWORK_ERROR,
        FAILED
    }

    private void initFromAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    	 LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	 
        // Falls back to DefaultSmartStyle when neither the XML nor the theme attribute sets a
        // value.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressLayout, defStyleAttr, R.style.DefaultSmartStyle);
        if (a == null) {
            return;
        }

        final int emptyResId;
        final int errorResId;
        final int loadingResId;
        final int noDataImageResId;
        try {
            // Attributes are read by their index in the styleable array, with -1 when one is not
            // set.
            emptyResId=a.getResourceId(1,-1);
            errorResId=a.getResourceId(3,-1);
            loadingResId=a.getResourceId(2,-1);
            noDataImageResId= a.getResourceId(0,-1);

        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }

        String retryString="\n"+getResources().getString(R.string.retry_message);
        int color = Color.parseColor("#FFB0A1");
        String failed=getResources().getString(R.string.failed_message);
        SpannableStringBuilder failedSsb = new SpannableStringBuilder(failed+retryString);
        // The span starts at the end of the main message and covers the newline plus the retry
        // text, so only the retry line is colored; with a 10-character message and a 5-character
        // retry text it covers 10 to 16.
        failedSsb.setSpan(new ForegroundColorSpan(color), failed.length(), failed.length()+retryString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String netError=getResources().getString(R.string.net_error_message);
        SpannableStringBuilder netErrorSsb = new SpannableStringBuilder(netError+retryString);
        netErrorSsb.setSpan(new ForegroundColorSpan(color), netError.length(), netError.length()+retryString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Applies to every recorded content view at once.
     */
    private void setContentVisibility(boolean visible) {
        for (View v : contentViews) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Tags are compared with equals, so only these exact strings mark a state view; a null tag
        // or any other tag makes the child content.
        boolean isDefaultView=(   child.getTag() != null
                && (child.getTag().equals("ProgressLayout.loading_tag")
                   || child.getTag().equals("ProgressLayout.none_tag")
                   || child.getTag().equals("ProgressLayout.error_tag")) );
        if(!isDefaultView) {
            contentViews.add(child);
            // In the layout editor content stays visible so it can be previewed.
            if (isInEditMode()) return;
            // Hides all content recorded so far, not only the child just added.
            setContentVisibility(false);
        }
    }

    public LAYOUT_TYPE getCurrentState() {
        return currentState;
    }

    /**
     * Both shorter constructors end in the three-argument one, using progressLayoutDefStyle as the
     * default style attribute.
     */
    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.progressLayoutDefStyle);
    }

    public ProgressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read only at run time, not in the layout editor.
        if (!isInEditMode()) {
            initFromAttributes(context, attrs, defStyleAttr);
        }
    }

    public void setNoDataText(CharSequence noDataText) {
    }

    public void setNoDataImage(int imageResId) {
    }
}
