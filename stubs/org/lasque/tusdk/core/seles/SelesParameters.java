// Stand-in for the TuSDK filter parameters: the stand-in filters take no arguments.
package org.lasque.tusdk.core.seles;

import org.lasque.tusdk.core.face.FaceAligment;

public class SelesParameters {
    public interface FilterFacePositionInterface {
        void updateFaceFeatures(FaceAligment[] faces, float deviceAngle);
    }

    /** No arguments are kept, so this has no effect here. */
    public void syncArgs(SelesParameters other) {
    }
}
