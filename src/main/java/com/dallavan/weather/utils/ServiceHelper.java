/*
 * Wraps the Android version checks for starting a service and for promoting it to the foreground.
 */
package com.dallavan.weather.utils;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

/**
 * Starts WeatherService and puts it in the foreground with the type the manifest declares.
 */
public class ServiceHelper {

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // From Android O a background app may not call startService, and a service started this
        // way must call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void startForeground(Service service, int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The three-argument overload exists from API 29; here it marks the service as data
            // sync.
            service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            service.startForeground(id, notification);
        }
    }
}
