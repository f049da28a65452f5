// Stand-in for the PLDroid short video encode setting.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    public enum VIDEO_ENCODING_SIZE_LEVEL {
        VIDEO_ENCODING_SIZE_LEVEL_720P_3
    }

    public PLVideoEncodeSetting(Context context) {
    }

    /** Outputs are copies, not encodes (see SaveTask), so the size has no effect here. */
    public PLVideoEncodeSetting setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        return this;
    }

    /** See setEncodingSizeLevel. */
    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        return this;
    }
}
