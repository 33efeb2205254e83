// Stand-in for the maker's core library (not served by any registry): shows a native ad in its view
// (hidden when there is none) and finds or opens other apps.
package com.dallavan.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class CoreUtils {
    public static void showNativeAd(NativeAd ad, NativeAdView view, boolean showMedia) {
        showNativeAd(ad, view, showMedia, true);
    }

    public static void showNativeAd(NativeAd ad, NativeAdView view, boolean showMedia, boolean showRating) {
        if (view != null) {
            view.setVisibility(ad == null ? View.GONE : View.VISIBLE);
        }
    }

    public static boolean isAppInstalled(String packageName, Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openAppInStore(Activity activity, String packageName) {
        ShareHelper.openAppPage(activity, packageName);
    }
}
