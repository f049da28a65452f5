// Stand-in for the PLDroid short video uploader's progress listener (percent from 0 to 1).
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {
    void onUploadProgress(String key, double percent);
}
