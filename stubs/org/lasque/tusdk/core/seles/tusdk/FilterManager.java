// Stand-in for the TuSDK filter manager: scene effects are the "Live" filters, other codes are filter effects.
package org.lasque.tusdk.core.seles.tusdk;

import android.text.TextUtils;

public class FilterManager {
    private static final FilterManager SHARED = new FilterManager();

    public static FilterManager shared() {
        return SHARED;
    }

    public boolean isSceneEffectFilter(String code) {
        return code != null && code.startsWith("Live");
    }

    public boolean isFilterEffect(String code) {
        return !TextUtils.isEmpty(code) && !isSceneEffectFilter(code);
    }
}
