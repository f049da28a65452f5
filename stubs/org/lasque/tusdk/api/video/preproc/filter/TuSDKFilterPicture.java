// Stand-in for the TuSDK still-picture source: hands the bitmap on, turned to its output rotation.
package org.lasque.tusdk.api.video.preproc.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class TuSDKFilterPicture {
    private final Bitmap bitmap;
    private final List<Runnable> glTasks = new ArrayList<>();
    private ImageOrientation outputRotation = ImageOrientation.Up;
    private Bitmap output;

    TuSDKFilterPicture(Bitmap bitmap, boolean smoothlyScaleOutput, boolean removeFrameBufferOnDone) {
        this.bitmap = bitmap;
    }

    void setOutputRotation(ImageOrientation rotation) {
        outputRotation = rotation;
    }

    void mountAtGLThread(Runnable task) {
        glTasks.add(task);
    }

    void processImage() {
        for (Runnable task : glTasks) task.run();
        glTasks.clear();
        Matrix matrix = new Matrix();
        matrix.postRotate(outputRotation.getDegree());
        if (outputRotation.isMirrored()) matrix.postScale(-1, 1);
        output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** RGBA pixels, as a GL read-back gives them. */
    IntBuffer bufferFromCurrentlyProcessedOutput() {
        IntBuffer pixels = IntBuffer.allocate(output.getWidth() * output.getHeight());
        output.copyPixelsToBuffer(pixels);
        pixels.position(0);
        return pixels;
    }

    TuSdkSize outputImageSize() {
        return TuSdkSize.create(output.getWidth(), output.getHeight());
    }
}
