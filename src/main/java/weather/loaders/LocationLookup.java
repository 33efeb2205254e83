/*
 * Resolves a location against the lookup service on a background executor. The location's text
 * form goes into the lookup URL, and the JSON reply is copied onto that same LocationModel. The
 * callback then gets onLocationFound with the updated object, or onLocationNotFound for an empty,
 * one-character or unparseable reply. A null callback is allowed, and the outcome is then dropped.
 */
package weather.loaders;

import android.content.Context;
import android.text.TextUtils;

import com.bstech.weatherlib.models.LocationModel;
import com.bstech.weatherlib.threading.AppExecutors;

import org.json.JSONException;
import org.json.JSONObject;

import weather.resources.AppResourceIds;
import weather.utils.WeatherRepository;

public class LocationLookup {

    public interface LocationLookupListener {
        void onLocationNotFound();

        void onLocationFound(LocationModel locationModel);
    }

    /**
     * Returns at once; the callback runs on the executor's worker thread, not on the caller's.
     */
    public static void lookup(final Context context, final String languageCode, final LocationModel location, final LocationLookupListener callback) {
        AppExecutors.getInstance().getExecutor().submit(() -> {
            fetchLocation(context, languageCode, location, callback);
        });
    }


    private static void fetchLocation(Context context, final String languageCode, final LocationModel location, final LocationLookupListener callback) {
        // The URL arguments are language code, location.toString() and API key, in that order,
        // unlike the weather loaders, which put the key first.
        String readData = WeatherRepository.fetch(context.getString(AppResourceIds.WeatherStrings.LOCATION_LOOKUP_URL, languageCode, location.toString(), WeatherRepository.getApiKey(context)));
        if (!TextUtils.isEmpty(readData) && readData.length() > 1 && parseLocation(readData, location)) {
            if (callback != null) {
                callback.onLocationFound(location);
                return;
            }
            return;
        }
        if (callback != null) {
            callback.onLocationNotFound();
        }
    }

    /**
     * Writes into the given location as it reads. A failure partway, such as a missing TimeZone,
     * returns false after key, name, region, country and elevation have already been overwritten.
     */
    private static boolean parseLocation(String readData, final LocationModel location) {
        try {
            JSONObject jObj = new JSONObject(readData);

            String accuweatherKey = jObj.getString("Key");
            String name = jObj.getString("LocalizedName");
            // A localized name of one character or fewer falls back to EnglishName; region and
            // country follow the same rule.
            if (name.length() <= 1) {
                name = jObj.getString("EnglishName");
            }
            String region = jObj.getJSONObject("Region").getString("LocalizedName");
            if (region.length() <= 1) {
                region = jObj.getJSONObject("Region").getString("EnglishName");
            }
            String country = jObj.getJSONObject("Country").getString("LocalizedName");
            if (country.length() <= 1) {
                country = jObj.getJSONObject("Country").getString("EnglishName");
            }
            JSONObject jElevation = jObj.getJSONObject("GeoPosition").getJSONObject("Elevation");
            JSONObject metric = jElevation.getJSONObject("Metric");
            JSONObject imperial = jElevation.getJSONObject("Imperial");

            location.elevationMetric = metric.getDouble("Value");
            location.elevationMetricUnit = metric.getString("Unit");
            location.elevationImperial = imperial.getDouble("Value");
            location.elevationImperialUnit = imperial.getString("Unit");

            location.region = region;
            location.country = country;

            location.setKey(accuweatherKey);
            location.setName(name);
            location.timeZone = jObj.getJSONObject("TimeZone").getString("Name");

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
