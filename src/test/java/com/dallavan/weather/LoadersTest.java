/*
 * Tests the weather loaders and repository helpers against the local weather server, which is
 * started fresh before each test and stopped after it. Searches and the location lookup report
 * through listeners, so each test stores the result in an AtomicReference and waits through
 * LocalWeather.await until it is set. The parsing test fetches raw API JSON through
 * WeatherRepository.fetch and feeds it to the loaders directly.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bstech.weatherlib.models.DailyForecast;
import com.bstech.weatherlib.models.HourlyForecast;
import com.bstech.weatherlib.models.LocationModel;
import com.weather.forecast.accurate.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import weather.callbacks.WeatherCallbacks;
import weather.loaders.DailyForecastLoader;
import weather.loaders.HourlyForecastLoader;
import weather.loaders.LocationLookup;
import weather.loaders.LocationSearch;
import weather.utils.WeatherRepository;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        LocalWeather.start(null);
    }

    @After
    public void stopServer() {
        LocalWeather.stop();
    }

    private List<String> search(boolean detailed, String text) throws InterruptedException {
        AtomicReference<List<LocationModel>> found = new AtomicReference<>();
        // Replaces any earlier listener on the WeatherCallbacks singleton and keeps only the list,
        // not the query or the detail flag.
        WeatherCallbacks.getInstance().setLocationListener((list, query, isDetailed) -> found.set(list));
        if (detailed) LocationSearch.searchLocationsDetailed(context, "en", text);
        else LocationSearch.searchLocations(context, "en", text);
        // await must succeed, so even a failed search has to report a list, possibly empty, rather
        // than stay silent.
        assertTrue(LocalWeather.await(() -> found.get() != null));
        List<String> names = new ArrayList<>();
        for (LocationModel location : found.get()) names.add(location.name);
        return names;
    }

    @Test
    public void searchesByNameThenInDetail() throws Exception {
        // A plain search for "New" finds both cities, while "Kingdom" matches only once the
        // detailed search includes the country.
        assertEquals(List.of("New York, United States", "Newcastle, United Kingdom"), search(false, "New"));
        assertEquals(List.of(), search(false, "Kingdom"));
        assertEquals(List.of("London, United Kingdom", "Newcastle, United Kingdom"), search(true, "Kingdom"));
    }

    @Test
    public void searchWithoutServerFindsNothing() throws Exception {
        // Stopping the server first makes the search fail; it must still answer with an empty
        // list.
        LocalWeather.stop();
        assertEquals(List.of(), search(false, "Paris"));
    }

    @Test
    public void looksUpTheNearestCity() throws Exception {
        AtomicReference<LocationModel> found = new AtomicReference<>();
        // These coordinates are expected to resolve to Sydney with its key, time zone and
        // elevation in metres.
        LocationLookup.lookup(context, "en", new LocationModel(-33.0, 151.0), new LocationLookup.LocationLookupListener() {
            @Override
            public void onLocationNotFound() {
            }

            @Override
            public void onLocationFound(LocationModel locationModel) {
                found.set(locationModel);
            }
        });
        assertTrue(LocalWeather.await(() -> found.get() != null));
        assertEquals("Sydney", found.get().name);
        assertEquals("2010", found.get().getKey());
        assertEquals("Australia/Sydney", found.get().timeZone);
        assertEquals(58, found.get().elevationMetric, 0);
    }

    @Test
    public void parsesHoursDaysAndValuesAsTheApiGivesThem() throws Exception {
        // The template's five format arguments get a location key, "en", a key value and two
        // "true" flags; fetch returns "" on failure, which JSONArray rejects.
        JSONArray hours = new JSONArray(WeatherRepository.fetch(context.getString(R.string.hourly_forecast_url, "2004", "en", "key", "true", "true")));
        int starts = 0;
        for (int i = 0; i < hours.length(); i++) {
            HourlyForecast hour = HourlyForecastLoader.parseHourlyItem(hours.getJSONObject(i));
            if (hour.dayStart) starts++;
            // dayStart must be set exactly for an hour whose time is midnight, and the data holds
            // one such hour.
            assertEquals(hour.dateTime.contains("T00:00"), hour.dayStart);
            // Precipitation comes straight from TotalLiquid's Value.
            assertEquals(hours.getJSONObject(i).getJSONObject("TotalLiquid").getDouble("Value"), hour.precipitation, 0);
        }
        assertEquals(1, starts);

        JSONObject day = new JSONObject(WeatherRepository.fetch(context.getString(R.string.daily_forecast_url, "2004", "en", "key", "true", "true")))
                .getJSONArray("DailyForecasts").getJSONObject(0);
        // Removing Sun checks that a day without it still parses, with sunrise left at 0.
        day.remove("Sun");
        DailyForecast parsed = DailyForecastLoader.parseDailyItem(day);
        assertEquals(0, parsed.sunrise);
        assertFalse(parsed.dayPhrase.isEmpty());
        assertEquals(day.getJSONObject("Day").getJSONObject("TotalLiquid").getDouble("Value"), parsed.precipitation, 0);

        JSONObject value = new JSONObject("{\"T\":{\"Metric\":{\"Value\":21.5},\"Imperial\":{\"Value\":70.7}}}");
        assertEquals(21.5, WeatherRepository.getDouble(value, "T"), 0);
        // Epoch 0 is midnight UTC, and Tokyo is nine hours ahead.
        assertEquals("09:00", WeatherRepository.formatTime("Asia/Tokyo", 0, "HH:mm"));
    }
}
