/*
 * Builds and posts the app's notifications: a persistent weather notification drawn with
 * RemoteViews, a plain placeholder shown while weather updates, and a warning notification built
 * from the user's thresholds. On API 26 and above the constructor registers the low-importance
 * weather channel, so the helper must exist before createNotification's result is posted there.
 * createNotification chooses a collapsed layout and an optional expanded layout from
 * KEY_NOTIFICATION_POSITION, fills both through bindWeatherViews, adds five daily or hourly rows
 * to the expanded one, and wires a reload button to WeatherService; the caller then posts the
 * result, for example with postNotification. Preferences come from the shared AppPreferences
 * instance, and the NotificationManager is fetched once and cached.
 */
package com.dallavan.weather.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.MainActivity;
import com.dallavan.weather.widget.WeatherWidgetDaily;
import com.dallavan.weather.widget.WeatherWidgetHourly;
import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.bstech.weatherlib.models.HourlyForecast;
import com.weather.forecast.accurate.R;
import weather.utils.WeatherRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationHelper extends ContextWrapper {

    /**
     * Channel for the ongoing weather notification and the loading notification; the warning
     * channel is created separately in showWarningNotification.
     */
    private static final String CHANNEL_ID = "weather";
    private static final String WARNING_CHANNEL_ID = "warning_channel";
    /**
     * A fixed id, so each new warning replaces the one already shown instead of stacking beside
     * it.
     */
    private static final int WARNING_NOTIFICATION_ID = 321;

    public NotificationHelper(Context base) {
        super(base);
        // Channels exist only from API 26 on; creating one whose id already exists does not fail,
        // so constructing this helper again is allowed. Low importance with no vibration, lights
        // or badge keeps the persistent notification quiet.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(com.ironsource.sdk.mediation.R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    private NotificationManager notificationManager;

    /**
     * Fetched on first use and kept for the life of this helper.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Picks a drawable named from the temperature: 23 gives "f23" and -5 gives "ft5". The launcher
     * icon is used when the lookup throws or finds no such drawable.
     */
    private static int getIconResourceId(Context context, int temperature) {
        int drawable = R.mipmap.ic_launcher;
        try {
            // A temperature of zero takes this branch and gives f0; createNotification also passes
            // 0 when it has no current weather.
            if (temperature >= 0) {
                drawable = context.getResources().getIdentifier("f" + temperature, "drawable", context.getPackageName());
            } else {
                drawable = context.getResources().getIdentifier("ft" + (-temperature), "drawable", context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable == 0 ? R.mipmap.ic_launcher : drawable;
    }

    /**
     * Filled when the helper is constructed; bindWeatherViews indexes it with a
     * KEY_WALLPAPER_NUMBER of 0 or more.
     */
    int[] wallpaperResIds = WeatherHelper.getWallpaperIds();

    /**
     * Binds at most the first five forecasts, one per fixed row of view ids, and skips any later
     * entries; with fewer entries or a null list, the remaining rows keep what the layout shows.
     * Rows are labelled with the short weekday name, EEE, in the device locale.
     */
    private void fillDailyViews(RemoteViews remoteViews) {
        Context context = getApplicationContext();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        List<DailyForecast> forecastList = WeatherRepository.getDailyForecasts(context);
        if (forecastList != null) {
            for (int i = 0; i < forecastList.size(); i++) {
                DailyForecast dailyForecast = forecastList.get(i);
                switch (i) {
                    case 0:
                        WeatherWidgetDaily.bindDailyItem(context, remoteViews, dailyForecast, simpleDateFormat, R.id.text_daily_1, R.id.icon_daily_1, R.id.text_temp_daily_1);
                        break;
                    case 1:
                        WeatherWidgetDaily.bindDailyItem(context, remoteViews, dailyForecast, simpleDateFormat, R.id.text_daily_2, R.id.icon_daily_2, R.id.text_temp_daily_2);
                        break;
                    case 2:
                        WeatherWidgetDaily.bindDailyItem(context, remoteViews, dailyForecast, simpleDateFormat, R.id.text_daily_3, R.id.icon_daily_3, R.id.text_temp_daily_3);
                        break;
                    case 3:
                        WeatherWidgetDaily.bindDailyItem(context, remoteViews, dailyForecast, simpleDateFormat, R.id.text_daily_4, R.id.icon_daily_4, R.id.text_temp_daily_4);
                        break;
                    case 4:
                        WeatherWidgetDaily.bindDailyItem(context, remoteViews, dailyForecast, simpleDateFormat, R.id.text_daily_5, R.id.icon_daily_5, R.id.text_temp_daily_5);
                        break;
                }
            }
        }
    }

    /**
     * The same five-row binding for hourly forecasts, with labels in the time pattern that
     * WeatherHelper.getTimeFormat returns.
     */
    private void fillHourlyViews(RemoteViews remoteViews) {
        Context context = getApplicationContext();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(WeatherHelper.getTimeFormat(), Locale.getDefault());
        List<HourlyForecast> forecastList = WeatherRepository.getHourlyForecasts(getApplicationContext());
        if (forecastList != null) {
            for (int i = 0; i < forecastList.size(); i++) {
                HourlyForecast hourlyForecast = forecastList.get(i);
                switch (i) {
                    case 0:
                        WeatherWidgetHourly.bindHourlyItem(context, remoteViews, hourlyForecast, simpleDateFormat, R.id.text_hourly_1, R.id.icon_hourly_1, R.id.text_temp_hourly_1);
                        break;
                    case 1:
                        WeatherWidgetHourly.bindHourlyItem(context, remoteViews, hourlyForecast, simpleDateFormat, R.id.text_hourly_2, R.id.icon_hourly_2, R.id.text_temp_hourly_2);
                        break;
                    case 2:
                        WeatherWidgetHourly.bindHourlyItem(context, remoteViews, hourlyForecast, simpleDateFormat, R.id.text_hourly_3, R.id.icon_hourly_3, R.id.text_temp_hourly_3);
                        break;
                    case 3:
                        WeatherWidgetHourly.bindHourlyItem(context, remoteViews, hourlyForecast, simpleDateFormat, R.id.text_hourly_4, R.id.icon_hourly_4, R.id.text_temp_hourly_4);
                        break;
                    case 4:
                        WeatherWidgetHourly.bindHourlyItem(context, remoteViews, hourlyForecast, simpleDateFormat, R.id.text_hourly_5, R.id.icon_hourly_5, R.id.text_temp_hourly_5);
                        break;
                }
            }
        }
    }

    /**
     * Sets the header shared by every notification layout: the background, the location name, the
     * current conditions and the reload or progress toggle.
     */
    private void bindWeatherViews(RemoteViews remoteViews, CurrentWeather currentWeather, boolean refreshing) {
        Context context = getApplicationContext();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // -2 is the default when nothing has been chosen and clears the background; -1 means a
        // custom image from WeatherHelper.loadBackground, which is left unset if that returns
        // null; any other value is an index into wallpaperResIds.
        int wallpaperNumber = AppPreferences.getInstance().getInt(AppPreferences.KEY_WALLPAPER_NUMBER, -2);
        if (wallpaperNumber == -2) {
            remoteViews.setImageViewBitmap(R.id.iv_background, null);
        } else if (wallpaperNumber == -1) {
            Bitmap bmp = WeatherHelper.loadBackground(context);
            if (bmp != null) {
                remoteViews.setImageViewBitmap(R.id.iv_background, bmp);
            }
        } else {
            remoteViews.setImageViewResource(R.id.iv_background, wallpaperResIds[wallpaperNumber]);
        }
        remoteViews.setTextViewText(R.id.text_location, AppPreferences.getInstance().getString(AppPreferences.KEY_CUR_LOCATION_NAME, ""));
        // Without current weather, only the background and location name are set, and the icon,
        // temperature, condition and time keep their layout defaults. The time shown is the moment
        // the notification was built, always in 24-hour HH:mm.
        if (currentWeather != null) {
            remoteViews.setImageViewResource(R.id.icon_weather, WeatherRepository.getWeatherIcon(context, currentWeather.weatherIcon, false));
            remoteViews.setTextViewText(R.id.text_temperature, UnitFormatter.toDisplayTemperature(currentWeather.temperature) + context.getString(R.string._do));
            remoteViews.setTextViewText(R.id.text_weather, currentWeather.weatherText);
            remoteViews.setTextViewText(R.id.text_time, simpleDateFormat.format(new Date()));
        }
        // While refreshing, the progress bar takes the place of the reload button, so the button
        // cannot be tapped again until a later build passes false.
        if (refreshing) {
            remoteViews.setViewVisibility(R.id.pb_loading, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_reload, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.pb_loading, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_reload, View.VISIBLE);
        }
    }

    public Notification createNotification(CurrentWeather currentWeather, boolean refreshing) {
        Context context = getApplicationContext();
        // The position picks the layouts and defaults to 2: 0 gives layout 1 alone, 1 gives layout
        // 2 alone, 2 gives layout 3 with a daily expanded view, 3 keeps layout 3 collapsed with an
        // hourly expanded view, and any other value falls back to layout 1 alone.
        int position = AppPreferences.getInstance().getInt(AppPreferences.KEY_NOTIFICATION_POSITION, 2);
        RemoteViews collapsedView;
        RemoteViews expandedView = null;
        int collapsedLayoutId = R.layout.weather_notification_3;
        switch (position) {
            case 0:
                collapsedLayoutId = R.layout.weather_notification_1;
                break;
            case 1:
                collapsedLayoutId = R.layout.weather_notification_2;
                break;
            case 2:
                collapsedLayoutId = R.layout.weather_notification_3;
                expandedView = new RemoteViews(context.getPackageName(), R.layout.weather_notification_3_expanded);
                break;
            case 3:
                expandedView = new RemoteViews(context.getPackageName(), R.layout.weather_notification_4_expanded);
                break;
            default:
                collapsedLayoutId = R.layout.weather_notification_1;
                break;
        }
        collapsedView = new RemoteViews(context.getPackageName(), collapsedLayoutId);
        // Without weather the small icon uses 0, which maps to the f0 drawable if that exists.
        int temperature = 0;
        if (currentWeather != null) {
            temperature = UnitFormatter.toDisplayTemperature(currentWeather.temperature);
        }
        bindWeatherViews(collapsedView, currentWeather, refreshing);
        // Tapping the notification opens the app's launch activity.
        PendingIntent showAppIntent = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        // Reload sends action_reload_notification to WeatherService. From API 26 on it starts
        // through getForegroundService, because background service starts are restricted there,
        // and this requires the service to call startForeground soon after it starts.
        Intent refreshIntent = new Intent(context, WeatherService.class);
        refreshIntent.setAction("action_reload_notification");
        PendingIntent refreshPendingIntent;
        if (Build.VERSION.SDK_INT >= 26) {
            refreshPendingIntent = PendingIntent.getForegroundService(context, 0, refreshIntent, WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            refreshPendingIntent = PendingIntent.getService(context, 0, refreshIntent, WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        collapsedView.setOnClickPendingIntent(R.id.btn_reload, refreshPendingIntent);
        // Ongoing stops the user from swiping the notification away, and setOnlyAlertOnce stops
        // updates posted under the same id from alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(getIconResourceId(context, temperature))
                .setCustomContentView(collapsedView)
                .setContentIntent(showAppIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setOnlyAlertOnce(true);

        // The expanded view is a separate RemoteViews, so the header, the forecast rows and the
        // reload click each have to be bound on it again; position 2 gets daily rows and position
        // 3 gets hourly rows.
        if (expandedView != null) {
            bindWeatherViews(expandedView, currentWeather, refreshing);
            if (position == 2) {
                fillDailyViews(expandedView);
            } else {
                fillHourlyViews(expandedView);
            }
            expandedView.setOnClickPendingIntent(R.id.btn_reload, refreshPendingIntent);
            builder.setCustomBigContentView(expandedView);
        }

        return builder.build();
    }

    /**
     * Needs no weather data, so it can be built before any has loaded; minimum priority keeps it
     * unobtrusive.
     */
    public Notification createLoadingNotification() {
        Context context = getApplicationContext();
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(com.ironsource.sdk.mediation.R.string.app_name))
                .setContentText(getString(R.string.update_weather))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOnlyAlertOnce(true)
                .build();
    }

    public void showWarningNotification(CurrentWeather currentWeather, HourlyForecast hourlyForecast) {
        AppPreferences prefs = AppPreferences.getInstance();
        // Each enabled check that fires adds one line, with newlines only between lines. With the
        // defaults (umbrella at 50% rain or more, coat at 16 or below, low at 0 or below, high at
        // 35 or above), a 10-degree hour with 60% rain gives the umbrella line with its percentage
        // and the coat line, but neither temperature warning.
        String messages = "";
        if (hourlyForecast != null &&
                prefs.getBoolean(AppPreferences.KEY_ENABLE_UMBRELLA, true) &&
                hourlyForecast.rainProbability >= prefs.getInt(AppPreferences.KEY_VALUE_UMBRELLA, 50)) {
            messages = getString(R.string.msg_need_umbrella) + "\n"
                    + getString(R.string.rain_probability) + " " + hourlyForecast.rainProbability + "%";
        }
        // The thresholds are compared with the raw temperature field, not the converted value that
        // UnitFormatter produces for display in createNotification.
        if (currentWeather != null) {
            if (prefs.getBoolean(AppPreferences.KEY_ENABLE_COAT, true) &&
                    currentWeather.temperature <= prefs.getInt(AppPreferences.KEY_VALUE_COAT_TEMP, 16)) {
                messages = messages + (TextUtils.isEmpty(messages) ? "" : "\n") + getString(R.string.msg_need_coat);
            }
            if (prefs.getBoolean(AppPreferences.KEY_ENABLE_LOW_TEMP, true) &&
                    currentWeather.temperature <= prefs.getInt(AppPreferences.KEY_VALUE_LOW_TEMP, 0)) {
                messages = messages + (TextUtils.isEmpty(messages) ? "" : "\n") + getString(R.string.msg_low_temperature);
            }
            if (prefs.getBoolean(AppPreferences.KEY_ENABLE_HIGH_TEMP, true) &&
                    currentWeather.temperature >= prefs.getInt(AppPreferences.KEY_VALUE_HIGH_TEMP, 35)) {
                messages = messages + (TextUtils.isEmpty(messages) ? "" : "\n") + getString(R.string.msg_high_temperature);
            }
        }
        // When no condition is met, no notification is posted at all.
        if (TextUtils.isEmpty(messages)) return;

        Context context = getApplicationContext();
        // A high-importance channel lets warnings pop up; it is created on every call that gets
        // this far, which does not fail once the channel exists.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(WARNING_CHANNEL_ID, getString(R.string.prepare_your_day), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getNotificationManager().createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, WARNING_CHANNEL_ID);
        notification.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.prepare_your_day))
                .setContentText(messages)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messages))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // On API 26 and above, priority, sound and vibration come from the channel, so the
        // builder's priority and sound are set only below 26.
        if (Build.VERSION.SDK_INT < 26) {
            notification.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        if (AppPreferences.getInstance().getBoolean(AppPreferences.KEY_ENABLE_NOTIFICATION_RINGTONE, true)) {
            if (Build.VERSION.SDK_INT < 26) {
                notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
        }
        if (AppPreferences.getInstance().getBoolean(AppPreferences.KEY_ENABLE_NOTIFICATION_VIBRATE, true)) {
            // The pattern alternates off and on durations in milliseconds: wait one second,
            // vibrate one second, and so on.
            notification.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        }
        getNotificationManager().notify(WARNING_NOTIFICATION_ID, notification.build());
    }

    /**
     * Posting again with an id that is already shown replaces that notification, so the ongoing
     * weather notification can be refreshed in place.
     */
    public void postNotification(int id, Notification notification) {
        getNotificationManager().notify(id, notification);
    }
}
