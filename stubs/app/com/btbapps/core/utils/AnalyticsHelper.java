// Stand-in for the maker's analytics helper (not served by any registry): events go to the log.
package com.btbapps.core.utils;

import android.util.Log;

public class AnalyticsHelper {
    public static void logEvent(String event) {
        Log.i("Analytics", event);
    }

    public static void log(String event) {
        logEvent(event);
    }

    public static void logScreenView(String screen) {
        logEvent(screen);
    }
}
