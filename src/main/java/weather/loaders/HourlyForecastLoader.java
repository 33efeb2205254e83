/*
 * Loads the hourly forecast for one location on a background executor, from a per-location cache
 * file or from the plain or detailed URL, and passes the parsed hours to the listener registered
 * under the location's tag. load gives each call an id from a counter kept per location key. The
 * worker picks cache or network, saves downloads to the cache file, and parses the JSON array of
 * hours, marking where each day starts. Parsed lists are delivered only if no newer request for
 * that key has started.
 */
package weather.loaders;

import android.content.Context;
import android.text.TextUtils;

import com.bstech.weatherlib.models.HourlyForecast;
import com.bstech.weatherlib.models.LocationModel;
import com.bstech.weatherlib.threading.AppExecutors;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import weather.resources.AppResourceIds;
import weather.utils.WeatherRepository;
import weather.callbacks.WeatherCallbacks;
import weather.callbacks.WeatherListener;

public class HourlyForecastLoader {

    private static final String tag = HourlyForecastLoader.class.getSimpleName();
    /**
     * Maps location key to its request counter. It is a plain HashMap, used only inside the
     * synchronized block in load; counters are never replaced, so ids per key keep rising.
     */
    private static final Map<String, AtomicInteger> requestCounters = new HashMap<>();

    /**
     * Every field is required, and a missing one throws. A DateTime containing T00:00, the first
     * hour of a day, sets dayStart on the entry.
     */
    public static HourlyForecast parseHourlyItem(JSONObject jObj) throws JSONException {
        HourlyForecast hourlyForecast = new HourlyForecast();
        String dateTime = jObj.getString("DateTime");
        hourlyForecast.dateTime = dateTime;
        if (dateTime.contains("T00:00")) {
            hourlyForecast.dayStart = true;
        }
        hourlyForecast.epochDateTime = jObj.getLong("EpochDateTime");
        hourlyForecast.weatherIcon = jObj.getInt("WeatherIcon");
        hourlyForecast.iconPhrase = jObj.getString("IconPhrase");
        // The int cast truncates toward zero, so 21.7 becomes 21 and -3.6 becomes -3; the dew
        // point and later values keep their fractions.
        hourlyForecast.temperature = (int) jObj.getJSONObject("Temperature").getDouble("Value");
        hourlyForecast.realFeelTemperature = (int) jObj.getJSONObject("RealFeelTemperature").getDouble("Value");
        hourlyForecast.dewPoint = jObj.getJSONObject("DewPoint").getDouble("Value");

        hourlyForecast.windSpeed = jObj.getJSONObject("Wind").getJSONObject("Speed").getDouble("Value");

        String windDirection = jObj.getJSONObject("Wind").getJSONObject("Direction").getString("Localized");
        hourlyForecast.windDirection = TextUtils.isEmpty(windDirection) ? jObj.getJSONObject("Wind").getJSONObject("Direction").getString("English") : windDirection;

        hourlyForecast.windGustSpeed = jObj.getJSONObject("WindGust").getJSONObject("Speed").getDouble("Value");
        hourlyForecast.relativeHumidity = jObj.getInt("RelativeHumidity");
        hourlyForecast.visibility = jObj.getJSONObject("Visibility").getDouble("Value");
        // Precipitation probability is kept as a double, unlike the int rain and snow
        // probabilities.
        hourlyForecast.precipitationProbability = jObj.getDouble("PrecipitationProbability");
        hourlyForecast.precipitation = jObj.getJSONObject("TotalLiquid").getDouble("Value");

        hourlyForecast.cloudCover = jObj.getInt("CloudCover");
        hourlyForecast.uvIndex = jObj.getInt("UVIndex");

        hourlyForecast.rainProbability = jObj.getInt("RainProbability");
        hourlyForecast.snowProbability = jObj.getInt("SnowProbability");

        return hourlyForecast;
    }

    public static void load(final Context context, final String languageCode, final LocationModel location, final boolean detailed) {
        final AtomicInteger requestCounter;
        int requestId;
        AtomicInteger newRequestCounter = new AtomicInteger(0);
        // One counter per location: only the newest request may deliver its result
        synchronized (requestCounters) {
            AtomicInteger currentRequestCounter = requestCounters.get(location.getKey());
            if (currentRequestCounter == null) {
                requestCounters.put(location.getKey(), newRequestCounter);
                requestCounter = newRequestCounter;
            } else {
                requestCounter = currentRequestCounter;
            }
        }
        // Ids 1 and 2 from two quick loads for one key: when the first worker finishes, the
        // counter reads 2, so its parsed hours are dropped.
        requestId = requestCounter.incrementAndGet();
        AppExecutors.getInstance().getExecutor().submit(() -> {
            fetchHourlyForecasts(location, context, detailed, requestCounter, requestId, languageCode);
        });
    }

