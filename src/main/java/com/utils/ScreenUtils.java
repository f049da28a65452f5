/*
 * Reads screen size, system bar heights, orientation and rotation, derives grid column counts from
 * the screen width in dp, and locks an activity's orientation. Sizes come from the given context's
 * display metrics. Bar heights are looked up by name among the platform's dimension resources.
 * Orientation reads the system configuration, and rotation reads the default display through the
 * application instance, so neither takes a context argument.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.talratro.AmeApplication;

public final class ScreenUtils {
    /** Width in dp that one grid column takes. */
    private static final int COLUMN_DP = 180;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) { return getScreenWidth(context); }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenHeight(Context context) { return getScreenHeight(context); }

    /**
     * Gives the longer side in pixels whatever the current orientation; getPortraitWidth gives the
     * shorter side the same way.
     */
    public static int getLandscapeWidth(Context context) {
        return Math.max(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getPortraitWidth(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    /**
     * Subtracts only the status bar height from the screen height, not the navigation bar height.
     */
    public static int getContentHeight(Context context) {
        return getScreenHeight(context) - getStatusBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int statusBarHeight(Context context) { return getStatusBarHeight(context); }

    public static int getWidthOffset(Context context) { return getStatusBarHeight(context); }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public static int navigationBarHeight(Context context) { return getNavigationBarHeight(context); }

    /**
     * getIdentifier returns 0 when the platform has no dimen of that name, so a missing bar height
     * reads as 0 instead of throwing.
     */
    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** One of Configuration.ORIENTATION_*. */
    public static int getOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }

    public static int orientation() { return getOrientation(); }

    /** One of Surface.ROTATION_*. */
    public static int getRotation() {
        // Needs the application instance to exist already, and only reads the default display.
        WindowManager wm = (WindowManager) AmeApplication.Companion.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getRotation();
    }

    public static int getScreenRotation() { return getRotation(); }

    public static int getScreenType() { return getRotation(); }

    /** Grid columns across the shorter side of the screen. */
    public static int getSpanCount(Context context) {
        return columns(context, getPortraitWidth(context));
    }

    /** Grid columns across the longer side of the screen. */
    public static int getWideSpanCount(Context context) {
        return columns(context, getLandscapeWidth(context));
    }

    /**
     * Converts pixels to dp and then divides by the column width, truncating at each step. For
     * example, 1080 px at density 3 is 360 dp, which gives 2 columns, and 900 px at density 3 is
     * 300 dp, which gives 1. The max keeps at least one column on very narrow widths.
     */
    private static int columns(Context context, int widthPx) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.max(1, (int) (widthPx / dm.density) / COLUMN_DP);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the same holds for
     * setPortrait.
     */
    public static void setLandscape(Context context) {
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setPortrait(Context context) {
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
