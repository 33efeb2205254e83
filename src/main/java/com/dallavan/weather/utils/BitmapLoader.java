/*
 * Loads an image from a file path or a content Uri as a Bitmap sized to a target and turned
 * upright from its EXIF orientation. Each public load method runs three steps in order on shared
 * fields: it reads the rotation into rotation, computes the output size into width and height from
 * a bounds-only decode, and then decodes a subsampled copy and scales and rotates it with one
 * Matrix. The fields hold the state of the current call, so two loads running at once on one
 * loader would mix their values.
 */
package com.dallavan.weather.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    private Context context;
    private int width;
    private int height;
    /**
     * Degrees clockwise, 0, 90, 180 or 270; set by each load method before decoding and read by
     * the decode step's matrix.
     */
    float rotation;
    /**
     * Holds the subsampled decode that the scale and rotation matrix is applied to.
     */
    private Bitmap bitmap;

    public BitmapLoader(Context context) {
        this.context = context;
    }

    /**
     * Fits the longer side to maxSize and keeps the aspect ratio: a 4000x3000 image with maxSize
     * 1000 gives k 1.333, width 1000 and height 750, while a 3000x4000 image gives 750x1000. A
     * square image takes the else branch and comes out maxSize by maxSize.
     */
    private void computeScaledSize(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int inWidth = options.outWidth;
        int inHeight = options.outHeight;
        float k = (float) inWidth / inHeight;
        if (k > 1) {
            inWidth = maxSize;
            inHeight = (int) (inWidth / k);
        } else {
            inHeight = maxSize;
            inWidth = (int) (inHeight * k);
        }
        width = inWidth;
        height = inHeight;
    }

    /**
     * Finds the largest size with the image's aspect ratio that fits inside expectWidth by
     * expectHeight. For a 4000x3000 image in a 1080x1920 box, k is 1.333 and rk is 0.5625; k is
     * larger, so the width stays 1080 and the height shrinks by 0.5625/1.333 to 810. A relatively
     * taller image keeps the full height and shrinks the width instead.
     */
    private void computeFitSize(String path, int expectWidth, int expectHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int inWidth = options.outWidth;
        int inHeight = options.outHeight;
        float k = (float) inWidth / inHeight;
        float rk = (float) expectWidth / expectHeight;

        float dw = 1, dh = 1;
        if (k > rk) {
            dh = rk / k;
        } else {
            dw = k / rk;
        }

        inWidth = (int) (expectWidth * dw);
        inHeight = (int) (expectHeight * dh);

        width = inWidth;
        height = inHeight;
    }

    /**
     * Same fit as computeFitSize, but the bounds come from a stream opened through the content
     * resolver; an IOException is only logged, and the calculation then runs on whatever bounds
     * the options hold.
     */
    private void computeFitSizeFromUri(Uri uri, int expectWidth, int expectHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }

        int inWidth = options.outWidth;
        int inHeight = options.outHeight;
        float k = (float) inWidth / inHeight;
        float rk = (float) expectWidth / expectHeight;

        float dw = 1, dh = 1;
        if (k > rk) {
            dh = rk / k;
        } else {
            dw = k / rk;
        }

        inWidth = (int) (expectWidth * dw);
        inHeight = (int) (expectHeight * dh);

        width = inWidth;
        height = inHeight;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees; a missing tag, normal orientation, any
     * other tag value and a read error all give 0.
     */
    private float readExifRotationFromPath(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the same tag from a content stream, with the same mapping and the same 0 on failure.
     */
    private float readExifRotationFromUri(Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            ExifInterface exifInterface = new ExifInterface(inputStream);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    // Halves the sample size until the decoded width no longer exceeds twice the requested width
    private int getSampleSize(BitmapFactory.Options options, int reqW, int reqH) {
        // Doubles sampleSize for as long as half the current width still exceeds reqW. With
        // outWidth 4000 and reqW 900, it goes to 2000 with 2, then to 1000 with 4, and stops
        // because 500 is not above 900, returning 4.
        int inWidth = options.outWidth;
        int sampleSize = 1;
        while (true) {
            if (inWidth / 2 > reqW) {
                inWidth /= 2;
                sampleSize *= 2;
            } else {
                break;
            }
        }
        return sampleSize;
    }

    /**
     * Decodes twice, first a bounds pass to choose the sample size and then a pixel pass, and each
     * pass opens a new FileInputStream because the first stream has already been read. Returns
     * null when the pixel decode gives no bitmap or when opening or reading the file throws
     * IOException.
     */
    private Bitmap decodeScaledBitmapFromPath(String path, int reqW, int reqH) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(path)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            int inWidth = options.outWidth;
            int inHeight = options.outHeight;
            int sampleSize = getSampleSize(options, reqW, reqH);

            // The scale factors are measured against the subsampled size: with outWidth 4000, a
            // sample size of 4 and a reqW of 900, the decode is 1000 wide and sx is 0.9.
            float sx = (float) reqW / (float) (inWidth / sampleSize);
            float sy = (float) reqH / (float) (inHeight / sampleSize);

            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = sampleSize;
            // With inScaled false, BitmapFactory applies no density scaling, so the decoded size
            // matches the inWidth / sampleSize that sx and sy assume; ARGB_8888 keeps full colour
            // and alpha.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            try (FileInputStream pixelStream = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(pixelStream, null, options);
            }

            if (bitmap == null) return null;

            // Scaling is applied first and rotation second, so width and height are those of the
            // unrotated image, and after a 90 or 270 degree turn the result's width and height are
            // swapped. The last argument of createBitmap turns on filtering for smoother scaling.
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);// xac dinh kich thuoc can lay
            matrix.postRotate(rotation);// xoay bitmap neu can thiet

            return Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The Uri version of the path decode: both streams come from the context passed in rather than
     * the field, and the bounds pass and the pixel pass each need their own newly opened stream.
     */
    private Bitmap decodeScaledBitmapFromUri(Context context, Uri uri, int reqW, int reqH) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream boundsStream = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            int inWidth = options.outWidth;
            int inHeight = options.outHeight;
            int sampleSize = getSampleSize(options, reqW, reqH);

            float sx = (float) reqW / (float) (inWidth / sampleSize);
            float sy = (float) reqH / (float) (inHeight / sampleSize);

            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = sampleSize;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            try (InputStream pixelStream = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(pixelStream, null, options);
            }

            if (bitmap == null) return null;

            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);// xac dinh kich thuoc can lay
            matrix.postRotate(rotation);// xoay bitmap neu can thiet

            return Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The longest side becomes size. For a 4000x3000 photo with size 1000, the decode uses a
     * sample size of 2, giving 2000x1500, and then scales by 0.5 to 1000x750.
     */
    public Bitmap loadScaledBitmap(String path, int size) {
        rotation = readExifRotationFromPath(path);
        computeScaledSize(path, size);
        return decodeScaledBitmapFromPath(path, width, height);
    }

    /**
     * Fits the whole image inside reqW by reqH without cropping, so one side may come out smaller
     * than requested.
     */
    public Bitmap loadFittedBitmap(String path, int reqW, int reqH) {
        rotation = readExifRotationFromPath(path);
        computeFitSize(path, reqW, reqH);
        return decodeScaledBitmapFromPath(path, width, height);
    }

    /**
     * Rotation and fit size are read through the constructor's context, and the pixels through the
     * context argument.
     */
    public Bitmap loadBitmapFromUri(Context context, Uri uri, int reqW, int reqH) {
        rotation = readExifRotationFromUri(uri);
        computeFitSizeFromUri(uri, reqW, reqH);
        return decodeScaledBitmapFromUri(context, uri, width, height);
    }
}
