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

    public PLMediaFile(String path) {
        this.path = path;
    }

    public long getDurationMs() {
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
        MediaExtractor extractor = new MediaExtractor();
        int count = 0;
        try {
            extractor.setDataSource(path);
            int track = -1;
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) track = i;
            }
            if (track < 0) return 0;
            extractor.selectTrack(track);
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            while (extractor.readSampleData(buffer, 0) >= 0) {
                buffer.clear();
                if (!keyFrame || (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) count++;
                if (!extractor.advance()) break;
            }
        } catch (IOException | RuntimeException e) {
            return count;
        } finally {
            extractor.release();
        }
        return count;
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
}
