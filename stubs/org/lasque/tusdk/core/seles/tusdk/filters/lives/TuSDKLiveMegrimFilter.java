// Stand-in for the TuSDK "megrim" live scene filter.
package org.lasque.tusdk.core.seles.tusdk.filters.lives;

import org.lasque.tusdk.core.seles.filters.SelesFilter;

public class TuSDKLiveMegrimFilter extends SelesFilter {
    /** Frames pass through unchanged, so this has no effect here. */
    public void enableSeprarate() {
    }
}
