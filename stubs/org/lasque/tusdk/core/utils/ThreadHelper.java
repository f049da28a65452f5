// Stand-in for the TuSDK thread helper: main-thread posts and background runs.
package org.lasque.tusdk.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void runThread(Runnable r) {
        POOL.execute(r);
    }
}
