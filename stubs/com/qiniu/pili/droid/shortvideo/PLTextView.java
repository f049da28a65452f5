// Stand-in for the PLDroid short video text overlay view.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PLTextView extends TextView {
    public PLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
