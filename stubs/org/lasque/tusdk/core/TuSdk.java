// Stand-in for the TuSDK core entry point (org.lasque.tusdk.core.TuSdk); it does no licence work.
package org.lasque.tusdk.core;

import android.content.Context;

public class TuSdk {
    /** No SDK resources are looked up, so the package has no effect here. */
    public static void setResourcePackageClazz(Class<?> clazz) {
    }

    /** No licence or context is needed, so this has no effect here. */
    public static void init(Context ctx, String appKey) {
    }
}
