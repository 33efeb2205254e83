/*
 * Passes a tag and message straight to android.util.Log.d.
 */
package com.dallavan.weather.utils;

import android.util.Log;

public class AppLogger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
