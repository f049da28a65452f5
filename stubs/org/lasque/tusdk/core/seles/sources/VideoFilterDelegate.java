// Stand-in for the TuSDK video filter delegate.
package org.lasque.tusdk.core.seles.sources;

import org.lasque.tusdk.core.seles.tusdk.FilterWrap;

public interface VideoFilterDelegate {
    void onFilterChanged(FilterWrap filterWrap);
}
