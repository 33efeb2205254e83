/*
 * Loads the current conditions for one location on a background executor, either from a
 * per-location cache file or from the network, and hands the parsed result to the listener
 * registered under the location's tag. load numbers each request with a counter shared by all
 * requests for the same location key. The worker then chooses between cache and download, writes
 * any download back to the cache file, and parses it. Parsed results are dropped when a newer
 * request for that key has started.
 */
package weather.loaders;

import android.content.Context;
import android.text.TextUtils;

import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.LocationModel;
import com.bstech.weatherlib.threading.AppExecutors;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import weather.resources.AppResourceIds;
import com.dallavan.weather.utils.AppLogger;
import weather.utils.WeatherRepository;
import weather.callbacks.WeatherCallbacks;
import weather.callbacks.WeatherListener;

public class CurrentConditionsLoader {

    private static final String tag = CurrentConditionsLoader.class.getSimpleName();
    /**
     * Maps location key to its request counter. It is a plain HashMap, so every access goes
     * through the synchronized block in load; counters are created on the first load of a key and
     * kept, so ids for that key keep rising across calls.
     */
    private static final Map<String, AtomicInteger> requestCounters = new HashMap<>();

    public static void load(final Context context, final String languageCode, final LocationModel location) {
        final AtomicInteger requestCounter;
        int requestId;

        // Allocated before taking the lock, and stored only when the key has no counter yet;
        // otherwise it is discarded.
        final AtomicInteger newRequestCounter = new AtomicInteger(0);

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
        // Incremented outside the lock; the atomic increment still gives each call a distinct id.
        // Two quick loads for one key get ids 1 and 2, and when the first worker finishes the
        // counter reads 2, so its parsed result is not delivered.
        requestId = requestCounter.incrementAndGet();

        AppExecutors.getInstance().getExecutor().submit(() -> {
            fetchCurrentConditions(location, context, requestCounter, requestId, languageCode);
        });
    }

