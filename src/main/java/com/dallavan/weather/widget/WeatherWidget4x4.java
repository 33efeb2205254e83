/*
 * Uses the 4x4 layout and, after the base class fills the current weather, adds the daily rows
 * through WeatherWidgetDaily.bindDays.
 */
package com.dallavan.weather.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.bstech.weatherlib.models.CurrentWeather;
import com.weather.forecast.accurate.R;

/**
 * The large widget: the clock, the date, the city, the current weather and the next five days.
 */
public class WeatherWidget4x4 extends BaseWidget {

    @Override
    protected int getLayout() {
        return R.layout.weather_widget4x4;
    }

    @Override
    protected void bindWeather(Context context, RemoteViews views, CurrentWeather currentWeather) {
        // Not called while loading, so the day rows stay unset then.
        WeatherWidgetDaily.bindDays(context, views);
    }
}
