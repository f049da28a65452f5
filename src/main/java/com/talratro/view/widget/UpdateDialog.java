/*
 * An update prompt dialog with a title, a body and left and right actions, whose setters return
 * the dialog for chaining. It has only the themed constructor. Views, including a divider line,
 * are found in onCreate, so the text, color and visibility setters need the dialog to have been
 * shown first. setListener and enableCancel work at any time, and taps go to the listener held at
 * click time.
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

public class UpdateDialog extends Dialog {
    protected Context context;
    private UpdateListener listener;
    private TextView titleText;
    private TextView contentText;
    private TextView leftText;
    private TextView rightText;
    private View lineView;

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public UpdateDialog setRightText(String text) {
        rightText.setText(text);
        return this;
    }

    public UpdateDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the explicit WRAP_CONTENT params decide the dialog's size.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleText = v.findViewById(R.id.tv_title);
        contentText = v.findViewById(R.id.tv_content);
        leftText = v.findViewById(R.id.tv_left);
        rightText = v.findViewById(R.id.tv_right);
        lineView = v.findViewById(R.id.view_line);

        // The listener is checked on each click; with none set, a tap does nothing.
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

    public UpdateDialog setTitleVisible(boolean visible) {
        if (visible) {
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
        return this;
    }


    public UpdateDialog setLeftText(String text) {
        leftText.setText(text);
        return this;
    }

    public UpdateDialog enableCancel(boolean enable) {
        // When false, neither the back key nor an outside tap cancels the dialog.
        setCancelable(enable);
        return this;
    }

    /**
     * The divider line is hidden or shown together with the right action; the left action is never
     * touched.
     */
    public UpdateDialog setActionsVisible(boolean visible) {
        if (visible) {
            lineView.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        }
        return this;
    }

    public UpdateDialog setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public UpdateDialog setRightTextColor(int color) {
        // Takes a color resource id, not a color value, and resolves it through the Context's
        // resources, so pass an R.color id; a raw ARGB int would be looked up as an id.
        rightText.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public interface UpdateListener {
        void onLeft();

        void onRight();
    }
}
