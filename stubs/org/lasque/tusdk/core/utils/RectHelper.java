// Stand-in for the TuSDK rect helper.
package org.lasque.tusdk.core.utils;

import android.graphics.Rect;

import org.lasque.tusdk.core.struct.TuSdkSize;

public class RectHelper {
    /** The largest rect of the given aspect ratio that fits inside bounds, centred. */
    public static Rect makeRectWithAspectRatioInsideRect(TuSdkSize aspect, Rect bounds) {
        float scale = Math.min(bounds.width() / (float) aspect.width, bounds.height() / (float) aspect.height);
        int w = Math.round(aspect.width * scale), h = Math.round(aspect.height * scale);
        int left = bounds.left + (bounds.width() - w) / 2, top = bounds.top + (bounds.height() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
