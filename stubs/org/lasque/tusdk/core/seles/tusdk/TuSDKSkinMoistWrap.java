// Stand-in for the TuSDK moist skin (smoothing) filter wrap.
package org.lasque.tusdk.core.seles.tusdk;

public class TuSDKSkinMoistWrap extends FilterWrap {
    public TuSDKSkinMoistWrap() {
        super(new FilterOption("SkinMoist"));
    }
}
