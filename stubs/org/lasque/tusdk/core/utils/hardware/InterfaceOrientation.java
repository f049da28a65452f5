// Stand-in for the TuSDK device (interface) orientation.
package org.lasque.tusdk.core.utils.hardware;

public enum InterfaceOrientation {
    Portrait(0), LandscapeRight(90), LandscapeLeft(270);

    private final int degree;

    InterfaceOrientation(int degree) {
        this.degree = degree;
    }

    public int getDegree() {
        return degree;
    }

    public boolean isTransposed() {
        return degree % 180 != 0;
    }
}
