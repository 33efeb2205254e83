/*
 * Static helpers shared by screens, widgets and services: saved-location JSON storage, reverse
 * geocoding, background bitmap caching, permission, network and service checks, the premium flag,
 * and format choices. Saved locations live in location_list.json in the app's files directory as a
 * JSON array. Its objects use the keys location_key, location_address and location_listener_key,
 * the same keys that toJson writes and locationFromJson reads. For the default location,
 * reverseGeocodeName stores cur_location_name and cur_city_name in AppPreferences, and the widgets
 * read these for their labels. saveBackground and loadBackground share one PNG file named
 * background in the cache directory.
 */
package com.dallavan.weather.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.iap.BillingManager;
import com.dallavan.weather.services.WeatherService;
import com.bstech.weatherlib.models.LocationModel;
import com.btbapps.core.AdHelper;
import com.weather.forecast.accurate.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherHelper {

    /**
     * Writes the three keys that loadLocations and locationFromJson read back. JSONObject.put
     * removes a key whose value is null, and a later getString on that key then throws
     * JSONException.
     */
    public static String toJson(LocationModel locationModel) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("location_key", locationModel.getLocationKey());
        object.put("location_address", locationModel.address);
        object.put("location_listener_key", locationModel.getLocationListenerKey());
        return object.toString();
    }

    /**
     * Asks the Geocoder for one address and joins locality, sub-admin area, admin area and country
     * with ", ", skipping empty parts. Returns null when the lookup throws IOException or finds
     * nothing.
     */
    public static String reverseGeocodeName(Context context, double lat, double lng) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String cityName = "";
                StringBuilder nameBuilder = new StringBuilder();
                String city = addresses.get(0).getLocality();
                if (!TextUtils.isEmpty(city)) {
                    nameBuilder.append(city).append(", ");
                }
                String district = addresses.get(0).getSubAdminArea();
                if (!TextUtils.isEmpty(district)) {
                    // The short city name prefers the sub-admin area, then the admin area, then
                    // the country; the locality only goes into the full name. For example,
                    // locality "A", no sub-admin area, admin area "S" and country "C" give "A, S,
                    // C" with city name "S".
                    cityName = district;
                    nameBuilder.append(district).append(", ");
                }
                String state = addresses.get(0).getAdminArea();
                if (!TextUtils.isEmpty(state)) {
                    if (TextUtils.isEmpty(cityName)) {
                        cityName = state;
                    }
                    nameBuilder.append(state).append(", ");
                }
                String country = addresses.get(0).getCountryName();
                if (!TextUtils.isEmpty(country)) {
                    if (TextUtils.isEmpty(cityName)) {
                        cityName = country;
                    }
                    nameBuilder.append(country);
                }
                // The shared names are stored only when no default_location_position is set, so
                // other lookups leave the widget labels unchanged.
                if (isDefaultLocation()) {
                    AppPreferences.getInstance().putString("cur_location_name", nameBuilder.toString());
                    AppPreferences.getInstance().putString("cur_city_name", cityName);
                }
                return nameBuilder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap loadBackground(Context context) {
        // Reads the file that saveBackground writes, and returns null when it is missing or cannot
        // be read.
        File dir = context.getCacheDir();
        File imageFile = new File(dir, "background");
        if (imageFile.exists()) {
            try (FileInputStream fis = new FileInputStream(imageFile)) {
                return BitmapFactory.decodeStream(fis);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Bitmap loadScaledBitmap(Context context, String assetName) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The context must be an Activity, because its window supplies the screen size; any other
        // Context throws ClassCastException.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Loads at screen width, then fitToSize fits the result to the full screen width and
        // height.
        Bitmap bitmap = new BitmapLoader(context).loadScaledBitmap(assetName, metrics.widthPixels);
        return BitmapUtils.fitToSize(bitmap, metrics.widthPixels, metrics.heightPixels);
    }

    public static Bitmap loadScaledBitmapFromUri(Context context, Uri uri) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        Bitmap bitmap = new BitmapLoader(context).loadBitmapFromUri(context, uri, metrics.widthPixels, metrics.heightPixels);
        return BitmapUtils.fitToSize(bitmap, metrics.widthPixels, metrics.heightPixels);
    }

    public static Bitmap loadScaledBitmapByName(Context context, String resourceName) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        Bitmap bitmap = new BitmapLoader(context).loadScaledBitmap(resourceName, metrics.widthPixels);
        return BitmapUtils.fitToSize(bitmap, metrics.widthPixels, metrics.heightPixels);
    }

    public static String readLocationList(Context context) {
        try {
            File file = new File(context.getFilesDir(), "location_list.json");
            // Creating the file first lets openFileInput succeed on first run. A new empty file
            // reads as "", and loadLocations then returns an empty list.
            file.createNewFile();

            FileInputStream fileInputStream = context.openFileInput("location_list.json");
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            try (BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                String receiveString;
                StringBuilder stringBuilder = new StringBuilder();

                // readLine drops line breaks, and JSON parsing does not need them.
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }
                return stringBuilder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<LocationModel> loadLocations(Context context) {
        String json = readLocationList(context);
        List<LocationModel> locationModels = new ArrayList<>();
        // Both null (a read error) and empty content give an empty list.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                // The catch sits outside the loop, so a malformed entry stops parsing but keeps
                // the entries read before it.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    LocationModel locationModel = new LocationModel();
                    locationModel.setLocationKey(object.getString("location_key"));
                    // Saved locations load by key into their own files, not the home ones.
                    locationModel.type = 3;
                    locationModel.address = object.getString("location_address");
                    locationModel.name = locationModel.address;
                    locationModel.setLocationListenerKey(object.getString("location_listener_key"));
                    // Positions are 1-based list order: the first saved entry gets 1.
                    locationModel.setPosition(i+1);
                    locationModels.add(locationModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return locationModels;
    }

    public static String getTrialLabel(Context context, boolean isSmall) {
        // Trial-eligible users see a trial label, short or long depending on isSmall; everyone
        // else sees the VIP label.
        if (BillingManager.getInstance().isEligibleForTrial()) {
            if (isSmall) {
                return context.getString(R.string._3_days_free_trial);
            } else {
                return context.getString(R.string.free_trial);
            }
        } else {
            return context.getString(R.string.join_vip);
        }
    }

    public static boolean isAnyAlertEnabled() {
        // Each alert defaults to on, so the result is true unless all four keys are stored as
        // false.
        boolean isUmbrellaOn = AppPreferences.getInstance().getBoolean("enable_umbrella", true);
        boolean isCoatOn = AppPreferences.getInstance().getBoolean("enable_coat", true);
        boolean isHighTempOn = AppPreferences.getInstance().getBoolean("enable_high_temp", true);
        boolean isLowTempOn = AppPreferences.getInstance().getBoolean("enable_low_temp", true);

        return isUmbrellaOn || isCoatOn || isHighTempOn || isLowTempOn;
    }

    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the class name against every running service the system reports.
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : runningServices) {
            if (WeatherService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the device can tell where it is: a location permission is granted and a location
     * provider is on.
     */
    public static boolean isLocationAvailable() {
        Context context = MyApplication.getInstance();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The permission check runs first, and a null LocationManager counts as unavailable.
        // Either the GPS or the network provider being on is enough.
        return hasLocationPermission() && manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Approximate location alone is enough. */
    public static boolean hasLocationPermission() {
        Context context = MyApplication.getInstance();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null, which counts as disconnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Unlike loadLocations, this sets no type or position, and it leaves name unset when the
     * address is empty.
     */
    public static LocationModel locationFromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        LocationModel locationModel = new LocationModel();
        locationModel.setLocationKey(object.getString("location_key"));
        locationModel.address = object.getString("location_address");
        locationModel.setLocationListenerKey(object.getString("location_listener_key"));
        if (!TextUtils.isEmpty(locationModel.address)) {
            locationModel.name = locationModel.address;
        }
        return locationModel;
    }

    public static void saveBackground(Context context, Bitmap bitmap) {
        File dir = context.getCacheDir();
        File bgFile = new File(dir, "background");
        // out stays null when the file cannot be opened.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(bgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Writes PNG into the cache file that loadBackground reads; flush and close run only
            // when the stream was opened.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            if (out != null) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The 12-hour pattern puts the am/pm marker after a space, and the widgets split on that space
     * to show the marker separately.
     */
    public static String getTimeFormat() {
        boolean use24hFormat = AppPreferences.getInstance().getBoolean("is_24h_format", false);
        if (use24hFormat) {
            return "HH:mm";
        } else {
            return "hh:mm a";
        }
    }

    public static int withImmutableFlag(int flags) {
        // ORs in FLAG_IMMUTABLE and keeps the other bits, so for example FLAG_UPDATE_CURRENT stays
        // set.
        flags |= PendingIntent.FLAG_IMMUTABLE;
        return flags;
    }

    public static int[] getWallpaperIds() {
        // A new array is built on each call. Index 3 holds wallpaper14, not wallpaper3, so
        // positions do not follow the drawable numbers.
        return new int[]{
                R.drawable.wallpaper0,
                R.drawable.wallpaper1,
                R.drawable.wallpaper2,
                R.drawable.wallpaper14,
                R.drawable.wallpaper4,
                R.drawable.wallpaper5,
                R.drawable.wallpaper6,
                R.drawable.wallpaper7,
                R.drawable.wallpaper8,
                R.drawable.wallpaper9,
                R.drawable.wallpaper10,
                R.drawable.wallpaper11,
                R.drawable.wallpaper12,
                R.drawable.wallpaper13,
        };
    }

    public static boolean hasPremium(Context context) {
        // Reads has_premium from the weather_pref SharedPreferences file, the same place
        // setPremium writes; it is false until set.
        SharedPreferences sharedPreferences = context.getSharedPreferences("weather_pref", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("has_premium", false);
    }

    public static boolean isDefaultLocation() {
        // -1 is the value when no position is stored, and that case counts as the default
        // location.
        return AppPreferences.getInstance().getInt("default_location_position", -1) == -1;
    }

    public static void setPremium(Context context, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("weather_pref", Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but a following hasPremium read of the same
        // preferences file already sees the new value.
        sharedPreferences.edit().putBoolean("has_premium", value).apply();
    }

    public static void openUpgradeScreen(Activity activity) {
        AdHelper.showAd(activity, "unknown", null, MyApplication.getAdConfig());
    }
}
