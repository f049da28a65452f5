// Stand-in for the TuSDK time range of a media effect, in seconds.
package org.lasque.tusdk.core.utils;

public class TuSdkTimeRange {
    private double startTime;
    private double endTime;

    public TuSdkTimeRange(double startTime, double endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public double getStartTime() {
        return startTime;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    public boolean contains(double time) {
        return time >= startTime && time <= endTime;
    }
}
