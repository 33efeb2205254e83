/*
 * Fills a five-slot widget with the cached hourly forecast of the home location. bindWeather reads
 * the hours from the home cache, builds one time formatter from WeatherHelper's pattern and binds
 * the first five hours to the rows of SLOTS in order. A missing or unreadable cache binds nothing,
 * and fewer than five hours leaves the later rows as laid out.
 */
package com.dallavan.weather.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.HourlyForecast;
import com.dallavan.weather.utils.UnitFormatter;
import com.dallavan.weather.utils.WeatherHelper;
import com.weather.forecast.accurate.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import weather.utils.WeatherRepository;

/**
 * The next five hours of the home location.
 */
public class WeatherWidgetHourly extends BaseWidget {

    /**
     * Rows are {time text, icon, temperature text} view ids, one row per hour in list order.
     */
    private static final int[][] SLOTS = {
            {R.id.text_hourly_1, R.id.icon_hourly_1, R.id.text_temp_hourly_1},
            {R.id.text_hourly_2, R.id.icon_hourly_2, R.id.text_temp_hourly_2},
            {R.id.text_hourly_3, R.id.icon_hourly_3, R.id.text_temp_hourly_3},
            {R.id.text_hourly_4, R.id.icon_hourly_4, R.id.text_temp_hourly_4},
            {R.id.text_hourly_5, R.id.icon_hourly_5, R.id.text_temp_hourly_5}};

    @Override
    protected int getLayout() {
        return R.layout.weather_widget_hourly;
    }

    @Override
    protected void bindWeather(Context context, RemoteViews views, CurrentWeather currentWeather) {
        List<HourlyForecast> hours = WeatherRepository.getHourlyForecasts(context);
        // One formatter serves all five rows, and it formats in the device's time zone, not the
        // location's.
        SimpleDateFormat format = new SimpleDateFormat(WeatherHelper.getTimeFormat(), Locale.getDefault());
        // A null list stops the loop at once; the bound is the smaller of the hour count and the
        // five rows.
        for (int i = 0; hours != null && i < Math.min(hours.size(), SLOTS.length); i++) {
            bindHourlyItem(context, views, hours.get(i), format, SLOTS[i][0], SLOTS[i][1], SLOTS[i][2]);
        }
    }

    /** One hour: its time, its picture and its temperature. */
    public static void bindHourlyItem(Context context, RemoteViews views, HourlyForecast hour, SimpleDateFormat format, int textId, int iconId, int tempId) {
        // Seconds from the API times 1000L give milliseconds as a long.
        views.setTextViewText(textId, format.format(new Date(hour.epochDateTime * 1000L)));
        views.setImageViewResource(iconId, WeatherRepository.getWeatherIcon(context, hour.weatherIcon, false));
        // Only the single temperature is shown here, followed by the degree string resource.
        views.setTextViewText(tempId, UnitFormatter.toDisplayTemperature(hour.temperature) + context.getString(R.string._do));
    }
}
