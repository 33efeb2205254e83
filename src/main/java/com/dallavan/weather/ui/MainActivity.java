/*
 * Single activity that shows the unit setup, the home fragment and the settings screens in one
 * container. It decides which location the home fragment loads: a saved default, the device's
 * newest last-known fix, a saved home location, or an IP lookup run by WeatherService.
 * WeatherService answers through the static messageHandler. The static autoDetectEnabled flag
 * tells whether the home location follows the device, and it steers both pull-to-refresh and
 * reloads. The loading cover stays up from showHome until the fragment reports data or a lookup
 * fails.
 */
package com.dallavan.weather.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bstech.weatherlib.models.LocationModel;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.weather.forecast.accurate.R;

import org.json.JSONException;

import app.binding.MainBinding;
import weather.callbacks.WeatherCallbacks;

/**
 * Hosts the home screen and the settings screens in layout_main; layout_loading covers it while
 * the first weather data loads. On the first start the unit setup comes first.
 */
public class MainActivity extends AppCompatActivity {

    /** The id WeatherService gives the device's (or the IP-found) home location. */
    private static final String HOME_ID = "current_location";

    /** WeatherService asks for a reload (122, 123 with the warning) or reports a failed lookup (124). */
    public static Handler messageHandler;

    /** Whether the home location follows the device; WeatherService then leaves reloads to this activity. */
    public static boolean autoDetectEnabled;

    /** Set once the saved locations or the default one changed, so the home screen puts the new one first. */
    public static boolean locationsChanged;

