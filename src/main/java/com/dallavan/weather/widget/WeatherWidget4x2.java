/*
 * Draws the 4x2 home-screen widget in the same way as the 4x1 one. The time and a full-name date
 * are always set. The location label and current weather are set only when neither
 * BaseWidget.isRefreshing nor isLoading is on. Two tap targets then open the app or ask
 * WeatherService to reload. onUpdate calls updateViews once for each widget id.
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

public class WeatherWidget4x2 extends BaseWidget {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateViews(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * A full update sends a complete RemoteViews that replaces the previous one. While refreshing
     * or loading, the update is partial, so the shown weather and the click handlers stay.
     */
    static void updateViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget4x2);
        SimpleDateFormat sdf = new SimpleDateFormat(WeatherHelper.getTimeFormat(), Locale.getDefault());
        // Uses full day and month names; unlike the 4x1 widget, the date line carries no city.
        DateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
        String timeStr = sdf.format(new Date());

        if (AppPreferences.getInstance().getBoolean("is_24h_format", false)) {
            views.setTextViewText(R.id.text_time, timeStr);
            views.setViewVisibility(R.id.text_am_pm, View.GONE);
        } else {
            // The 12-hour text splits at spaces: two parts are time and marker, and with three
            // parts the last two are rejoined as the marker. Other counts leave both texts unset.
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
        views.setTextViewText(R.id.text_date, dateFormat.format(new Date()));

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
        // Set after the early returns, so partial updates leave the shown location as it was.
        // reverseGeocodeName writes this name, and it is empty when none is stored.
        views.setTextViewText(R.id.text_location, AppPreferences.getInstance().getString("cur_city_name", ""));

        CurrentWeather currentWeather = WeatherRepository.getCurrentWeather(context);
        // When no weather is cached, these views keep their layout defaults, because the full
        // update replaces the previous view.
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
        // WeatherService receives this action string when the reload button is tapped.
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
