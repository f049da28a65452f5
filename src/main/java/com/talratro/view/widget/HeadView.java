/*
 * Builds a title bar from a layout with a title and, on each side, an image button and a text
 * button. Each side setter shows one of the pair and hides the other, so only one shows per side.
 * In every setter a size or colour of 0 keeps the layout's own value, and a null listener leaves
 * the current click handler in place. Text and button colours are resource ids, while setTitleSpan
 * takes a colour value directly.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talratro.R;

public class HeadView extends RelativeLayout {
    private ImageButton leftImageBtn;
    private TextView leftText;
    private TextView rightText;
    private TextView titleText;
    private ImageButton rightImageBtn;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The views are looked up once here; every setter assumes the layout defines all five ids.
     */
    private void initView(Context context, AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.head_view, this);
        leftText = (TextView) findViewById(R.id.tv_left);
        rightText = (TextView) findViewById(R.id.tv_right);
        titleText = (TextView) findViewById(R.id.tv_title);
        leftImageBtn = (ImageButton) findViewById(R.id.iv_left);
        rightImageBtn = (ImageButton) findViewById(R.id.iv_right);
    }

    /**
     * Shows the image button, hides the left text, then sets the icon and listener.
     */
    public void setLeftImageBtn(int resId, OnClickListener listener) {
        leftImageBtn.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
        leftImageBtn.setImageResource(resId);
        setLeftImageBtnListener(listener);
    }

    public void setLeftImageBtnListener(OnClickListener listener) {
        // The button is made visible only along with a listener, so a null listener leaves its
        // visibility and handler as they were.
        if (listener != null) {
            leftImageBtn.setVisibility(View.VISIBLE);
            leftImageBtn.setOnClickListener(listener);
        }
    }

    public void setLeftTextBtn(int resId, int size, int color, OnClickListener listener) {
        leftText.setVisibility(View.VISIBLE);
        leftImageBtn.setVisibility(View.GONE);
        leftText.setText(resId);
        if (size != 0) {
            // TextView.setTextSize with one argument is in scaled pixels.
            leftText.setTextSize(size);
        }
        if (color != 0) {
            // Loaded as a colour state list, so a selector resource can change the text colour
            // when the button is pressed.
            leftText.setTextColor(getResources().getColorStateList(color));
        }
        setLeftTextBtnListener(listener);
    }

    public void setLeftTextBtnListener(OnClickListener listener) {
        if (listener != null) {
            leftText.setVisibility(View.VISIBLE);
            leftText.setOnClickListener(listener);
        }
    }

    /**
     * Mirrors setLeftImageBtn on the right side: it shows the image button and hides the right
     * text.
     */
    public void setRightImageBtn(int resId, OnClickListener listener) {
        rightImageBtn.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        rightImageBtn.setImageResource(resId);
        setRightImageBtnListener(listener);
    }

    public void setRightImageBtnListener(OnClickListener listener) {
        if (listener != null) {
            rightImageBtn.setVisibility(View.VISIBLE);
            rightImageBtn.setOnClickListener(listener);
        }
    }

    /**
     * Mirrors setLeftTextBtn on the right side: it shows the text, hides the image button, and
     * uses 0 for size or colour to keep the defaults.
     */
    public void setRightTextBtn(int resId, int size, int color, OnClickListener listener) {
        rightText.setVisibility(View.VISIBLE);
        rightImageBtn.setVisibility(View.GONE);
        rightText.setText(resId);
        if (size != 0) {
            rightText.setTextSize(size);
        }
        if (color != 0) {
            rightText.setTextColor(getResources().getColorStateList(color));
        }
        setRightTextBtnListener(listener);
    }

    public void setRightTextBtnListener(OnClickListener listener) {
        if (listener != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setOnClickListener(listener);
        }
    }

    public void setTitleSpan(String textString, int colorInt, int start, int End){
        titleText.setVisibility(View.VISIBLE);

        Spannable textSpannable = new SpannableString(textString);
        // The colour covers characters from start up to, but not including, End. Indexes outside
        // the string make setSpan throw IndexOutOfBoundsException.
        textSpannable.setSpan(new ForegroundColorSpan(colorInt), start, End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setText(textSpannable);
    }

    /**
     * Unlike the buttons, the title colour is read as a single colour value, so a selector
     * resource does not apply here.
     */
    public void setTitleText(int resId, int size, int color) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(resId);
        if (size != 0) {
            titleText.setTextSize(size);
        }
        if (color != 0) {
            titleText.setTextColor(getResources().getColor(color));
        }
    }

    /**
     * Works the same as the resource version but takes the text directly.
     */
    public void setTitleText(String text, int size, int color) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(text);
        if (size != 0) {
            titleText.setTextSize(size);
        }
        if (color != 0) {
            titleText.setTextColor(getResources().getColor(color));
        }
    }

    public void setTitleTextClick(OnClickListener listener) {
        // Unlike the button setters, this leaves the title's visibility unchanged.
        if (listener != null) {
            titleText.setOnClickListener(listener);
        }
    }
}
