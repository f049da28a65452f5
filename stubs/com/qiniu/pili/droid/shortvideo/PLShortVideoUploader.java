// Stand-in for the PLDroid short video uploader: hands the file to the Qiniu upload SDK.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class PLShortVideoUploader {
    private final UploadManager uploadManager = new UploadManager(com.example.webdemo.network.ApiConfig.INSTANCE.uploadConfiguration());
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;
    private volatile boolean canceled;

    /**
     * The setting is not read here, unlike the PLDroid uploader, which configures its upload from
     * it; the UploadManager takes its configuration from the app's ApiConfig instead.
     */
    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(String filePath, String key, String token) {
        canceled = false;
        UploadOptions options = new UploadOptions(null, null, false, (k, percent) -> {
            if (progressListener != null) progressListener.onUploadProgress(k, percent);
        }, () -> canceled);
        uploadManager.put(filePath, key, token, (k, info, response) -> {
            if (resultListener == null) return;
            if (info.isOK()) resultListener.onUploadVideoSuccess(response);
            else resultListener.onUploadVideoFailed(info.statusCode, info.error);
        }, options);
    }

    public void cancelUpload() {
        canceled = true;
    }
}
