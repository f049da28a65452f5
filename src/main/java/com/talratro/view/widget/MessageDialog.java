/*
 * A two-button message dialog with a title and a body, whose setters return the dialog so calls
 * can be chained. Views are looked up in onCreate, which Dialog runs on the first show(), so every
 * text, gravity and visibility setter needs the dialog to have been shown first. enableCancel and
 * setListener do not touch views and work at any time. Left and right taps go to whichever
 * listener is set at click time.
 */
package com.talratro.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratro.R;

public class MessageDialog extends Dialog {
    protected Context context;
    private MessageListener listener;
    private TextView titleText;
    private TextView contentText;
    private TextView leftText;
    private TextView rightText;

    /**
     * Uses the CustomDialog style; the second constructor accepts any theme.
     */
    public MessageDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;

    }


    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public MessageDialog setRightText(String text) {
        rightText.setText(text);
        return this;
    }

    public MessageDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the explicit WRAP_CONTENT params below decide the dialog's
        // size.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleText = v.findViewById(R.id.tv_title);
        contentText = v.findViewById(R.id.tv_content);
        leftText = v.findViewById(R.id.tv_left);
        rightText = v.findViewById(R.id.tv_right);


        // The listener is read on each click, so setting or replacing it after show() takes
        // effect; with none set, a tap does nothing.
        leftText.setOnClickListener(v1 -> {
            if (listener != null) {
                listener.onLeft();
            }
        });
        rightText.setOnClickListener(v12 -> {
            if (listener != null) {
                listener.onRight();
            }
        });

    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public MessageDialog setLeftText(String text) {
        leftText.setText(text);
        return this;
    }

    public MessageDialog enableCancel(boolean enable) {
        // When false, neither the back key nor an outside tap cancels the dialog.
        setCancelable(enable);
        return this;
    }

    public MessageDialog setTitleVisible(boolean visible) {
        if (visible) {
            titleText.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the title's layout space, unlike INVISIBLE.
            titleText.setVisibility(View.GONE);
        }
        return this;
    }

    public MessageDialog setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public MessageDialog setContentCentered() {
        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 plus CENTER_HORIZONTAL 1), which centers the
        // body text on both axes.
        contentText.setGravity(17);
        return this;
    }

    public interface MessageListener {
        void onLeft();

        void onRight();
    }
}
