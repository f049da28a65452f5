// Stand-in for the PLDroid short video trimmer: writes the output by copying the source (see SaveTask).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {
    public enum TRIM_MODE {
        ACCURATE
    }

    private final String source;
    private final String dest;
    private SaveTask task;

    public PLShortVideoTrimmer(Context context, String source, String dest) {
        this.source = source;
        this.dest = dest;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        task = new SaveTask(source, dest, listener);
    }

    public void cancelTrim() {
        if (task != null) task.canceled = true;
    }
}
