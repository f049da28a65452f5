/*
 * Builds a new AVOptions for the player library, sets five integer options by string key,
 * including a timeout of 10 * 1000, and returns it.
 */
package com.talratro;

import com.pili.pldroid.player.AVOptions;

public class PlayerOptions {
    public static AVOptions createPlayerOptions() {
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        int isLiveStreaming = 0;
        options.setInteger("live-streaming", isLiveStreaming);
        int codec = 0;
        options.setInteger("mediacodec", codec);
        options.setInteger("prefer-format", 2);
        options.setInteger("log-level", 0);

        return options;
    }
}
