/*
 * Holds one helper that centre-crops a bitmap to a target size.
 */
package com.dallavan.weather.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Scales the bitmap so that it covers width x height, then crops the middle to exactly that
     * size. A null bitmap gives null.
     */
    public static Bitmap fitToSize(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Math.max guards against rounding leaving a side one pixel short; e.g. 1000x500 into
        // 400x400: scale 0.8, scaled 800x400, crop starts at x 200, y 0.
        int scaledWidth = Math.max(width, Math.round(bitmap.getWidth() * scale));
        int scaledHeight = Math.max(height, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        return Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height);
    }
}
