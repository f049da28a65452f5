// Stand-in for MobSDK (com.mob.MobSDK): the share / sign-in service's entry point.
package com.mob;

import android.content.Context;

public class MobSDK {
    static Context context;
    static boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }
}
