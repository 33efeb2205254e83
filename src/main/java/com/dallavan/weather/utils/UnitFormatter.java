/*
 * Turns raw metric weather values (km, mm, millibars, km/h, °C) into display strings or numbers in
 * the unit chosen in AppPreferences. Each public method reads its preference key on every call, so
 * a changed setting shows on the next call. Converted values pass through a private converter and
 * then roundOneDecimal. Values kept in the source unit are concatenated unrounded, so 10.0 km
 * gives "10.0 km". Temperature returns a bare int, which getTemperatureUnit pairs with a suffix
 * string; both read the same is_celsius_unit key.
 */
package com.dallavan.weather.utils;

import android.content.Context;

import com.weather.forecast.accurate.R;

public class UnitFormatter {

    public static String formatDistance(double km) {
        // The default false means miles: 10 km becomes 6.21371192, which rounds to "6.2 mi".
        if (AppPreferences.getInstance().getBoolean("is_km_unit", false)) {
            return km + " km";
        } else {
            return kmToMiles(km) + " mi";
        }
    }

    public static String formatPrecipitation(double mm) {
        if (AppPreferences.getInstance().getBoolean("is_mm_unit", false)) {
            return mm + " mm";
        } else {
            return mmToInches(mm) + " in";
        }
    }

    public static String formatPressure(double mb) {
        // Type 0 and any unlisted value fall through to millibars. With type 1, 1013 mb becomes
        // 29.9139913, which rounds to "29.9 inHg".
        int type = AppPreferences.getInstance().getInt("pressure_unit", 0);
        switch (type) {
            case 1:
                return mbToInHg(mb) + " inHg";
            case 2:
                return mbToPsi(mb) + " psi";
            case 3:
                return mbToBar(mb) + " b";
            case 4:
                return mbToMmHg(mb) + " mmHg";
            default:
                return mb + " mb";
        }
    }

    public static String formatWindSpeed(double kph) {
        // The default 2 and any unlisted value show km/h. Types 0 and 2 print the same number with
        // different labels, and type 1 reuses the km-to-miles factor.
        int type = AppPreferences.getInstance().getInt("speed_unit", 2);
        switch (type) {
            case 0:
                return kph + " kph";
            case 1:
                return kmToMph(kph) + " mph";
            case 2:
            default:
                return kph + " km/h";
            case 3:
                return kmhToMetersPerSecond(kph) + " m/s";
            case 4:
                return kmhToKnots(kph) + " knots";
            case 5:
                return kmhToFeetPerSecond(kph) + " ft/s";
        }
    }

    private static int celsiusToFahrenheit(double celsius) {
        // The cast truncates toward zero: 21.7 °C gives 71.06, shown as 71, and -20.5 °C gives
        // -4.9, shown as -4.
        return (int) (celsius * 1.8 + 32);
    }

    public static int toDisplayTemperature(double celsius) {
        // Celsius is truncated too, not rounded, so 21.7 shows as 21.
        return AppPreferences.getInstance().getBoolean("is_celsius_unit", false)
                ? (int) celsius
                : celsiusToFahrenheit(celsius);
    }

    public static String getTemperatureUnit(Context context) {
        return context.getString(AppPreferences.getInstance().getBoolean("is_celsius_unit", false)
                ? R.string._doC
                : R.string._doF);
    }

    private static double kmhToKnots(double kmh) {
        return roundOneDecimal(kmh * 0.539956803);
    }

    private static double kmhToFeetPerSecond(double kmh) {
        return roundOneDecimal(kmh * 0.91134442);
    }

    private static double kmhToMetersPerSecond(double kmh) {
        return roundOneDecimal(kmh * 1000d / 3600d);
    }

    private static double kmToMiles(double km) {
        return roundOneDecimal(km * 0.621371192);
    }

    private static double kmToMph(double km) {
        return kmToMiles(km);
    }

    private static double mbToInHg(double mb) {
        return roundOneDecimal(mb * 0.0295301);
    }

    private static double mbToMmHg(double mb) {
        return roundOneDecimal(mb * 0.750062);
    }

    private static double mbToPsi(double mb) {
        return roundOneDecimal(mb * 0.0145037738);
    }

    private static double mbToBar(double mb) {
        return roundOneDecimal(mb * 0.001);
    }

    private static double mmToInches(double mm) {
        return roundOneDecimal(mm * 0.0393700787);
    }

    private static double roundOneDecimal(double value) {
        // Math.round rounds halves toward positive infinity: 2.25 becomes 22.5, then 23, then 2.3,
        // while -0.25 becomes -2.5, then -2, then -0.2.
        return Math.round(value * 10d) / 10d;
    }
}
