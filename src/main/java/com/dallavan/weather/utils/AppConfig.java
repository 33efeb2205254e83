/*
 * Reads named values from AdManager's config store: the endpoint and the JSON as raw strings, the
 * four ad options as longs and the splash switch as a boolean.
 */
package com.dallavan.weather.utils;

import com.btbapps.core.AdManager;

/**
 * The remote-config values; their defaults are in res/xml/remote_config_defaults.xml.
 */
public class AppConfig {

    public static String getEndpoint() {
        return AdManager.getConfigValue("endpoint");
    }

    public static long getFirstAdOption() {
        return getLong("first_ad_option");
    }

    public static long getSecondAdOption() {
        return getLong("second_ad_option");
    }

    public static long getThirdAdOption() {
        return getLong("third_ad_option");
    }

    public static long getFourthAdOption() {
        return getLong("fourth_ad_option");
    }

    public static boolean isSplashInterstitialEnabled() {
        // Boolean.parseBoolean is true only for "true" in any letter case; null or any other text
        // gives false.
        return Boolean.parseBoolean(AdManager.getConfigValue("splash_interstitial"));
    }

    /** JSON with sale_off and sale_time (epoch seconds) while a sale runs. */
    public static String getConfigJson() {
        return AdManager.getConfigValue("config_json");
    }

    private static long getLong(String key) {
        try {
            // Long.parseLong throws NumberFormatException for null, empty or non-numeric text,
            // e.g. "5s", so all of those read as 0.
            return Long.parseLong(AdManager.getConfigValue(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
