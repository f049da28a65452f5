/*
 * Sets an activity window's status bar color from a color resource ID, resolved through
 * ContextCompat.
 */
package com.utils;

import android.app.Activity;
import androidx.core.content.ContextCompat;

public final class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
