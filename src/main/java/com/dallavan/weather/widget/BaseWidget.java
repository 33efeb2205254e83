/*
 * Builds each home-screen widget's RemoteViews from the current time, the saved city name and the
 * cached current weather, and wires its body tap and reload button. Subclasses change only
 * getLayout and the bindWeather hook, which runs last and only when weather is shown. onEnabled
 * and onDisabled send WeatherService its time-tick register and unregister actions.
 */
package com.dallavan.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.bstech.weatherlib.models.CurrentWeather;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.ServiceHelper;
import com.dallavan.weather.utils.UnitFormatter;
import com.dallavan.weather.utils.WeatherHelper;
import com.weather.forecast.accurate.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import weather.utils.WeatherRepository;

/**
 * The home-screen widgets. WeatherService sets the static flags before it asks the providers to
 * redraw: isLoading shows the spinner, isTimeTickUpdate marks a clock tick, and isRefreshing pushes
 * only the clock and date. A subclass names its layout and adds what it shows beyond the clock,
 * the date, the city and the current weather; views its layout lacks are skipped.
 */
public class BaseWidget extends AppWidgetProvider {

    /**
     * Static, so one value covers every widget class in the process until code changes it again.
     */
    public static boolean isLoading = false;

    public static boolean isTimeTickUpdate = false;

    public static boolean isRefreshing = false;

    protected int getLayout() {
        return R.layout.weather_widget4x1;
    }

    protected void bindWeather(Context context, RemoteViews views, CurrentWeather currentWeather) {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // buildViews runs once per id with its own clock reading, and updateAppWidget replaces
        // that widget's whole view tree rather than merging.
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, buildViews(context));
        }
    }

    /** The first widget placed starts the clock's tick in WeatherService, started as the reload button starts it. */
    @Override
    public void onEnabled(Context context) {
        ServiceHelper.startForegroundService(context, new Intent(context, WeatherService.class).setAction(WeatherService.ACTION_REGISTER_TIME_TICK_RECEIVER));
    }

    /** The last one removed stops the tick, unless the notification or another widget still needs it. */
    @Override
    public void onDisabled(Context context) {
        ServiceHelper.startForegroundService(context, new Intent(context, WeatherService.class).setAction(WeatherService.ACTION_UNREGISTER_TIME_TICK_RECEIVER));
    }

    private RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayout());
        Date now = new Date();
        // Split at the first space: a 12-hour result such as "9:05 PM" gives "9:05" and "PM"; a
        // 24-hour one such as "21:05" has no space, so the AM/PM view is emptied and hidden.
        String[] time = new SimpleDateFormat(WeatherHelper.getTimeFormat(), Locale.getDefault()).format(now).split(" ", 2);
        views.setTextViewText(R.id.text_time, time[0]);
        views.setTextViewText(R.id.text_am_pm, time.length > 1 ? time[1] : "");
        views.setViewVisibility(R.id.text_am_pm, time.length > 1 ? View.VISIBLE : View.GONE);
        views.setTextViewText(R.id.text_date, new SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).format(now));
        views.setTextViewText(R.id.text_day, new SimpleDateFormat("EEEE", Locale.getDefault()).format(now));
        // Empty text when no city name has been saved.
        views.setTextViewText(R.id.text_location, AppPreferences.getInstance().getString(AppPreferences.KEY_CUR_CITY_NAME, ""));
        // While refreshing, the spinner, the reload button and the weather views get no values in
        // this tree.
        if (!isRefreshing) {
            views.setViewVisibility(R.id.pb_loading, isLoading ? View.VISIBLE : View.GONE);
            views.setViewVisibility(R.id.btn_reload, isLoading ? View.GONE : View.VISIBLE);
            CurrentWeather currentWeather = WeatherRepository.getCurrentWeather(context);
            // Skipped while loading or before any weather is cached, so bindWeather is never
            // handed a null currentWeather and subclass fields stay unset then.
            if (!isLoading && currentWeather != null) {
                views.setTextViewText(R.id.text_temperature, UnitFormatter.toDisplayTemperature(currentWeather.temperature) + context.getString(R.string._do));
                views.setImageViewResource(R.id.icon_weather, WeatherRepository.getWeatherIcon(context, currentWeather.weatherIcon, false));
                views.setTextViewText(R.id.text_weather, currentWeather.weatherText);
                bindWeather(context, views, currentWeather);
            }
        }

        // Tapping anywhere on the widget opens the app's launcher activity.
        Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        views.setOnClickPendingIntent(R.id.layout_widget, PendingIntent.getActivity(context, 0, appIntent, WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)));
        Intent serviceIntent = new Intent(context, WeatherService.class).setAction("action_reload_widget");
        // From Android O the reload tap must start the service as a foreground service, since a
        // plain background start is refused; the activity and service intents share request code 0
        // without clashing because their kinds differ.
        PendingIntent reload = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(context, 0, serviceIntent, WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT))
                : PendingIntent.getService(context, 0, serviceIntent, WeatherHelper.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.btn_reload, reload);
        return views;
    }

    /** The chosen wallpaper as the widget's background: -2 none, -1 the own picture, else built-in. */
    static void bindBackground(Context context, RemoteViews views) {
        // Defaults to 0, the first built-in wallpaper, when nothing is saved.
        int wallpaper = AppPreferences.getInstance().getInt(AppPreferences.KEY_WALLPAPER_NUMBER, 0);
        // Used directly as an index into getWallpaperIds, so a number past its end throws
        // ArrayIndexOutOfBoundsException.
        if (wallpaper >= 0) {
            views.setImageViewResource(R.id.widget_background, WeatherHelper.getWallpaperIds()[wallpaper]);
        } else {
            // -1 loads the saved picture; -2 and any other negative set a null bitmap, clearing
            // the image.
            Bitmap bitmap = wallpaper == -1 ? WeatherHelper.loadBackground(context) : null;
            views.setImageViewBitmap(R.id.widget_background, bitmap);
        }
    }
}
