// Stand-in for the TuSDK natural skin (smoothing) filter wrap.
package org.lasque.tusdk.core.seles.tusdk;

public class TuSDKSkinNaturalWrap extends FilterWrap {
    public TuSDKSkinNaturalWrap() {
        super(new FilterOption("SkinNatural"));
    }
}
