// Stand-in for the TuSDK local filter package.
package org.lasque.tusdk.core.seles.tusdk;

public class FilterLocalPackage {
    private static final FilterLocalPackage SHARED = new FilterLocalPackage();

    public static FilterLocalPackage shared() {
        return SHARED;
    }

    public FilterOption option(String code) {
        return new FilterOption(code);
    }
}
