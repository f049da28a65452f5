// Stand-in for the TuSDK image orientation: a clockwise rotation plus an optional horizontal mirror.
package org.lasque.tusdk.core.utils.image;

public enum ImageOrientation {
    Up(0, false), Right(90, false), Down(180, false), Left(270, false),
    UpMirrored(0, true), RightMirrored(90, true), DownMirrored(180, true), LeftMirrored(270, true);

    private final int degree;
    private final boolean mirrored;

    ImageOrientation(int degree, boolean mirrored) {
        this.degree = degree;
        this.mirrored = mirrored;
    }

    public static ImageOrientation getValue(int degree, boolean mirrored) {
        for (ImageOrientation o : values()) {
            if (o.degree == degree && o.mirrored == mirrored) return o;
        }
        return Up;
    }

    public int getDegree() {
        return degree;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isTransposed() {
        return degree % 180 != 0;
    }
}
