/*
 * Forwards the status bar height lookup to ScreenUtils.
 */
package com.utils;

import android.content.Context;

public final class BarUtils {

    public static int getStatusBarHeight(Context context) { return ScreenUtils.getStatusBarHeight(context); }
}
