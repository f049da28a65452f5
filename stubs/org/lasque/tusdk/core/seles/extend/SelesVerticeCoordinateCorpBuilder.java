// Stand-in for the TuSDK vertex/texture coordinate crop builder (implemented by the caller).
package org.lasque.tusdk.core.seles.extend;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

import java.nio.FloatBuffer;

public interface SelesVerticeCoordinateCorpBuilder {
    TuSdkSize outputSize();

    boolean calculate(TuSdkSize inputSize, ImageOrientation orientation, FloatBuffer vertices, FloatBuffer textureCoords);
}
