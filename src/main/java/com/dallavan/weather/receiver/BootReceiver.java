/*
 * Starts WeatherService with a reload-data action when a broadcast arrives, choosing the start
 * call by API level.
 */
package com.dallavan.weather.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AppLogger;
import com.dallavan.weather.utils.ServiceHelper;

public class BootReceiver extends BroadcastReceiver {

    /**
     * The intent's action is not checked, so every broadcast delivered here triggers the same
     * reload.
     */
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug("xxxxxxxxx","boot receiver");
        Intent intentService = new Intent(context, WeatherService.class);
        intentService.setAction("action_reload_data");
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 30 on, the service is not started at boot
            if (Build.VERSION.SDK_INT < 30) {
                // Any exception thrown while starting the service is printed and swallowed, so the
                // receiver finishes without crashing.
                try {
                    if (WeatherService.isRunning)
                        ServiceHelper.startService(context, intentService);
                    else
                        ServiceHelper.startForegroundService(context, intentService);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        } else {
            // Below API 26 a service can be started directly from the background.
            ServiceHelper.startService(context, intentService);
        }
    }
}
