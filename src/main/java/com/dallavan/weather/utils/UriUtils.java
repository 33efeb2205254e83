/*
 * Turns a file or content URI into a local file path, trying the URI's own path, then the
 * provider's DATA column, then a copy in the cache folder named after the display name.
 */
package com.dallavan.weather.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    /**
     * The file behind a file or content URI. A content URI whose provider names no file is copied,
     * under its display name, into the cache folder. Null when the URI cannot be read.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // query returns null on any failure, so each fallback is reached in turn.
        String data = query(context, uri, MediaStore.MediaColumns.DATA);
        if (data != null) {
            return data;
        }
        String name = query(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            return null;
        }
        // getName drops any folders in the display name, keeping the copy in the cache folder; an
        // existing file of that name is overwritten.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private static String query(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // Null for no cursor, no rows, or a column the provider lacks.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(column) >= 0) {
                return cursor.getString(cursor.getColumnIndex(column));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
