// Stand-in for the maker's ad helper (not served by any registry): the ad service is not rebuilt,
// so no ad is ever shown and banner containers stay empty.
package com.btbapps.core;

import android.app.Activity;
import android.view.ViewGroup;

public class AdHelper {
    public static void showAd(Activity activity) {
    }

    public static void showAd(Activity activity, String placement, Runnable onClosed, long adOption) {
        if (onClosed != null) onClosed.run();
    }

    public static void showBanner(Activity activity, ViewGroup container, boolean collapsible, boolean adaptive) {
    }

    public static void onInterstitialDismissed() {
    }
}
