// Stand-in for the TuSDK filter group: a chain whose last filter gives the output.
package org.lasque.tusdk.core.seles.filters;

import java.util.Arrays;
import java.util.List;

public class SelesFilterGroup extends SelesFilter {
    private final List<SelesFilter> filters;

    public SelesFilterGroup(SelesFilter... filters) {
        this.filters = Arrays.asList(filters);
    }

    public SelesFilter getTerminalFilter() {
        return filters.isEmpty() ? null : filters.get(filters.size() - 1);
    }
}
