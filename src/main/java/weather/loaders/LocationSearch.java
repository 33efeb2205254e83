/*
 * Searches for places matching free text on a background executor and hands the candidates to the
 * single search listener held by the callbacks registry. Plain and detailed searches share one
 * counter, so only the search started last has its list, or an empty list on failure, delivered.
 * Each result becomes a LocationModel keyed by the service's location key and named as place and
 * country.
 */
package weather.loaders;

import android.content.Context;
import android.net.Uri;

import com.bstech.weatherlib.models.LocationModel;
import com.bstech.weatherlib.threading.AppExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import weather.resources.AppResourceIds;
import weather.utils.WeatherRepository;
import weather.callbacks.WeatherCallbacks;

public class LocationSearch {

    public interface SearchListener {
        void onLocationsFound(List<LocationModel> list, String query, boolean detailed);
    }

    // Only results of the most recent search are delivered
    private static final AtomicInteger requestCounter = new AtomicInteger(0);


    private static void runSearch(final Context context, final String encodedText, final String languageCode, final String text, int requestId) {
        // The plain search URL takes the encoded text, language code and API key, in that order.
        String readData = WeatherRepository.fetch(context.getString(AppResourceIds.WeatherStrings.LOCATION_SEARCH_URL, encodedText, languageCode, WeatherRepository.getApiKey(context)));

        boolean found = false;

        // A reply of one character or fewer counts as no match. A failed newest search is reported
        // as an empty list, the same as a search with no matches.
        if (readData.length() > 1 && parseLocations(readData, text, false, requestId)) {
            found = true;
        }

        if (!found && requestId == requestCounter.get()) {
            SearchListener listener = WeatherCallbacks.getInstance().getLocationListener();
            if (listener != null) {
                listener.onLocationsFound(new ArrayList<>(), text, false);
            }
        }
    }

    private static void runDetailedSearch(final Context context, final String encodedText, final String languageCode, final String text, int requestId) {
        // The detailed URL takes only the encoded text and language code, with no API key.
        String readData = WeatherRepository.fetch(context.getString(AppResourceIds.WeatherStrings.LOCATION_SEARCH_DETAILED_URL, encodedText, languageCode));

        boolean found = false;
        if (readData.length() > 1 && parseLocations(readData, text, true, requestId)) {
            found = true;
        }

        if (!found && requestId == requestCounter.get()) {
            SearchListener listener = WeatherCallbacks.getInstance().getLocationListener();
            if (listener != null) {
                listener.onLocationsFound(new ArrayList<>(), text, true);
            }
        }
    }

    /**
     * Returns true once every entry parses, delivered or not, so a superseded search is not
     * reported again as empty; a JSONException returns false.
     */
    private static boolean parseLocations(String readData, String text, boolean detailed, int requestId) {

        List<LocationModel> locationsFound = new ArrayList<>();
        try {
            JSONArray jArray = new JSONArray(readData);

            for (int index = 0; index < jArray.length(); index++) {
                JSONObject jObj = jArray.getJSONObject(index);

                LocationModel location = new LocationModel();

                location.setKey(jObj.getString("Key"));
                // A found place is added as a saved location, loaded by its key into its own files.
                location.type = 3;
                String name = jObj.getString("LocalizedName");
                String country = jObj.getJSONObject("Country").getString("LocalizedName");
                // LocalizedName "Paris" with country "France" gives "Paris, France", which also
                // becomes the name and address.
                location.displayName = name + ", " + country;
                location.setName(location.displayName);
                location.address = location.displayName;
                locationsFound.add(location);
            }

            if (requestId == requestCounter.get()) {
                SearchListener listener = WeatherCallbacks.getInstance().getLocationListener();
                if (listener != null) {
                    listener.onLocationsFound(locationsFound, text, detailed);
                }
            }

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void searchLocations(final Context context, final String languageCode, final String text) {
        // The id is taken on the caller's thread before submitting, so ids follow call order. A
        // plain search with id 4 followed by a detailed one with id 5 drops the plain search's
        // results.
        int requestId = requestCounter.incrementAndGet();
        // Percent-encoded, so "New York" becomes "New%20York" and "&" becomes "%26".
        final String encodedText = Uri.encode(text);

        AppExecutors.getInstance().getExecutor().submit(() -> {
            runSearch(context, encodedText, languageCode, text, requestId);
        });
    }

    public static void searchLocationsDetailed(final Context context, final String languageCode, final String text) {
        int requestId = requestCounter.incrementAndGet();
        final String encodedText = Uri.encode(text);

        AppExecutors.getInstance().getExecutor().submit(() -> {
            runDetailedSearch(context, encodedText, languageCode, text, requestId);
        });
    }


}
