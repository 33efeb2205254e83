/*
 * Drives a repeating weather-warning alarm: when it fires, onReceive asks WeatherService to send
 * warnings if any alert is enabled, then books the next one-shot alarm. scheduleAlarm turns an
 * hour of day into the next future hour on a grid spaced by the stored repeat interval. It saves
 * that hour under alarm_time_of_day and uses it as the PendingIntent request code, so cancelAlarm
 * must be given the hour last stored.
 */
package com.dallavan.weather.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AppLogger;
import com.dallavan.weather.utils.ServiceHelper;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.debug("xxxxx","onReceive alarm");
        if(WeatherHelper.isAnyAlertEnabled()) {
            Intent intentService = new Intent(context, WeatherService.class);
            intentService.setAction("action_notify_warning");
            // On API 26 and above, a service that is not already running has to be started as a
            // foreground service from a broadcast; a running one takes a plain start.
            if (Build.VERSION.SDK_INT >= 26) {
                if (WeatherService.isRunning)
                    ServiceHelper.startService(context, intentService);
                else
                    ServiceHelper.startForegroundService(context, intentService);
            } else {
                ServiceHelper.startService(context, intentService);
            }
        }
        int timeOfDay = AppPreferences.getInstance().getInt("alarm_time_of_day", 7);
        int repeat = AppPreferences.getInstance().getInt("warning_time_repeat", 24);
        // The next target hour is the last stored hour plus the interval, e.g. 20 + 6 = 26, which
        // scheduleAlarm turns into 02:00 tomorrow.
        timeOfDay = timeOfDay + repeat;
        scheduleAlarm(context, timeOfDay);
    }

    public static void scheduleAlarm(Context context , int timeOfDay){
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        int repeat = AppPreferences.getInstance().getInt("warning_time_repeat", 24);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if(timeOfDay >= 24){
            timeOfDay = timeOfDay - 24;
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, timeOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long time = calendar.getTimeInMillis();
        // Step forward by the repeat interval until the alarm lies in the future
        while(time < System.currentTimeMillis()){
            // Example: a target of 13:00 with repeat 6 while it is 15:30 steps once to 19:00, and
            // 19 is the hour that gets stored.
            time = time + repeat*60*60*1000L;
        }
        calendar.setTimeInMillis(time);
        timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        AppLogger.debug("xxxxxxxx",timeOfDay + " - " + repeat);
        AppPreferences.getInstance().putInt("alarm_time_of_day" ,timeOfDay);
        // The hour is the request code, so alarms for different hours are distinct PendingIntents
        // and a new one for the same hour replaces the old.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                timeOfDay,
                alarmIntent,
                WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        // Without exact-alarm permission on API 31 and above, this falls back to an inexact alarm
        // that the system may delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    pendingIntent
            );
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    pendingIntent
            );
        }
    }

    /**
     * timeOfDay must equal the hour the alarm was scheduled with, since that request code is what
     * identifies the PendingIntent to cancel.
     */
    public static void cancelAlarm(Context context, int timeOfDay) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                timeOfDay,
                alarmIntent,
                WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        manager.cancel(pendingIntent);
    }
}
