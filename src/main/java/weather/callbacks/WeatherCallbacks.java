package weather.callbacks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import weather.loaders.LocationSearch;

/**
 * Process-wide registry holding weather listeners keyed by a caller-chosen string, plus a single
 * slot for the location search listener.
 */
public class WeatherCallbacks {

    private static WeatherCallbacks instance;
    private Map<String, WeatherListener> listeners = Collections.synchronizedMap(new HashMap<>());
    private LocationSearch.SearchListener locationListener;

    public synchronized static WeatherCallbacks getInstance() {
        if (instance == null) {
            instance = new WeatherCallbacks();
        }
        return instance;
    }

    /**
     * Registering the same key again replaces the earlier listener.
     */
    public void register(WeatherListener listener, String key) {
        if (listeners == null) {
            listeners = Collections.synchronizedMap(new HashMap<>());
        }
        listeners.put(key, listener);
    }

    public void unregister(String key) {
        if (listeners != null) {
            listeners.remove(key);
        }
    }

    /**
     * Returns null for an unknown key, and the loaders then skip delivery.
     */
    public WeatherListener get(String key) {
        return listeners.get(key);
    }

    public LocationSearch.SearchListener getLocationListener() {
        return locationListener;
    }

    /**
     * Only one search listener is held, so setting another replaces it.
     */
    public void setLocationListener(LocationSearch.SearchListener listener) {
        this.locationListener = listener;
    }

    public void clearLocationListener() {
        this.locationListener = null;
    }
}
