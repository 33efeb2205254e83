/*
 * Uses the bg_2 layout and adds the wallpaper background and the first cached day's highest and
 * lowest to the base class's weather.
 */
package com.dallavan.weather.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.dallavan.weather.utils.UnitFormatter;
import com.weather.forecast.accurate.R;

import java.util.List;

import weather.utils.WeatherRepository;

/**
 * The clock, the current weather and today's highest and lowest over the chosen wallpaper.
 */
public class WeatherWidgetBg2 extends BaseWidget {

    @Override
    protected int getLayout() {
        return R.layout.weather_widget_bg_2;
    }

    @Override
    protected void bindWeather(Context context, RemoteViews views, CurrentWeather currentWeather) {
        bindBackground(context, views);
        List<DailyForecast> days = WeatherRepository.getDailyForecasts(context);
        // No cached days, or an empty list, leaves text_temp_max_min unset.
        if (days != null && !days.isEmpty()) {
            String degree = context.getString(R.string._do);
            // Day 0 gives the text as highest, degree string, " / ", lowest, degree string, with
            // each temperature converted by UnitFormatter.
            views.setTextViewText(R.id.text_temp_max_min, UnitFormatter.toDisplayTemperature(days.get(0).maxTemperature) + degree
                    + " / " + UnitFormatter.toDisplayTemperature(days.get(0).minTemperature) + degree);
        }
    }
}
