/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, behind typed get and put methods
 * and a lazily created shared instance, and lists the string keys that the rest of the app stores
 * its settings and state under. Readers pass their own default, so a key that was never written
 * falls back to whatever each caller chooses. Writes go through apply(), which updates the
 * in-memory map at once and saves to disk in the background, so a get right after a put already
 * sees the new value.
 */
package com.dallavan.weather.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallavan.weather.MyApplication;

public class AppPreferences {

    /**
     * Created on the first getInstance call and reused after that; the constructor is also public,
     * but any other instance opens the same named file.
     */
    private static AppPreferences instance;

    public static final String PREFS_NAME = "weather_pref";

    private final SharedPreferences preferences;

    /**
     * Each key must always be read with the same type it was written with; SharedPreferences
     * throws ClassCastException when, for example, a key stored with putInt is read with
     * getBoolean.
     */
    public static final String KEY_FIRST_LAUNCH_APP = "first_launch_app";
    public static final String KEY_REQUEST_ENABLE_GPS = "request_enable_gps";
    public static final String KEY_ENABLE_NOTIFICATION = "enable_notification";
    public static final String KEY_IS_CELSIUS_UNIT = "is_celsius_unit";
    public static final String KEY_IS_24H_FORMAT = "is_24h_format";
    public static final String KEY_IS_KM_UNIT = "is_km_unit";
    public static final String KEY_SPEED_UNIT = "speed_unit";
    public static final String KEY_PRESSURE_UNIT = "pressure_unit";
    public static final String KEY_IS_MM_UNIT = "is_mm_unit";
    public static final String KEY_CUR_LOCATION_NAME = "cur_location_name";
    public static final String KEY_CUR_CITY_NAME = "cur_city_name";
    public static final String KEY_HOME_LOCATION_MODEL = "home_location_model";
    public static final String KEY_LAST_TIME_GET_HOME_LOCATION = "last_time_get_home_location";
    public static final String KEY_SETUP_UNIT_VALUE = "setup_unit_value";
    public static final String KEY_WALLPAPER_NUMBER = "wallpaper_number";
    public static final String KEY_LAST_INTERVAL_TIME = "last_interval_time";
    public static final String KEY_IS_PREMIUM = "is_premium";
    public static final String KEY_LAST_TIME_UPDATE = "last_time_update";
    public static final String KEY_DEFAULT_LOCATION_POSITION = "default_location_position";
    public static final String KEY_DEFAULT_LOCATION_MODEL = "default_location_model";
    public static final String KEY_NOTIFICATION_POSITION = "notification_position";
    public static final String KEY_ENABLE_UMBRELLA = "enable_umbrella";
    public static final String KEY_VALUE_UMBRELLA = "value_umbrella";
    public static final String KEY_ENABLE_COAT = "enable_coat";
    public static final String KEY_VALUE_COAT_TEMP = "value_coat_temp";
    public static final String KEY_ENABLE_HIGH_TEMP = "enable_high_temp";
    public static final String KEY_VALUE_HIGH_TEMP = "value_high_temp";
    public static final String KEY_ENABLE_LOW_TEMP = "enable_low_temp";
    public static final String KEY_VALUE_LOW_TEMP = "value_low_temp";
    public static final String KEY_ENABLE_WARNING_NOTIFICATION = "enable_warning_notification";
    public static final String KEY_ENABLE_NOTIFICATION_VIBRATE = "enable_notification_vibrate";
    public static final String KEY_ENABLE_NOTIFICATION_RINGTONE = "enable_notification_ringtone";
    public static final String KEY_WARNING_TIME_OF_DAY = "warning_time_of_day";
    public static final String KEY_WARNING_TIME_REPEAT = "warning_time_repeat";
    public static final String KEY_ALARM_TIME_OF_DAY = "alarm_time_of_day";
    public static final String KEY_TIME_NOTIFY_WARNING = "time_notify_warning";
    public static final String KEY_LAUNCH_APP_COUNT = "launch_app_count";
    public static final String KEY_HAS_PREMIUM = "has_premium";
    public static final String KEY_NO_RATE_APP_TIME = "no_rate_app_time";
    public static final String KEY_LATER_RATE_APP_TIME = "later_rate_app_time";

    /**
     * Synchronized so that two threads calling this at first use cannot each build an instance.
     * MyApplication.getInstance() must already return the application when this first runs,
     * because the constructor reads its preferences through it.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    public AppPreferences() {
        preferences = MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default is returned only when the key is absent; a stored value always wins, even if it
     * equals some sentinel the caller uses.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Each put opens its own editor and applies one change; apply() returns nothing, so a failed
     * disk write is not reported to the caller.
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

}
