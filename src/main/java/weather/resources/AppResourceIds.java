/*
 * Gives named int constants for the weather API's URL string resources, grouped in WeatherStrings.
 * Each constant equals the matching R.string id, so a caller resolves it with Context.getString
 * and its format arguments. The tests do this with the hourly and daily templates and five values.
 */
package weather.resources;

import com.weather.forecast.accurate.R;

/**
 * The weather API's URL templates, as string resources relative to the configured endpoint.
 */
public final class AppResourceIds {

    /**
     * Holds only static constants; the nested class groups the names under one prefix.
     */
    public static final class WeatherStrings {
        public static final int CURRENT_CONDITIONS_URL = R.string.current_conditions_url;
        public static final int HOURLY_FORECAST_URL = R.string.hourly_forecast_url;
        public static final int HOURLY_FORECAST_DETAILED_URL = R.string.hourly_forecast_detailed_url;
        public static final int DAILY_FORECAST_URL = R.string.daily_forecast_url;
        public static final int DAILY_FORECAST_DETAILED_URL = R.string.daily_forecast_detailed_url;
        public static final int LOCATION_LOOKUP_URL = R.string.location_lookup_url;
        public static final int LOCATION_SEARCH_URL = R.string.location_search_url;
        public static final int LOCATION_SEARCH_DETAILED_URL = R.string.location_search_detailed_url;
    }
}
