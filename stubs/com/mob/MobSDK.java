// Stand-in for MobSDK (com.mob.MobSDK): the share / sign-in service's entry point.
package com.mob;

import android.content.Context;

public class MobSDK {
    static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** Nothing here waits on the privacy policy, so the grant has no effect beyond the callback. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) callback.onComplete(null);
    }
}
