// Stand-in for the PLDroid player options.
package com.pili.pldroid.player;

public class AVOptions {
    /** The MediaPlayer-backed player reads no options, so this has no effect here. */
    public void setInteger(String key, int value) {
    }
}