    private MainBinding binding;
    private MainFragment mainFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs on the main looper. Every code other than 124 is treated as a reload request.
        messageHandler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 124) {
                Toast.makeText(this, "Cannot detect location!", Toast.LENGTH_SHORT).show();
                // A failure that arrives while no home fragment is added only shows the toast.
                if (mainFragment != null && mainFragment.isAdded()) {
                    onWeatherDataLoaded();
                    mainFragment.showLoadError();
                }
            } else {
                reloadData();
            }
            return true;
        });
        // The setup flag defaults to true, so a first start with nothing stored shows unit setup.
        // Its callback, showHome, then builds the home screen.
        if (AppPreferences.getInstance().getBoolean(AppPreferences.KEY_SETUP_UNIT_VALUE, true)) {
            binding.loadingLayout.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_main, UnitSettingsFragment2.newInstance(this::showHome)).commit();
        } else {
            showHome();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared so that senders find no handler once this activity is gone. The next onCreate
        // sets it again.
        messageHandler = null;
        super.onDestroy();
    }

    private void showHome() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        mainFragment = new MainFragment();
        // commitNow attaches the fragment at once, so mainFragment is added before the posted
        // lookup runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_main, mainFragment).commitNow();
        // The home screen's views exist once the activity has started.
        binding.mainLayout.post(() -> {
            if (WeatherHelper.isDefaultLocation()) {
                loadCurrentLocation();
            } else {
                loadDefaultLocation();
            }
        });
    }

    /** The saved location the user made the default, shown first. */
    private void loadDefaultLocation() {
        autoDetectEnabled = false;
        try {
            // A default that fails to parse falls back to the current-location path below.
            LocationModel location = WeatherHelper.locationFromJson(AppPreferences.getInstance().getString("default_location_model", ""));
            location.setPosition(0);
            mainFragment.loadLocation(location);
        } catch (JSONException e) {
            loadCurrentLocation();
        }
    }

    /**
     * The home location: the device's position when it can be had, else the saved home location,
     * else the one WeatherService finds by IP.
     */
    void loadCurrentLocation() {
        if (WeatherHelper.isLocationAvailable()) {
            findLocation(true);
            return;
        }
        autoDetectEnabled = false;
        // TextUtils.isEmpty treats null and empty alike, so both go straight to the IP lookup.
        String saved = AppPreferences.getInstance().getString(AppPreferences.KEY_HOME_LOCATION_MODEL, null);
        if (!TextUtils.isEmpty(saved)) {
            try {
                LocationModel home = WeatherHelper.locationFromJson(saved);
                home.setId(HOME_ID);
                mainFragment.loadLocation(home);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The fragment is registered before the service starts, in the same order as in
        // findLocation.
        WeatherCallbacks.getInstance().register(mainFragment, "home" + HOME_ID);
        startService(new Intent(this, WeatherService.class).setAction(WeatherService.ACTION_RELOAD_DATA));
    }

    /** Looks the device's last known position up and shows its weather; without one, the IP path. */
    @SuppressLint("MissingPermission")
    void findLocation(boolean showRefreshing) {
        autoDetectEnabled = true;
        Location last = null;
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are asked, and the fix with the latest time wins. For example, a
        // fix taken at 10:05 beats one taken at 09:50, whichever provider gave it.
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (last == null || fix.getTime() > last.getTime())) last = fix;
        }
        // No enabled provider had a fix, so auto-detect is turned off again and the IP path runs
        // as in loadCurrentLocation.
        if (last == null) {
            autoDetectEnabled = false;
            WeatherCallbacks.getInstance().register(mainFragment, "home" + HOME_ID);
            startService(new Intent(this, WeatherService.class).setAction(WeatherService.ACTION_RELOAD_DATA));
            return;
        }
        // reDetectLocation passes false; reloadData and the permission grant pass true.
        if (showRefreshing) {
            mainFragment.setAllRefreshing(true);
        }
        // Built from the coordinates alone and given HOME_ID, like the saved home location.
        LocationModel home = new LocationModel(last.getLatitude(), last.getLongitude());
        home.setId(HOME_ID);
        mainFragment.loadLocation(home);
    }

    /**
     * Without the location permission, asks for it: granted, the device's location is shown;
     * refused, the home screen keeps what it shows. With it, location is off: its settings open.
     */
    void showLocationSettings() {
        if (WeatherHelper.hasLocationPermission()) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return;
        }
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    // granted is false when only approximate location was allowed, which is enough.
                    if (WeatherHelper.hasLocationPermission()) {
                        findLocation(true);
                    } else {
                        autoDetectEnabled = false;
                        mainFragment.setAllRefreshing(false);
                    }
                });
    }

    /** Pull to refresh: follow the device again, or reload the shown location. */
    void reDetectLocation() {
        // Both methods branch on autoDetectEnabled, but this one calls findLocation without
        // turning on the refresh indicator.
        if (autoDetectEnabled) {
            findLocation(false);
        } else {
            reloadData();
        }
    }

    void reloadData() {
        if (autoDetectEnabled) {
            findLocation(true);
        } else if (mainFragment.isLocationShown()) {
            // While a location is shown, loadLocation gets null. Otherwise the current-location
            // path starts afresh.
            mainFragment.loadLocation(null);
        } else {
            loadCurrentLocation();
        }
    }

    void onWeatherDataLoaded() {
        binding.loadingLayout.setVisibility(View.GONE);
    }

    /** A settings screen opens over the home screen, so the loading cover must not hide it. */
    void onOpenSetting() {
        binding.loadingLayout.setVisibility(View.GONE);
    }

    void openProVersion() {
        startActivity(new Intent(this, PremiumActivity.class));
        // Same animation pair that the exit prompt uses when it opens.
        overridePendingTransition(R.anim.ac_open_enter, R.anim.ac_open_exit);
    }

    void updateNotification() {
        startService(new Intent(this, WeatherService.class).setAction(WeatherService.ACTION_UPDATE_NOTIFICATION));
    }

    /** Back closes the drawer, then the screen on top, then asks whether to quit. */
    @Override
    public void onBackPressed() {
        // The drawer is checked first, so back closes it before touching the back stack.
        if (mainFragment != null && mainFragment.isDrawerOpen()) {
            mainFragment.drawerLayout.closeDrawer();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // A settings screen closes as its own back arrow closes it, telling its listener.
            Fragment top = getSupportFragmentManager().findFragmentById(R.id.layout_main);
            if (top instanceof BaseWallpaperFragment) {
                ((BaseWallpaperFragment) top).goBack();
            } else {
                // Fragments other than wallpaper screens are popped directly.
                getSupportFragmentManager().popBackStack();
            }
        } else if (mainFragment != null) {
            // At the bottom of the stack, back adds an exit prompt over the home screen instead of
            // finishing. A second back then pops the prompt through the branch above.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.ac_open_enter, R.anim.ac_open_exit, R.anim.ac_close_enter, R.anim.ac_close_exit)
                    .add(R.id.layout_main, new ExitAppFragment()).addToBackStack(null).commit();
        } else {
            // Reached only while unit setup is showing, because mainFragment is set only in
            // showHome and setup is not put on the back stack.
            super.onBackPressed();
        }
    }
}
