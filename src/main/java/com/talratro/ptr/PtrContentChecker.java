package com.talratro.ptr;

import android.view.View;

/**
 * The default refresh check: a pull may start only while the content is scrolled to its top.
 */
public class PtrContentChecker {

    public static boolean checkContent(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
