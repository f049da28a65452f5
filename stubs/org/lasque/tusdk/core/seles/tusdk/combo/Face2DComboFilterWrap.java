// Stand-in for the TuSDK face-aware combo filter wrap.
package org.lasque.tusdk.core.seles.tusdk.combo;

import org.lasque.tusdk.core.face.FaceAligment;
import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.tusdk.FilterOption;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;

public class Face2DComboFilterWrap extends FilterWrap implements SelesParameters.FilterFacePositionInterface {
    protected Face2DComboFilterWrap(FilterOption option) {
        super(option);
    }

    public static Face2DComboFilterWrap creat(FilterOption option) {
        return new Face2DComboFilterWrap(option);
    }

    /** No face effects are drawn, so the faces have no effect here. */
    @Override
    public void updateFaceFeatures(FaceAligment[] faces, float deviceAngle) {
    }
}
