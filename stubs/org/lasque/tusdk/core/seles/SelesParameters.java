// Stand-in for the TuSDK filter parameters: named float arguments.
package org.lasque.tusdk.core.seles;

import org.lasque.tusdk.core.face.FaceAligment;

import java.util.HashMap;
import java.util.Map;

public class SelesParameters {
    public interface FilterFacePositionInterface {
        void updateFaceFeatures(FaceAligment[] faces, float deviceAngle);
    }

    private final Map<String, Float> args = new HashMap<>();

    public void syncArgs(SelesParameters other) {
        if (other != null) args.putAll(other.args);
    }
}
