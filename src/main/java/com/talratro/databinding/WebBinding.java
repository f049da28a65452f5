/*
 * Holds non-null references to a back icon, title text, share icon and WebView. They are set once
 * by the protected constructor that a concrete subclass calls.
 */
package com.talratro.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final WebView webView;

    // ==================== 构造方法 ====================

    protected WebBinding(Object localization, View root,
                         int flag,
                         ImageView backIcon,
                         ImageView shareIcon,
                         TextView titleText,
                         WebView webView) {
        // Argument order (back, share, title, web view) differs from field order, so callers must
        // pass the share icon second.
        super(localization, root, flag);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.webView = webView;
    }
}
