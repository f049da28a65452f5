// Stand-in for the TuSDK offscreen output: reads each frame back into RGBA pixels.
package org.lasque.tusdk.core.seles.output;

import org.lasque.tusdk.core.seles.SelesFramebuffer;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

import java.nio.IntBuffer;

public class SelesOffscreen {
    public interface SelesOffscreenDelegate {
        boolean onFrameRendered(SelesOffscreen offscreen);
    }

    private SelesOffscreenDelegate delegate;
    private boolean working;
    private IntBuffer renderBuffer;
    private TuSdkSize size;

    public void setDelegate(SelesOffscreenDelegate delegate) {
        this.delegate = delegate;
    }

    /** Pixels are read back as they come, so the rotation has no effect here. */
    public void setInputRotation(ImageOrientation rotation, int textureIndex) {
    }

    public void startWork() {
        working = true;
    }

    public void stopWork() {
        working = false;
    }

    public void newFrameReady(SelesFramebuffer input, long frameTime) {
        if (!working || delegate == null) return;
        size = input.getSize();
        renderBuffer = input.readPixels();
        delegate.onFrameRendered(this);
    }

    public IntBuffer renderBuffer() {
        return renderBuffer;
    }

    public TuSdkSize sizeOfFBO() {
        return size;
    }

    public void destroy() {
        renderBuffer = null;
    }
}
