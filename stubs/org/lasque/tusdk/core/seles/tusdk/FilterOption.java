// Stand-in for the TuSDK filter option: the code of a filter and the filter it builds.
package org.lasque.tusdk.core.seles.tusdk;

import org.lasque.tusdk.core.seles.filters.SelesFilter;
import org.lasque.tusdk.core.seles.tusdk.filters.lives.TuSDKLiveMegrimFilter;

public class FilterOption {
    public final String code;

    public FilterOption(String code) {
        this.code = code;
    }

    public SelesFilter getFilter() {
        return code != null && code.startsWith("LiveMegrim") ? new TuSDKLiveMegrimFilter() : new SelesFilter();
    }
}
