package com.talratro.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The video editor's panel that holds the text style choices laid out in its layout.
 */
public class TextSelectorPanel extends LinearLayout {

    public TextSelectorPanel(Context context) {
        super(context);
    }

    public TextSelectorPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
