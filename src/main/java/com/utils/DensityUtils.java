/*
 * Converts dp to whole pixels.
 */
package com.utils;

import android.content.Context;

public final class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.625 is 26.25, which
        // gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) { return dp2px(context, dp); }
}
