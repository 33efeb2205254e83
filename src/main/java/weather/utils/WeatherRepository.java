/*
 * Reads and writes the weather cache files, performs the HTTP downloads behind them, turns cached
 * JSON into model objects and turns API values into display forms. The three home getters each
 * read one file from the "weather" folder under the app cache through readHome and parse it with
 * the matching loader. Any read or JSON error makes them return null, which the widgets treat as
 * no data. fetch wraps download for callers that want a string rather than an exception, and read
 * is the shared stream-to-text step of downloads and file reads.
 */
package weather.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.bstech.weatherlib.models.HourlyForecast;
import com.weather.forecast.accurate.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import weather.loaders.CurrentConditionsLoader;
import weather.loaders.DailyForecastLoader;
import weather.loaders.HourlyForecastLoader;

/**
 * The weather data's files, downloads and formatting. The cache files of the home location are
 * named home_current.json, home_hourly.json and home_daily.json.
 */
public class WeatherRepository {

    /** A GET of the URL; the body, or "" when the request fails. */
    public static String fetch(String url) {
        try {
            String body = download(url);
            // download yields null for a non-OK answer, and both that and an IOException turn into
            // "", so "" stands for an empty body and for any failure alike.
            return body == null ? "" : body;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** A GET of the URL; the body, or null when the server answers with an error. */
    public static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Each wait is capped at 15 seconds; a timeout surfaces as an IOException, which fetch
        // turns into "".
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // try-with-resources closes the stream and the finally releases the connection, whether
        // the result is a body, null or an exception.
        try (InputStream in = connection.getInputStream()) {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return read(in);
        } finally {
            connection.disconnect();
        }
    }

    public static String getApiKey(Context context) {
        return context.getString(R.string.weather_api_key);
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "weather");
        // Creates the folder and any missing parents; an existing folder is fine, and the result
        // is not checked.
        dir.mkdirs();
        return dir;
    }

    public static String readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return read(in);
        }
    }

    public static void writeFile(String text, String path) throws IOException {
        // FileOutputStream without append replaces any earlier contents, and the text is stored as
        // UTF-8 to match read.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop; each chunk of up to 8192
        // bytes is appended in order.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Decoding once at the end keeps a multi-byte character that is split across two chunks
        // intact.
        return out.toString("UTF-8");
    }

    /** A metric value given as {"Metric": {"Value": n, "Unit": ..}, "Imperial": {..}}. */
    public static double getDouble(JSONObject parent, String key) throws JSONException {
        // Throws JSONException when the key, its Metric object or Value is absent, and the
        // Imperial branch is never read. Example: {"T":{"Metric":{"Value":21.5}}} with key "T"
        // gives 21.5.
        return parent.getJSONObject(key).getJSONObject("Metric").getDouble("Value");
    }

    /** Formats an API time (epoch seconds) in the given zone, or the device's when it is empty. */
    public static String formatTime(String timeZoneId, long epochSeconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // TimeZone.getTimeZone falls back to GMT for an id it does not know.
        format.setTimeZone(TimeZone.getTimeZone(getTimeZoneId(timeZoneId)));
        // Seconds times 1000L give milliseconds; 0 seconds in Asia/Tokyo with "HH:mm" gives
        // "09:00", nine hours after midnight UTC.
        return format.format(new Date(epochSeconds * 1000L));
    }

    public static String getTimeZoneId(String timeZone) {
        // Both null and "" count as empty and select the device zone.
        return TextUtils.isEmpty(timeZone) ? TimeZone.getDefault().getID() : timeZone;
    }

    /**
     * The picture for an API icon number: 1-5 sun, 6-11 and 38 clouds, 12-14, 18, 39-40 rain,
     * 15-17, 41-42 storm, 19-29, 43-44 snow and ice, 30-32 sun, 33-37 night.
     */
    public static int getWeatherIcon(Context context, int icon, boolean night) {
        // 30-32 are caught here; without this test they would fall through every later branch to
        // the night picture. Any number at or below 5, including 0 and negatives, also lands here,
        // and night changes the picture only in this branch.
        if (icon <= 5 || (icon >= 30 && icon <= 32)) {
            return night ? R.drawable.ic_weather_night : R.drawable.ic_weather_sun;
        } else if (icon <= 11 || icon == 38) {
            return R.drawable.ic_weather_cloud;
        } else if (icon <= 14 || icon == 18 || icon == 39 || icon == 40) {
            return R.drawable.ic_weather_rain;
        } else if (icon <= 17 || icon == 41 || icon == 42) {
            return R.drawable.ic_weather_storm;
        } else if (icon <= 29 || icon >= 43) {
            return R.drawable.ic_weather_snow;
        }
        // Only 33-37 reach this line, since every other number is taken above.
        return R.drawable.ic_weather_night;
    }

    public static CurrentWeather getCurrentWeather(Context context) {
        try {
            // The current-conditions file holds a JSON array and only its first object is parsed;
            // an empty array throws JSONException and yields null.
            JSONArray array = new JSONArray(readHome(context, "home_current.json"));
            return CurrentConditionsLoader.parseCurrentWeather(array.getJSONObject(0));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static List<HourlyForecast> getHourlyForecasts(Context context) {
        try {
            // The hourly file's top level is an array with one object per hour, kept in file
            // order.
            JSONArray array = new JSONArray(readHome(context, "home_hourly.json"));
            List<HourlyForecast> forecasts = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // One bad item throws, and the whole list is then dropped as null rather than
                // returned in part.
                forecasts.add(HourlyForecastLoader.parseHourlyItem(array.getJSONObject(i)));
            }
            return forecasts;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static List<DailyForecast> getDailyForecasts(Context context) {
        try {
            // The daily file's top level is an object whose "DailyForecasts" array holds the days.
            JSONArray array = new JSONObject(readHome(context, "home_daily.json")).getJSONArray("DailyForecasts");
            List<DailyForecast> forecasts = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                forecasts.add(DailyForecastLoader.parseDailyItem(array.getJSONObject(i)));
            }
            return forecasts;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static String readHome(Context context, String name) throws IOException {
        // A missing file throws FileNotFoundException, which is an IOException, so a home location
        // never cached reads as null in the getters.
        return readFile(new File(getCacheDir(context), name).getAbsolutePath());
    }
}
