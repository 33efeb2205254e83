/*
 * Settings screen where the user picks temperature, time format, distance, wind speed, pressure
 * and precipitation units. Each choice is written to AppPreferences as soon as a switch moves.
 * Every handler sets settingsChanged, and goBack reports once to the listener on the way out if
 * anything changed. Only the temperature and time-format handlers also send WeatherService an
 * update-notification action.
 */
package com.dallavan.weather.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.ServiceHelper;
import com.btbapps.core.AdHelper;
import com.btbapps.core.utils.AnalyticsHelper;
import com.weather.forecast.accurate.R;

import java.util.ArrayList;

import app.binding.UnitSettingBinding;

public class UnitSettingsFragment extends BaseWallpaperFragment {
    private UnitSettingBinding binding;
    /**
     * Stays false until any switch handler runs, and is never reset while the fragment lives.
     */
    private boolean settingsChanged = false;
    private UnitChangeListener listener;

    public static UnitSettingsFragment newInstance(UnitChangeListener listener) {
        UnitSettingsFragment fragment = new UnitSettingsFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.binding = UnitSettingBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prefs has to be set here, before the toolbar check, applyWallpaper and setupViews, all
        // of which read it.
        prefs = AppPreferences.getInstance();

        // -2 matches neither wallpaper branch in applyWallpaper, so the toolbar gets a solid color
        // instead.
        if (prefs.getInt("wallpaper_number", 0) == -2) {
            binding.toolbar.setBackgroundResource(com.ironsource.sdk.mediation.R.color.colorPrimary);
        }
        // backgroundView must be assigned before applyWallpaper, which draws into it.
        this.backgroundView = view.findViewById(R.id.iv_wallpaper);
        applyWallpaper();

        setupViews(view);

        AnalyticsHelper.logEvent("screen_unit_settings");
    }

    private void setupViews(View view) {
        this.binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        this.binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        if (!MyApplication.isPremium()) {
            AdHelper.showBanner(getActivity(), this.binding.adBannerLayout, false, true);
        }

        // The label order defines the stored speed_unit value. For example, kph is 0, km/h is 2
        // and ft/s is 5.
        ArrayList<String> items = new ArrayList<>();
        items.add("kph");
        items.add("mph");
        items.add("km/h");
        items.add("m/s");
        items.add("knots");
        items.add("ft/s");
        this.binding.speedSwitch.setLabels(items);

        // Stored pressure_unit values follow this order, from mBar at 0 to mmHg at 4.
        items = new ArrayList<>();
        items.add("mBar");
        items.add("inHg");
        items.add("psi");
        items.add("bar");
        items.add("mmHg");
        this.binding.pressureSwitch.setLabels(items);

        // Positions are restored before the listeners are attached below, so restoring does not
        // write preferences or mark a change. The mappings differ per switch: position 0 means
        // Celsius, km or mm, but for the time format position 1 means 24-hour.
        this.binding.temperatureSwitch.setCheckedTogglePosition(prefs.getBoolean("is_celsius_unit", false) ? 0 : 1);
        this.binding.timeFormatSwitch.setCheckedTogglePosition(prefs.getBoolean("is_24h_format", false) ? 1 : 0);
        this.binding.distanceSwitch.setCheckedTogglePosition(prefs.getBoolean("is_km_unit", false) ? 0 : 1);
        // With nothing saved, speed falls back to 2, the km/h label, and pressure to 0, mBar.
        this.binding.speedSwitch.setCheckedTogglePosition(prefs.getInt("speed_unit", 2));
        this.binding.pressureSwitch.setCheckedTogglePosition(prefs.getInt("pressure_unit", 0));
        this.binding.precipitationSwitch.setCheckedTogglePosition(prefs.getBoolean("is_mm_unit", false) ? 0 : 1);

        this.binding.temperatureSwitch.setOnToggleSwitchChangeListener(this::onCelsiusToggled);
        this.binding.timeFormatSwitch.setOnToggleSwitchChangeListener(this::on24hToggled);
        this.binding.distanceSwitch.setOnToggleSwitchChangeListener(this::onKmToggled);
        this.binding.speedSwitch.setOnToggleSwitchChangeListener(this::onSpeedUnitChanged);
        this.binding.pressureSwitch.setOnToggleSwitchChangeListener(this::onPressureUnitChanged);
        this.binding.precipitationSwitch.setOnToggleSwitchChangeListener(this::onMmToggled);
    }

    @Override
    public void goBack() {
        // Units are reported only when a switch moved and a listener exists. A fragment recreated
        // by the system has no listener, because newInstance keeps it in a plain field.
        if (settingsChanged && this.listener != null) {
            this.listener.onUnitsChanged();
        }
        super.goBack();
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void onCelsiusToggled(int position, boolean change) {
        prefs.putBoolean("is_celsius_unit", position == 0);
        settingsChanged = true;

        Intent intent = new Intent(getContext(), WeatherService.class);
        // Asks the service to update its notification at once; the distance, speed, pressure and
        // precipitation handlers only store the value.
        intent.setAction("action_update_notification");
        ServiceHelper.startService(getActivity(), intent);
    }

    private void on24hToggled(int position, boolean change) {
        prefs.putBoolean("is_24h_format", position == 1);
        settingsChanged = true;

        Intent intent = new Intent(getContext(), WeatherService.class);
        intent.setAction("action_update_notification");
        ServiceHelper.startService(getActivity(), intent);
    }

    private void onKmToggled(int position, boolean change) {
        prefs.putBoolean("is_km_unit", position == 0);
        settingsChanged = true;
    }

    private void onSpeedUnitChanged(int position, boolean change) {
        prefs.putInt("speed_unit", position);
        settingsChanged = true;
    }

    private void onPressureUnitChanged(int position, boolean change) {
        prefs.putInt("pressure_unit", position);
        settingsChanged = true;
    }

    private void onMmToggled(int position, boolean change) {
        prefs.putBoolean("is_mm_unit", position == 0);
        settingsChanged = true;
    }

    /**
     * Called at most once per goBack, after one or more preferences have been written.
     */
    interface UnitChangeListener {
        void onUnitsChanged();
    }
}
