// Stand-in for the PLDroid short video media file: reads it with MediaMetadataRetriever and MediaExtractor.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.nio.ByteBuffer;

public class PLMediaFile {
    private final String path;
    /** Filled on first use: the duration, then the video track's samples and key samples (-1 until counted). */
    private long durationMs = -1;
    private int frameCount = -1;
    private int keyFrameCount = -1;

    public PLMediaFile(String path) {
        this.path = path;
    }

    public long getDurationMs() {
        if (durationMs < 0) durationMs = readDurationMs();
        return durationMs;
    }

    private long readDurationMs() {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** Counts the samples of the video track, or only its key frames. */
    public int getVideoFrameCount(boolean keyFrame) {
        if (frameCount < 0) countFrames();
        return keyFrame ? keyFrameCount : frameCount;
    }

    /** One walk over the video track, counting every sample and every key sample. */
    private void countFrames() {
        int count = 0;
        int keyCount = 0;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            int track = -1;
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) track = i;
            }
            if (track < 0) return;
            extractor.selectTrack(track);
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            while (extractor.readSampleData(buffer, 0) >= 0) {
                buffer.clear();
                count++;
                if ((extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) keyCount++;
                if (!extractor.advance()) break;
            }
        } catch (IOException | RuntimeException e) {
            // counts so far
        } finally {
            extractor.release();
            frameCount = count;
            keyFrameCount = keyCount;
        }
    }

    /** Frames per key frame. */
    public int getVideoIFrameInterval() {
        int keyFrames = getVideoFrameCount(true);
        return keyFrames == 0 ? 0 : getVideoFrameCount(false) / keyFrames;
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame) {
        return getVideoFrameByTime(timeMs, keyFrame, 0, 0);
    }

    /** The retriever hands out upright frames, so the frame's rotation is 0. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame, int width, int height) {
        int option = keyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            Bitmap bitmap = width > 0 && height > 0
                    ? retriever.getScaledFrameAtTime(timeMs * 1000, option, width, height)
                    : retriever.getFrameAtTime(timeMs * 1000, option);
            return bitmap == null ? null : new PLVideoFrame(bitmap, 0);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Each call above opens and closes its own reader, so nothing is held to release. */
    public void release() {
    }
}
