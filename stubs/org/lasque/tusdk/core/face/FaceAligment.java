// Stand-in for the TuSDK face alignment result: normalized face mark points.
package org.lasque.tusdk.core.face;

import android.graphics.PointF;

public class FaceAligment {
    private final PointF[] marks;

    public FaceAligment(PointF[] marks) {
        this.marks = marks;
    }

    public PointF[] getMarks() {
        return marks;
    }
}
