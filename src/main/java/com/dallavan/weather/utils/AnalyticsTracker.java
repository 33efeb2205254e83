/*
 * Each method sends one fixed name to AnalyticsHelper: logLocationScreen and trackSearchScreen as
 * screen views, the rest as plain events. None checks any state first, so every call logs once,
 * and changing a string makes later logs arrive under a different name.
 */
package com.dallavan.weather.utils;

import com.btbapps.core.utils.AnalyticsHelper;

/**
 * The analytics events of the screens that log through this class; the names follow the ones the
 * other screens log through AnalyticsHelper.
 */
public class AnalyticsTracker {

    public static void logProUpgradeClick() {
        AnalyticsHelper.logEvent("click_pro_version");
    }

    public static void logLocationScreen() {
        AnalyticsHelper.logScreenView("screen_location");
    }

    public static void trackSearchScreen() {
        AnalyticsHelper.logScreenView("screen_search_location");
    }

    public static void trackUnitScreen() {
        AnalyticsHelper.logEvent("screen_unit_settings");
    }

    public static void logSettingsScreen() {
        AnalyticsHelper.logEvent("screen_notification_setting");
    }

    public static void logPrepareDayScreen() {
        AnalyticsHelper.logEvent("screen_prepare_day");
    }
}
