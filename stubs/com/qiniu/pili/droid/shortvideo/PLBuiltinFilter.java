// Stand-in for a PLDroid short video built-in filter: a name and its thumbnail in the assets.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {
    private String name;
    private String assetFilePath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }

    public void setAssetFilePath(String path) {
        assetFilePath = path;
    }
}
