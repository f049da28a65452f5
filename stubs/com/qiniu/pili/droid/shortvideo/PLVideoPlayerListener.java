// Stand-in for the PLDroid short video editor's playback listener.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoPlayerListener {
    void onCompletion();
}
