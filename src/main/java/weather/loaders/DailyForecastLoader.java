/*
 * Loads the daily forecast for one location on a background executor, reading a per-location cache
 * file or downloading from the plain or detailed URL, and passes the parsed list to the listener
 * registered under the location's tag. load gives each call an id from a counter kept per location
 * key. The worker chooses cache or network, saves any download to the cache file, then parses the
 * response's DailyForecasts array one day at a time. Parsed lists reach the listener only if no
 * newer request for that key has started.
 */
package weather.loaders;

import android.content.Context;
import android.text.TextUtils;

import com.bstech.weatherlib.models.DailyForecast;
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

public class DailyForecastLoader {
    private static final String tag = DailyForecastLoader.class.getSimpleName();
    /**
     * Maps location key to its request counter. It is a plain HashMap, so it is read and written
     * only inside the synchronized block in load; a counter, once created for a key, is kept for
     * later calls.
     */
    private static final Map<String, AtomicInteger> requestCounters = new HashMap<>();

    public static void load(final Context context, final String languageCode, final LocationModel location, final boolean detailed) {
        final AtomicInteger requestCounter;
        int requestId;
        // Allocated up front and stored only when the key has no counter yet; otherwise it is
        // discarded.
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
        // Three loads for one key in quick succession get ids 1, 2 and 3. The workers for 1 and 2
        // see 3 when they finish, so only the third delivers a parsed list.
        requestId = requestCounter.incrementAndGet();

        AppExecutors.getInstance().getExecutor().submit(() -> {
            fetchDailyForecasts(location, context, requestCounter, requestId, detailed, languageCode);
        });
    }

