/*
 * Uses the bg_1 layout and adds only the wallpaper background to what the base class draws.
 */
package com.dallavan.weather.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.bstech.weatherlib.models.CurrentWeather;
import com.weather.forecast.accurate.R;

/**
 * The clock, the day, the city and the current weather over the chosen wallpaper.
 */
public class WeatherWidgetBg1 extends BaseWidget {

    @Override
    protected int getLayout() {
        return R.layout.weather_widget_bg_1;
    }

    @Override
    protected void bindWeather(Context context, RemoteViews views, CurrentWeather currentWeather) {
        // Called from the weather hook, so the background is set only when weather is shown.
        bindBackground(context, views);
    }
}