    private static void fetchCurrentConditions(final LocationModel location, Context context, final AtomicInteger requestCounter, int requestId, final String languageCode) {
        String readData = null;
        boolean getFromNetwork;
        String fileName;
        // Location type 0 always uses the one home file; any other location gets a file named by
        // its key, so key 12345 uses 12345_current.json.
        if (location.getType() == 0) {
            fileName = "home_current.json";
        } else {
            fileName = location.getKey() + "_current.json";
        }

        AppLogger.debug("xxxxxxxxxx", "fileName " + fileName);
        File file = new File(WeatherRepository.getCacheDir(context), fileName);

        // updateMode 2 skips the cache; 1 downloads only when the cached file can't be used
        if (location.updateMode == 2 || !file.exists()) {
            getFromNetwork = true;
        } else {
            // Any mode besides 1 and 2 passes this time test for any file timestamp, so it still
            // parses and delivers the cached copy below and then downloads as well.
            if (location.updateMode != 1 && (System.currentTimeMillis() <= file.lastModified() || System.currentTimeMillis() - file.lastModified() > 0)) {
                getFromNetwork = true;
            } else {
                getFromNetwork = false;
            }
            try {
                readData = WeatherRepository.readFile(file.getAbsolutePath());
                // Parsing also delivers the cached data on success; empty text or a failed parse
                // sends even mode 1 to the network.
                if (TextUtils.isEmpty(readData) || !parseCurrentConditions(readData, location, requestCounter, requestId)) {
                    getFromNetwork = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                getFromNetwork = true;
            }
        }

        if (getFromNetwork) {
            // The format arguments follow the URL resource's order: location key, language code,
            // API key, then the literal "true".
            readData = WeatherRepository.fetch(context.getString(AppResourceIds.WeatherStrings.CURRENT_CONDITIONS_URL, location.getKey(), languageCode, WeatherRepository.getApiKey(context), "true"));
            if (!TextUtils.isEmpty(readData)) {
                try {
                    // The response is stored before parsing, so one that then fails to parse still
                    // stays in the cache file.
                    WeatherRepository.writeFile(readData, file.getAbsolutePath());
                    if (!parseCurrentConditions(readData, location, requestCounter, requestId)) {
                        WeatherListener listener = WeatherCallbacks.getInstance().get(location.getTag());
                        if (listener != null) {
                            listener.onCurrentConditions(null, location);
                        }
                        return;
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // Removes whatever the failed write left behind, so the next load finds no
                    // cache and downloads again.
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            // Reached when the download is empty or the write failed. Only the newest request
            // reports the failure.
            WeatherListener listener = WeatherCallbacks.getInstance().get(location.getTag());
            if (listener != null && requestCounter.get() == requestId) {
                listener.onCurrentConditions(null, location);
            }
            return;
        }
    }

    /**
     * Reads one current-conditions object. Any missing or mistyped field throws.
     */
    public static CurrentWeather parseCurrentWeather(JSONObject jObj) throws JSONException {
        CurrentWeather condition = new CurrentWeather();
        condition.localObservationDateTime = jObj.getString("LocalObservationDateTime");
        condition.epochTime = jObj.getLong("EpochTime");
        condition.weatherIcon = jObj.getInt("WeatherIcon");
        condition.weatherText = jObj.getString("WeatherText");
        condition.temperature = WeatherRepository.getDouble(jObj, "Temperature");
        condition.realFeelTemperature = WeatherRepository.getDouble(jObj, "RealFeelTemperature");
        condition.relativeHumidity = jObj.getInt("RelativeHumidity");
        condition.dewPoint = WeatherRepository.getDouble(jObj, "DewPoint");
        JSONObject wind = jObj.getJSONObject("Wind");
        String windDirection = wind.getJSONObject("Direction").getString("Localized");
        // An empty Localized direction falls back to the English text; a missing Direction object
        // still throws.
        condition.windDirection = TextUtils.isEmpty(windDirection) ? wind.getJSONObject("Direction").getString("English") : windDirection;
        condition.windSpeed = WeatherRepository.getDouble(wind, "Speed");
        // Gust speed comes from the separate WindGust object, not from Wind.
        condition.windGustSpeed = WeatherRepository.getDouble(jObj.getJSONObject("WindGust"), "Speed");
        condition.visibility = WeatherRepository.getDouble(jObj, "Visibility");
        condition.uvIndex = jObj.getInt("UVIndex");
        condition.uvIndexText = jObj.getString("UVIndexText");
        condition.cloudCover = jObj.getInt("CloudCover");
        condition.pressure = WeatherRepository.getDouble(jObj, "Pressure");
        JSONObject temperatureSummary = jObj.getJSONObject("TemperatureSummary");
        // Both Minimum and Maximum must be present inside Past24HourRange.
        JSONObject past24Hour = temperatureSummary.getJSONObject("Past24HourRange");
        condition.pastDayMinTemperature = WeatherRepository.getDouble(past24Hour, "Minimum");
        condition.pastDayMaxTemperature = WeatherRepository.getDouble(past24Hour, "Maximum");
        return condition;
    }

    /**
     * Expects a JSON array and reads only its first element. It returns true once that element
     * parses, even when a newer request suppresses delivery, so a superseded cache read is not
     * taken for a bad file. An empty array, text that is not an array, or any exception returns
     * false, which the caller treats as unusable data.
     */
    private static boolean parseCurrentConditions(String readData, final LocationModel location, final AtomicInteger requestCounter, int requestId) {
        try {
            JSONArray jArray = new JSONArray(readData);

            if (jArray.length() > 0) {
                JSONObject jObj = jArray.getJSONObject(0);

                CurrentWeather condition = parseCurrentWeather(jObj);

                if (requestCounter.get() == requestId) {
                    // The listener is found by the location's tag, while the counter is keyed by
                    // the location key.
                    WeatherListener listener = WeatherCallbacks.getInstance().get(location.getTag());
                    if (listener != null) {
                        listener.onCurrentConditions(condition, location);
                    }
                }
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
