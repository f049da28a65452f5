// Stand-in for the PLDroid short video composer: writes the output by copying the first clip (see SaveTask).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.List;

public class PLShortVideoComposer {
    private SaveTask task;

    public PLShortVideoComposer(Context context) {
    }

    public boolean composeVideos(List<String> paths, String dest, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        if (paths.isEmpty()) return false;
        task = new SaveTask(paths.get(0), dest, listener);
        return true;
    }

    public void cancelComposeVideos() {
        if (task != null) task.canceled = true;
    }
}
