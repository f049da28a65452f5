/*
 * Shows short toasts, and every public method goes through show. showErrorCode displays the number
 * itself as the text, and showFormatted passes its message through unchanged.
 */
package com.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) { show(context, message); }

    public static void showMessage(Context context, String message) { show(context, message); }

    public static void showFormatted(Context context, String message) { show(context, message); }

    public static void showErrorCode(Context context, int errorCode) { show(context, String.valueOf(errorCode)); }
}
