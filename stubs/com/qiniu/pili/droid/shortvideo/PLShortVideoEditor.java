// Stand-in for the PLDroid short video editor. Playback is a clock over the source's duration (no frames
// are drawn, so filter listeners are not called); text views are laid over the preview and shown within
// their timelines; save writes the destination by copying the source (see SaveTask).
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PLShortVideoEditor {
    private static final long TICK_MS = 40;

    private final GLSurfaceView preview;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Map<View, long[]> viewTimelines = new HashMap<>();
    private PLVideoEditSetting setting;
    private PLVideoPlayerListener playerListener;
    private PLVideoSaveListener saveListener;
    private SaveTask saveTask;
    private String audioMixFile;
    private boolean loop;
    private boolean playing;
    private long durationMs;
    private long startedAt;
    private int positionMs;

    public PLShortVideoEditor(GLSurfaceView preview) {
        this.preview = preview;
    }

    public void setVideoEditSetting(PLVideoEditSetting setting) {
        this.setting = setting;
        durationMs = new PLMediaFile(setting.getSourceFilepath()).getDurationMs();
        seekTo(0);
    }

    public void setPlaybackLoop(boolean loop) {
        this.loop = loop;
    }

    public void setVideoPlayerListener(PLVideoPlayerListener listener) {
        playerListener = listener;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public int getCurrentPosition() {
        if (!playing) return positionMs;
        return (int) Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - startedAt);
    }

    public void seekTo(int timeMs) {
        positionMs = timeMs;
        startedAt = SystemClock.uptimeMillis();
    }

    public void startPlayback(PLVideoFilterListener filterListener) {
        resumePlayback();
    }

    public void resumePlayback() {
        if (playing) return;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        handler.post(tick);
    }

    public void pausePlayback() {
        positionMs = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(tick);
    }

    /** At the end: the listener may switch the source (playback goes on from 0), else it loops or stops. */
    private void tick() {
        if (!playing) return;
        int position = getCurrentPosition();
        for (Map.Entry<View, long[]> e : viewTimelines.entrySet()) {
            boolean shown = position >= e.getValue()[0] && position <= e.getValue()[1];
            e.getKey().setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
        if (position >= durationMs) {
            String source = setting.getSourceFilepath();
            if (playerListener != null) playerListener.onCompletion();
            if (source.equals(setting.getSourceFilepath())) {
                if (loop) seekTo(0);
                else if (playing) pausePlayback();
            }
        }
        if (playing) handler.postDelayed(tick, TICK_MS);
    }

    public void addTextView(PLTextView view) {
        ((ViewGroup) preview.getParent()).addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void removeTextView(PLTextView view) {
        viewTimelines.remove(view);
        ((ViewGroup) preview.getParent()).removeView(view);
    }

    public void setViewTimeline(View view, long startMs, long durationMs) {
        viewTimelines.put(view, new long[]{startMs, startMs + durationMs});
    }

    public void setAudioMixFile(String path) {
        audioMixFile = path;
    }

    public int getAudioMixFileDuration() {
        return audioMixFile == null ? 0 : (int) new PLMediaFile(audioMixFile).getDurationMs();
    }

    /** Mixing is the encoder's work; this stand-in's output keeps the source audio. */
    public void setAudioMixFileRange(long beginMs, long endMs) {
    }

    /** See setAudioMixFileRange. */
    public void setAudioMixVolume(float sourceVolume, float mixVolume) {
    }

    /**
     * The filters are the folders under assets/filters, each with its thumb.png ("none" is the caller's own
     * entry); a host may list the files under them too, so each folder's name is taken once.
     */
    public PLBuiltinFilter[] getBuiltinFilterList() {
        List<PLBuiltinFilter> filters = new ArrayList<>();
        Set<String> names = new HashSet<>();
        try {
            for (String entry : preview.getContext().getAssets().list("filters")) {
                String name = entry.split("/")[0];
                if (name.equals("none") || !names.add(name)) continue;
                PLBuiltinFilter filter = new PLBuiltinFilter();
                filter.setName(name);
                filter.setAssetFilePath("filters/" + name + "/thumb.png");
                filters.add(filter);
            }
        } catch (IOException e) {
            return new PLBuiltinFilter[0];
        }
        return filters.toArray(new PLBuiltinFilter[0]);
    }

    /** No frames are drawn, so the chosen filter does not change the output. */
    public void setBuiltinFilter(String name) {
    }

    public void save(PLVideoFilterListener filterListener) {
        saveTask = new SaveTask(setting.getSourceFilepath(), setting.getDestFilepath(), saveListener);
    }

    public void cancelSave() {
        if (saveTask != null) saveTask.canceled = true;
    }
}
