/*
 * Application subclass that stores itself in a static field when it is created. It gives static
 * access to itself, to the language code and to the premium state. It does not hold the premium
 * state: reads and writes go through WeatherHelper using this instance as the context.
 */
package com.dallavan.weather;

import android.app.Application;
import android.content.Context;

import com.bstech.weatherlib.models.LocationModel;
import com.dallavan.weather.utils.AppConfig;
import com.dallavan.weather.utils.WeatherHelper;

import java.util.List;
import java.util.Locale;

/**
 * Holds the process-wide state: the application context, the device language sent to the weather
 * API, the remote-config endpoint, the saved locations and the premium flag.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance and the premium methods depend on the application
     * having been created.
     */
    private static MyApplication instance;

    public static String language;

    public static String endpoint;

    private static List<LocationModel> locations;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read once at start-up, so a locale change while the process lives is not reflected here.
        language = Locale.getDefault().getLanguage();
    }

    public static Context getInstance() {
        return instance;
    }

    /** The one premium flag, kept by WeatherHelper under has_premium. */
    public static boolean isPremium() {
        return WeatherHelper.hasPremium(instance);
    }

    public static void setPremium(boolean premium) {
        WeatherHelper.setPremium(instance, premium);
    }

    public static void setData(List<LocationModel> savedLocations) {
        locations = savedLocations;
    }

    /** Premium users get the longer forecasts (72 hours, 25 days) of the detailed URL templates. */
    public static boolean useDetailedForecasts() {
        return isPremium();
    }

    /** The ad option the remote config gives for full-screen ads. */
    public static long getAdConfig() {
        return AppConfig.getFirstAdOption();
    }
}
