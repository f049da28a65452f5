// Stand-in for the PLDroid short video edit setting: source and destination files.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    private String sourceFilepath;
    private String destFilepath;

    public String getSourceFilepath() {
        return sourceFilepath;
    }

    public void setSourceFilepath(String path) {
        sourceFilepath = path;
    }

    public String getDestFilepath() {
        return destFilepath;
    }

    public void setDestFilepath(String path) {
        destFilepath = path;
    }
}
