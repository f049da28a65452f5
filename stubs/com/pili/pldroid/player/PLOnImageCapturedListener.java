// Stand-in for the PLDroid player frame capture listener (JPEG bytes).
package com.pili.pldroid.player;

public interface PLOnImageCapturedListener {
    void onImageCaptured(byte[] data);
}
