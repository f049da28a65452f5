// Part of the PLDroid short video stand-in: writes the output file by copying the input (no re-encoding),
// reporting progress, success, failure or cancel on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts itself in the constructor, so copying begins as soon as an editor, trimmer or composer
 * builds one; a trim range, clips after the first, filters and encode settings never reach it,
 * unlike PLDroid, which applies them.
 */
class SaveTask extends Thread {
    static final int ERROR_IO = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String source;
    private final String dest;
    private final PLVideoSaveListener listener;
    volatile boolean canceled;

    SaveTask(String source, String dest, PLVideoSaveListener listener) {
        this.source = source;
        this.dest = dest;
        this.listener = listener;
        start();
    }

    @Override
    public void run() {
        File in = new File(source), out = new File(dest);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0, total = Math.max(1, in.length());
            for (int n; !canceled && (n = is.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
                done += n;
                float progress = done / (float) total;
                MAIN.post(() -> listener.onProgressUpdate(progress));
            }
        } catch (IOException e) {
            out.delete();
            MAIN.post(() -> listener.onSaveVideoFailed(ERROR_IO));
            return;
        }
        if (canceled) {
            out.delete();
            MAIN.post(listener::onSaveVideoCanceled);
        } else {
            MAIN.post(() -> listener.onSaveVideoSuccess(dest));
        }
    }
}