    private static void fetchHourlyForecasts(final LocationModel location, Context context, final boolean detailed, final AtomicInteger requestCounter, int requestId, final String languageCode) {
        boolean getFromNetwork;
        // Type 0 uses the shared home file; others are named by key, so key 12345 maps to
        // 12345_hourly.json.
        String fileName = location.getType() == 0 ? "home_hourly.json" : location.getKey() + "_hourly.json";
        File file = new File(WeatherRepository.getCacheDir(context), fileName);
        // updateMode 2 skips the cache; 1 downloads only when the cached file can't be used
        if (location.updateMode == 2 || !file.exists()) {
            getFromNetwork = true;
        } else {
            // Modes other than 1 and 2 pass this time test for any timestamp, so the cached hours
            // are parsed and delivered below before a download follows.
            if (location.updateMode != 1 && (System.currentTimeMillis() <= file.lastModified() || System.currentTimeMillis() - file.lastModified() > 0)) {
                getFromNetwork = true;
            } else {
                getFromNetwork = false;
            }
            try {
                String readData = WeatherRepository.readFile(file.getAbsolutePath());
                // Empty text or a failed parse forces a download even in mode 1; a successful
                // parse has already delivered the cached hours.
                if (TextUtils.isEmpty(readData) || !parseHourlyForecasts(readData, location, detailed, requestCounter, requestId)) {
                    getFromNetwork = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                getFromNetwork = true;
            }
        }
        if (getFromNetwork) {
            // The plain or detailed URL resource is formatted with the key, language code, API key
            // and two literal "true" values, in that order.
            String response = WeatherRepository.fetch(context.getString(detailed ? AppResourceIds.WeatherStrings.HOURLY_FORECAST_DETAILED_URL : AppResourceIds.WeatherStrings.HOURLY_FORECAST_URL, location.getKey(), languageCode, WeatherRepository.getApiKey(context), "true", "true"));
            if (!TextUtils.isEmpty(response)) {
                try {
                    // Written before parsing, so an unparseable response still replaces the cache
                    // file.
                    WeatherRepository.writeFile(response, file.getAbsolutePath());
                    if (!parseHourlyForecasts(response, location, detailed, requestCounter, requestId)) {
                        WeatherListener listener = WeatherCallbacks.getInstance().get(location.getTag());
                        if (listener != null) {
                            listener.onHourlyForecasts(null, location);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    if (file.exists()) {
                        // Removes the partly written file so the next load finds no cache and
                        // downloads again.
                        file.delete();
                    }
                }
            }
            // Reached when the download is empty or the write failed. Only the newest request
            // reports the failure.
            WeatherListener listener = WeatherCallbacks.getInstance().get(location.getTag());
            if (listener != null && requestCounter.get() == requestId) {
                listener.onHourlyForecasts(null, location);
            }
        }
    }

    /**
     * Expects a JSON array of hours in order. An empty array delivers an empty list and returns
     * true; any bad entry returns false with nothing delivered.
     */
    private static boolean parseHourlyForecasts(String readData, final LocationModel location, boolean detailed, final AtomicInteger requestCounter, int requestId) {

        try {
            JSONArray jArray = new JSONArray(readData);
            final List<HourlyForecast> hourlyForecasts = new ArrayList<>();

            for (int indx = 0; indx < jArray.length(); indx++) {
                JSONObject jObj = jArray.getJSONObject(indx);
                HourlyForecast hourlyForecast = parseHourlyItem(jObj);

                // The first entry always counts as a day start, so the list opens a day group even
                // when it begins mid-day.
                if (indx == 0) {
                    hourlyForecast.dayStart = true;
                }
                hourlyForecasts.add(hourlyForecast);
            }

            if (requestCounter.get() == requestId) {
                WeatherListener listener = WeatherCallbacks.getInstance().get(location.getTag());
                if (listener != null) {
                    listener.onHourlyForecasts(hourlyForecasts, location);
                }
            }

            // True even when a newer request suppressed delivery, so a superseded cache read does
            // not cause a download.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
