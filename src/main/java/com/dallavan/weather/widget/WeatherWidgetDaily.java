/*
 * Fills a five-slot home-screen widget with the cached daily forecast of the home location. The
 * base class takes the layout from getLayout and calls bindWeather. bindWeather reads the days
 * from WeatherRepository's home cache and hands each of the first five, with one shared weekday
 * formatter, to bindDailyItem. Slot i of SLOTS gets day i. A missing or unreadable cache binds
 * nothing, and with fewer than five days the later slots keep what the layout gave them.
 */
package com.dallavan.weather.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.dallavan.weather.utils.UnitFormatter;
import com.weather.forecast.accurate.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import weather.utils.WeatherRepository;

/**
 * The next five days of the home location.
 */
public class WeatherWidgetDaily extends BaseWidget {

    /**
     * Each row is {day text, icon, temperature text} view ids. The row index is the day's position
     * in the forecast list, and the table's length caps how many days are shown.
     */
    private static final int[][] SLOTS = {
            {R.id.text_daily_1, R.id.icon_daily_1, R.id.text_temp_daily_1},
            {R.id.text_daily_2, R.id.icon_daily_2, R.id.text_temp_daily_2},
            {R.id.text_daily_3, R.id.icon_daily_3, R.id.text_temp_daily_3},
            {R.id.text_daily_4, R.id.icon_daily_4, R.id.text_temp_daily_4},
            {R.id.text_daily_5, R.id.icon_daily_5, R.id.text_temp_daily_5}};

    @Override
    protected int getLayout() {
        return R.layout.weather_widget_daily;
    }

    @Override
    protected void bindWeather(Context context, RemoteViews views, CurrentWeather currentWeather) {
        bindDays(context, views);
    }

    static void bindDays(Context context, RemoteViews views) {
        List<DailyForecast> days = WeatherRepository.getDailyForecasts(context);
        // "EEE" gives the short weekday name in the device language, in the device's time zone,
        // since no zone is set.
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        // The null check sits in the loop condition, so a failed cache read ends the loop before
        // any size is taken; with 3 days the bound is min(3, 5) = 3.
        for (int i = 0; days != null && i < Math.min(days.size(), SLOTS.length); i++) {
            bindDailyItem(context, views, days.get(i), format, SLOTS[i][0], SLOTS[i][1], SLOTS[i][2]);
        }
    }

    /** One day: its name, its picture and "highest° / lowest°". */
    public static void bindDailyItem(Context context, RemoteViews views, DailyForecast day, SimpleDateFormat format, int textId, int iconId, int tempId) {
        String degree = context.getString(R.string._do);
        // The API gives seconds, and the 1000L multiplier makes the product a long in
        // milliseconds, so 86400 becomes 86400000, one day after the epoch.
        views.setTextViewText(textId, format.format(new Date(day.epochDate * 1000L)));
        // false always picks the daytime picture, so icon numbers 1-5 show the sun and never the
        // night one.
        views.setImageViewResource(iconId, WeatherRepository.getWeatherIcon(context, day.dayIcon, false));
        views.setTextViewText(tempId, UnitFormatter.toDisplayTemperature(day.maxTemperature) + degree
                + " / " + UnitFormatter.toDisplayTemperature(day.minTemperature) + degree);
    }
}
