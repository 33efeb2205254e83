// Stand-in for the maker's core library (not served by any registry): feedback by mail, sharing the
// app's store link, and opening an app's store page.
package com.dallavan.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareHelper {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    public static void sendFeedback(Activity activity, String subject, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        start(activity, Intent.createChooser(intent, subject));
    }

    public static void shareApp(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + packageName);
        start(activity, Intent.createChooser(intent, null));
    }

    /** The store app's page for the package, or the store's web page without it. */
    public static void openAppPage(Context context, String packageName) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (market.resolveActivity(context.getPackageManager()) == null) {
            market = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName));
        }
        start(context, market);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
