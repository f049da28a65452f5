/*
 * A consent dialog whose body text, taken from the layout, gets two tappable phrases: one for the
 * user agreement and one for the privacy policy. It also has refuse and agree buttons. onCreate
 * sets the layout, then initViews builds the spans, then bindButtons wires the buttons. Every
 * action only calls the matching PrivacyListener method, so closing the dialog and acting on the
 * choice are left to the listener.
 */
package com.talratro.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talratro.R;

public class PrivacyDialog extends Dialog {


    private TextView contentText;
    private Button noButton, agreeButton;

    public PrivacyListener listener;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomWindow);

    }

    private void bindButtons() {
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNo();
                }
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree();
                }

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        initViews();
        bindButtons();
    }


    @Override
    public void show() {
        super.show();

    }

    private void initViews() {
        contentText = findViewById(R.id.tv_content);
        noButton = findViewById(R.id.tv_no);
        agreeButton = findViewById(R.id.tv_agree);


        // The phrases are found in whatever text the layout resource supplies, so the spans follow
        // that text rather than fixed offsets.
        String content = contentText.getText().toString();

        SpannableStringBuilder spanElse = new SpannableStringBuilder(content);
        int indexRegistration = content.indexOf("《用户服务协议》");
        int indexPrivacy = content.indexOf("《隐私政策》");
        // The span covers the whole 8-character phrase, including both corner brackets, starting
        // at its first occurrence. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the link.
        spanElse.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onUserAgreementClick();
                }

            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                // Overrides the default link look with a fixed color and no underline.
                paint.setColor(Color.parseColor("#FF0090FF"));
                paint.setUnderlineText(false);
            }

        }, indexRegistration, indexRegistration + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Same as above for the 6-character privacy phrase, brackets included.
        spanElse.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onPrivacyClick();
                }

            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(Color.parseColor("#FF0090FF"));
                paint.setUnderlineText(false);
            }

        }, indexPrivacy, indexPrivacy + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentText.setText(spanElse);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the phrases
        // would be colored but not respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());


    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    public interface PrivacyListener {

        void onAgree();

        void onUserAgreementClick();

        void onPrivacyClick();

        void onNo();
    }
}
