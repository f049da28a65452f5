/*
 * A popup offering two choices, download and local, that are forwarded to a TrimListener. Views
 * are found in the constructor, so setDownloadText works straight after construction. The listener
 * is read at click time, so it can be set at any point.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.widget.TextView;

import com.talratro.R;

import razerdp.basepopup.BasePopupWindow;

public class TrimPopup extends BasePopupWindow {
    private TrimListener listener;
    private TextView downloadText;


    public void setDownloadText(String text) {
        downloadText.setText(text);
    }

    public void setListener(TrimListener listener) {
        this.listener = listener;
    }

    public TrimPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_trim));
        downloadText = (TextView) findViewById(R.id.tv_download);
        downloadText.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDownload();
            }
        });
        findViewById(R.id.tv_local).setOnClickListener(v -> {
            if (listener != null) {
                listener.onLocal();
            }
        });
        // A tap outside closes the popup; showing and closing are not faded.
        setOutSideDismiss(true);
        setPopupFadeEnable(false);
    }

    public interface TrimListener {
        void onDownload();

        void onLocal();
    }
}
