/*
 * Collects WeatherListener callbacks into synchronized lists, so a test thread can poll results
 * delivered from other threads. Only the current-conditions callback records the location, kept in
 * a volatile field for the same cross-thread reads.
 */
package com.dallavan.weather;

import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.bstech.weatherlib.models.HourlyForecast;
import com.bstech.weatherlib.models.LocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import weather.callbacks.WeatherListener;

/** Keeps every result a listener gets, in order; null stands for a failed load. */
public class RecordingListener implements WeatherListener {
    public final List<CurrentWeather> current = Collections.synchronizedList(new ArrayList<>());
    public final List<List<HourlyForecast>> hourly = Collections.synchronizedList(new ArrayList<>());
    public final List<List<DailyForecast>> daily = Collections.synchronizedList(new ArrayList<>());
    public volatile LocationModel location;

    @Override
    public void onCurrentConditions(CurrentWeather condition, LocationModel locationModel) {
        location = locationModel;
        current.add(condition);
    }

    @Override
    public void onHourlyForecasts(List<HourlyForecast> list, LocationModel locationModel) {
        hourly.add(list);
    }

    @Override
    public void onDailyForecasts(List<DailyForecast> list, LocationModel locationModel) {
        daily.add(list);
    }

    /**
     * A null entry still makes a list non-empty, so all() is also true after failed loads of each
     * kind.
     */
    public boolean all() {
        return !current.isEmpty() && !hourly.isEmpty() && !daily.isEmpty();
    }
}
