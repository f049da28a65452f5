/*
 * Converts bitmaps between views, byte arrays, the gallery and temporary image files. compress
 * reads only the bounds first, picks a power-of-two sample size, then decodes and writes a JPEG.
 * The JPEG and PNG paths share writeTemp, which turns write failures into IllegalStateException.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {
    /** Longest side, in pixels, of an image after compress. */
    private static final int MAX_SIDE = 1080;

    public static Bitmap captureView(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void recycle(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so repeated calls do no harm.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void saveToAlbum(Bitmap bitmap, Context context) {
        // The title is IMG_ plus the current time in milliseconds.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "IMG_" + System.currentTimeMillis(), null);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100; PNG ignores the quality setting because it is lossless.
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    public static Bitmap bytesToBitmap(byte[] bytes) {
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Writes the bitmap to a new PNG file in the temp (cache) directory and returns its path. */
    public static String bitmapToString(Bitmap bitmap) {
        return writeTemp(bitmap, Bitmap.CompressFormat.PNG, 100);
    }

    /** A JPEG copy of the image at [path], scaled down to MAX_SIDE; returns the copy's path. */
    public static String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample doubles until the longest side fits. For 4000 px: 4000/2 = 2000, then 4000/4
        // = 1000 ≤ 1080, so the sample is 4 and the image is 1000 px.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        String result = writeTemp(bitmap, Bitmap.CompressFormat.JPEG, 80);
        // The temp file now holds the pixels, so the decoded bitmap is freed at once.
        bitmap.recycle();
        return result;
    }

    public static String compressImage(String path) { return compress(path); }

    private static String writeTemp(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        try {
            // createTempFile uses the default temp directory, which on Android is the app's cache
            // directory.
            File file = File.createTempFile("img", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
            }
            return file.getPath();
        } catch (IOException e) {
            // IO errors are rethrown unchecked, so callers never receive a null path.
            throw new IllegalStateException(e);
        }
    }
}
