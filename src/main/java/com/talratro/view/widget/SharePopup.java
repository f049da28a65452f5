/*
 * Inflates the share layout and wires two buttons: WeChat passes the Wechat platform name to the
 * listener, and download calls onDownload. Each handler dismisses the popup first and then calls
 * the listener. The listener may be null, and then a tap only closes the popup.
 */
package com.talratro.view.widget;

import android.content.Context;
import android.view.Gravity;

import com.talratro.R;

import cn.sharesdk.wechat.friends.Wechat;
import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup to share a prevue to a platform or download it; choices go to a ShareListener and
 * close the popup.
 */
public class SharePopup extends BasePopupWindow {
    private ShareListener listener;

    public SharePopup(Context context, int width, int height) {
        super(context, width, height);
        setContentView(createPopupById(R.layout.popup_share_prevue));
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPlatformSelected(Wechat.NAME);
            }
        });
        findViewById(R.id.tv_share_download).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDownload();
            }
        });
    }

    /**
     * The click handlers read this field at tap time, so it can be set or replaced at any point
     * before a tap.
     */
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        void onPlatformSelected(String platform);

        void onDownload();
    }
}
