package com.utils;

import android.os.Build;

/**
 * Version checks: runtime permissions from Android 6 (M), FileProvider URIs from 7 (N),
 * notification channels from 8 (O).
 */
public final class PermissionUtils {

    public static boolean needRequest() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean needsRuntimePermission() { return needRequest(); }

    // As its caller reads it: true where storage has to be asked for at run time.
    public static boolean hasStoragePermission() { return needRequest(); }

    public static boolean isRuntimePermissionNeeded() { return needRequest(); }

    public static boolean isRuntimePermissionRequired() { return needRequest(); }

    public static boolean isStoragePermissionNeeded() { return needRequest(); }

    public static boolean needRequestPermission() { return needRequest(); }

    public static boolean needRuntimePermission() { return needRequest(); }

    public static boolean needStoragePermission() { return needRequest(); }

    public static boolean needsRuntimeCheck() { return needRequest(); }

    public static boolean needsFileProvider() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
