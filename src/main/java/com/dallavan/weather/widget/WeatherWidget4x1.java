/*
 * Draws the 4x1 home-screen widget: a clock, the date with the cached city name, and the current
 * temperature, icon and text. It also sets tap targets that open the app and ask WeatherService to
 * reload. updateViews checks BaseWidget.isRefreshing and isLoading to choose between a partial
 * update and a full rebuild. onUpdate runs updateViews once for each widget id.
 */
package com.dallavan.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.UnitFormatter;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.CurrentWeather;
import com.weather.forecast.accurate.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import weather.utils.WeatherRepository;

public class WeatherWidget4x1 extends BaseWidget {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateViews(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * updateAppWidget replaces the whole widget view. The early returns below update it partly, so
     * the shown weather and the click handlers stay.
     */
    static void updateViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget4x1);

        // The pattern comes from getTimeFormat, so it follows the same is_24h_format key tested
        // below.
        SimpleDateFormat sdf = new SimpleDateFormat(WeatherHelper.getTimeFormat(), Locale.getDefault());
        DateFormat dateFormat = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
        String timeStr = sdf.format(new Date());

        if (AppPreferences.getInstance().getBoolean("is_24h_format", false)) {
            views.setTextViewText(R.id.text_time, timeStr);
            views.setViewVisibility(R.id.text_am_pm, View.GONE);
        } else {
            // In 12-hour mode the time is split at spaces: "07:45 PM" gives two parts. A marker
            // containing a space gives three, and the last two are rejoined. Any other count
            // leaves both texts unset.
            String[] parts = timeStr.split(" ");
            if (parts.length == 2) {
                views.setTextViewText(R.id.text_time, parts[0]);
                views.setTextViewText(R.id.text_am_pm, parts[1]);
            } else if (parts.length == 3) {
                views.setTextViewText(R.id.text_time, parts[0]);
                views.setTextViewText(R.id.text_am_pm, parts[1] + " " + parts[2]);
            }
            views.setViewVisibility(R.id.text_am_pm, View.VISIBLE);
        }
        // reverseGeocodeName writes cur_city_name. When no name is stored it is empty, and the
        // date line then ends in " | ".
        String cityName = AppPreferences.getInstance().getString("cur_city_name", "");
        views.setTextViewText(R.id.text_date, dateFormat.format(new Date()) + " | " + cityName);


        // While refreshing, only the clock and date are pushed to the widget
        if (BaseWidget.isRefreshing) {
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
            return;
        } else if (BaseWidget.isLoading) {
            // Shows the spinner in place of the reload button until a later call finds loading has
            // finished.
            views.setViewVisibility(R.id.pb_loading, View.VISIBLE);
            views.setViewVisibility(R.id.btn_reload, View.GONE);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views);
            return;
        } else {
            views.setViewVisibility(R.id.pb_loading, View.GONE);
            views.setViewVisibility(R.id.btn_reload, View.VISIBLE);
        }

        // When no weather is cached, these views keep their layout defaults, because the full
        // update below replaces the previous view.
        CurrentWeather currentWeather = WeatherRepository.getCurrentWeather(context);
        if (currentWeather != null) {
            views.setTextViewText(R.id.text_temperature, UnitFormatter.toDisplayTemperature(currentWeather.temperature) + UnitFormatter.getTemperatureUnit(context));
            views.setImageViewResource(R.id.icon_weather, WeatherRepository.getWeatherIcon(context,currentWeather.weatherIcon, false));
            views.setTextViewText(R.id.text_weather, currentWeather.weatherText);
        }

        Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT gives one PendingIntent shared by every widget
        // instance.
        PendingIntent appPendingIntent = PendingIntent.getActivity(context, 0, appIntent, WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.layout_widget, appPendingIntent);

        Intent serviceIntent = new Intent(context, WeatherService.class);
        serviceIntent.setAction("action_reload_widget");
        PendingIntent servicePendingIntent;
        // From Android O, a service started from the background must go to the foreground, so
        // getForegroundService is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            servicePendingIntent = PendingIntent.getForegroundService(context, 0, serviceIntent, WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            servicePendingIntent = PendingIntent.getService(context, 0, serviceIntent, WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        }
        views.setOnClickPendingIntent(R.id.btn_reload, servicePendingIntent);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
