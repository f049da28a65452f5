// Stand-in for the PLDroid player's video view; it plays like PLVideoTextureView.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoView extends PLVideoTextureView {
    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