    private static void fetchDailyForecasts(final LocationModel location, Context context, final AtomicInteger requestCounter, int requestId, boolean detailed, final String languageCode) {
        boolean getFromNetwork;
        // Type 0 shares the fixed home file; other locations use their key, so key 12345 maps to
        // 12345_daily.json.
        String fileName = location.getType() == 0 ? "home_daily.json" : location.getKey() + "_daily.json";

        File file = new File(WeatherRepository.getCacheDir(context), fileName);
        // updateMode 2 skips the cache; 1 downloads only when the cached file can't be used
        if (location.updateMode == 2 || !file.exists()) {
            getFromNetwork = true;
        } else {
            // Modes other than 1 and 2 pass this time test for any file timestamp, so they parse
            // and deliver the cached copy below and then download anyway.
            if (location.updateMode != 1 && (System.currentTimeMillis() <= file.lastModified() || System.currentTimeMillis() - file.lastModified() > 0)) {
                getFromNetwork = true;
            } else {
                getFromNetwork = false;
            }
            try {
                String readData = WeatherRepository.readFile(file.getAbsolutePath());
                // A successful parse delivers the cached list; empty text or a failed parse forces
                // a download, even in mode 1.
                if (TextUtils.isEmpty(readData) || !parseDailyForecasts(readData, location, requestCounter, requestId)) {
                    getFromNetwork = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                getFromNetwork = true;
            }
        }
        if (getFromNetwork) {
            // detailed picks one of two URL resources. Both receive the key, language code, API
            // key and two literal "true" values, in that order.
            String response = WeatherRepository.fetch(context.getString(detailed ? AppResourceIds.WeatherStrings.DAILY_FORECAST_DETAILED_URL : AppResourceIds.WeatherStrings.DAILY_FORECAST_URL, location.getKey(), languageCode, WeatherRepository.getApiKey(context), "true", "true"));
            if (!TextUtils.isEmpty(response)) {
                try {
                    // Stored before parsing, so a response that fails to parse still replaces the
                    // cache file.
                    WeatherRepository.writeFile(response, file.getAbsolutePath());
                    if (!parseDailyForecasts(response, location, requestCounter, requestId)) {
                        WeatherListener listener = WeatherCallbacks.getInstance().get(location.getTag());
                        if (listener != null) {
                            listener.onDailyForecasts(null, location);
                        }
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // Deletes what the failed write left, so the next load has no cache and
                    // downloads again.
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            // Reached when the download is empty or the write failed. Only the newest request
            // reports the failure.
            WeatherListener listener = WeatherCallbacks.getInstance().get(location.getTag());
            if (listener != null && requestCounter.get() == requestId) {
                listener.onDailyForecasts(null, location);
            }
        }
    }

    /**
     * Reads one day. Only the Sun block is optional; any other missing field throws.
     */
    public static DailyForecast parseDailyItem(JSONObject jObj) throws JSONException {
        DailyForecast dailyForecast = new DailyForecast();
        dailyForecast.date = jObj.getString("Date");
        dailyForecast.epochDate = jObj.getLong("EpochDate");
        // Sun times are optional
        try {
            // If Sun holds EpochRise but lacks EpochSet, sunrise is set and sunset keeps its
            // default; a missing Sun leaves both at their defaults.
            dailyForecast.sunrise = jObj.getJSONObject("Sun").getLong("EpochRise");
            dailyForecast.sunset = jObj.getJSONObject("Sun").getLong("EpochSet");
        } catch (Exception ex) {
            // The exception is only printed, so the day still parses without sun times.
            ex.printStackTrace();
        }
        // From here on, any missing field throws and fails the whole list, not just this day.
        dailyForecast.moonPhase = jObj.getJSONObject("Moon").getString("Phase");
        // Temperatures are read from the Value inside Minimum and Maximum; no unit is read.
        dailyForecast.minTemperature = jObj.getJSONObject("Temperature").getJSONObject("Minimum").getDouble("Value");
        dailyForecast.maxTemperature = jObj.getJSONObject("Temperature").getJSONObject("Maximum").getDouble("Value");

        dailyForecast.hoursOfSun = jObj.getDouble("HoursOfSun");

        JSONObject jDay = jObj.getJSONObject("Day");
        dailyForecast.dayIcon = jDay.getInt("Icon");
        dailyForecast.dayPhrase = jDay.getString("LongPhrase");
        dailyForecast.dayPrecipitationProbability = jDay.getInt("PrecipitationProbability");
        // The day's precipitation total comes from Day.TotalLiquid; the Night block contributes no
        // total.
        dailyForecast.precipitation = jDay.getJSONObject("TotalLiquid").getDouble("Value");
        dailyForecast.dayThunderstormProbability = jDay.getInt("ThunderstormProbability");
        dailyForecast.dayWindSpeed = jDay.getJSONObject("Wind").getJSONObject("Speed").getDouble("Value");
        dailyForecast.dayRainProbability = jDay.getInt("RainProbability");
        dailyForecast.daySnowProbability = jDay.getInt("SnowProbability");
        String dayWindDirection = jDay.getJSONObject("Wind").getJSONObject("Direction").getString("Localized");
        // An empty Localized direction falls back to English; the night direction below works the
        // same way.
        dailyForecast.dayWindDirection = TextUtils.isEmpty(dayWindDirection) ? jDay.getJSONObject("Wind").getJSONObject("Direction").getString("English") : dayWindDirection;
        dailyForecast.dayCloudCover = jDay.getInt("CloudCover");

        // Night reads fewer fields than Day: no rain, snow or liquid totals.
        JSONObject jNight = jObj.getJSONObject("Night");
        dailyForecast.nightIcon = jNight.getInt("Icon");
        dailyForecast.nightPhrase = jNight.getString("LongPhrase");
        dailyForecast.nightPrecipitationProbability = jNight.getInt("PrecipitationProbability");
        dailyForecast.nightThunderstormProbability = jNight.getInt("ThunderstormProbability");
        dailyForecast.nightWindSpeed = jNight.getJSONObject("Wind").getJSONObject("Speed").getDouble("Value");
        String nightWindDirection = jNight.getJSONObject("Wind").getJSONObject("Direction").getString("Localized");
        dailyForecast.nightWindDirection = TextUtils.isEmpty(nightWindDirection) ? jNight.getJSONObject("Wind").getJSONObject("Direction").getString("English") : nightWindDirection;
        dailyForecast.nightCloudCover = jNight.getInt("CloudCover");
        return dailyForecast;
    }

    /**
     * Expects a JSON object whose DailyForecasts array holds the days in order. An empty array
     * yields an empty list, which is still delivered and counts as success. One bad day makes the
     * call return false with nothing delivered.
     */
    private static boolean parseDailyForecasts(String readData, final LocationModel location, final AtomicInteger requestCounter, int requestId) {
        try {
            JSONObject jBase = new JSONObject(readData);
            JSONArray jArray = jBase.getJSONArray("DailyForecasts");
            List<DailyForecast> dailyForecasts = new ArrayList<>();
            for (int indx = 0; indx < jArray.length(); indx++) {
                JSONObject jObj = jArray.getJSONObject(indx);
                DailyForecast dailyForecast = parseDailyItem(jObj);
                dailyForecasts.add(dailyForecast);
            }
            if (requestCounter.get() == requestId) {
                WeatherListener listener = WeatherCallbacks.getInstance().get(location.getTag());
                if (listener != null) {
                    listener.onDailyForecasts(dailyForecasts, location);
                }
            }
            // True even when a newer request suppressed delivery, so a superseded cache read does
            // not trigger a download.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
