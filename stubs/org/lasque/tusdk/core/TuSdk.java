// Stand-in for the TuSDK core entry point (org.lasque.tusdk.core.TuSdk); it does no licence work.
package org.lasque.tusdk.core;

import android.content.Context;

public class TuSdk {
    private static Class<?> resourcePackageClazz;
    private static Context context;

    public static void setResourcePackageClazz(Class<?> clazz) {
        resourcePackageClazz = clazz;
    }

    public static void init(Context ctx, String appKey) {
        context = ctx.getApplicationContext();
    }
}
