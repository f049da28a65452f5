// Stand-in for the TuSDK GL filter: passes frames through and can capture the next one.
package org.lasque.tusdk.core.seles.filters;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SelesFilter {
    public interface FrameProcessingDelegate {
        void onFrameCompletion(SelesFilter filter, long frameTime);
    }

    private SelesFramebuffer framebuffer;
    private FrameProcessingDelegate frameProcessingDelegate;
    private boolean captureNextFrame;

    public static FloatBuffer buildBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void newFrameReady(SelesFramebuffer input, long frameTime) {
        framebuffer = input;
        if (captureNextFrame && frameProcessingDelegate != null) {
            captureNextFrame = false;
            frameProcessingDelegate.onFrameCompletion(this, frameTime);
        }
    }

    public SelesFramebuffer framebufferForOutput() {
        return framebuffer;
    }

    /** Frames pass through as they come, so the orientation has no effect here. */
    public void setOutputOrientation(ImageOrientation orientation) {
    }

    public void setFrameProcessingDelegate(FrameProcessingDelegate delegate) {
        frameProcessingDelegate = delegate;
    }

    public void useNextFrameForImageCapture() {
        captureNextFrame = true;
    }

    public Bitmap imageFromCurrentlyProcessedOutput() {
        return framebuffer == null ? null : framebuffer.toBitmap();
    }
}
