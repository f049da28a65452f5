/*
 * A notice dialog shown after a payment, with a single acknowledge action forwarded to a
 * PaySuccessListener. onCreate sets the layout, then finds the button, then wires its click. That
 * order matters because bindClick reads the view that initViews assigns.
 */
package com.talratro.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talratro.R;

public class PaySuccessDialog extends Dialog {


    private TextView knowText;
    public PaySuccessListener listener;

    public PaySuccessDialog(Context context) {
        super(context, R.style.CustomWindow);
    }


    private void bindClick() {
        knowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time. With none set, the tap does nothing, and
                // nothing here closes the dialog.
                if (listener != null) {
                    listener.onKnow();
                }
            }
        });
    }

    private void initViews() {
        knowText = findViewById(R.id.tv_know);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_pay_success);
        // Outside taps cannot close it.
        setCanceledOnTouchOutside(false);

        initViews();
        bindClick();
    }


    @Override
    public void show() {
        super.show();
    }


    public void setListener(PaySuccessListener listener) {
        this.listener = listener;
    }

    public interface PaySuccessListener {
        void onKnow();
    }
}
