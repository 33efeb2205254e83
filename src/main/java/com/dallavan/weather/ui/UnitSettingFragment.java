/*
 * Runs the units settings screen. It uses the same preference keys, labels and position mapping as
 * the first-run units screen. Every toggle also sets unitsChanged, and temperature or time-format
 * changes start WeatherService with the action_update_notification action. Going back, by the
 * toolbar arrow or by goBack, tells the listener once if any switch was changed. A banner ad is
 * loaded for non-premium users. onCreateView binds views and assigns prefs before applyWallpaper
 * and setupViews.
 */
package com.dallavan.weather.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavan.core.adv2.AdHelper;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.views.toggleswitch.ToggleSwitch;
import com.dallavan.weather.utils.AnalyticsTracker;
import com.dallavan.weather.utils.AppPreferences;
import com.weather.forecast.accurate.R;

import java.util.ArrayList;

public class UnitSettingFragment extends BaseWallpaperFragment {

    interface OnUnitsChangedListener
    {
        void onUnitsChanged();
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.switch_temperature)
    ToggleSwitch switchTemperature;
    @BindView(R.id.switch_time_format)
    ToggleSwitch switchTimeFormat;
    @BindView(R.id.switch_distance)
    ToggleSwitch switchDistance;
    @BindView(R.id.switch_speed)
    ToggleSwitch switchSpeed;
    @BindView(R.id.switch_pressure)
    ToggleSwitch switchPressure;
    @BindView(R.id.switch_precipitation)
    ToggleSwitch switchPrecipitation;

    /**
     * Null when the fragment was not made through newInstance, for example after a system
     * recreation; goBack then skips the notification.
     */
    private OnUnitsChangedListener listener;

    /**
     * Set by any toggle and never reset, so it stays true even when a switch is moved back to its
     * old value.
     */
    private boolean unitsChanged = false;

    private void setupViews(View view)
    {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // Only non-premium users get the banner, which loads into the fl_ad_banner container.
        if(!MyApplication.isPremium()) {
            new AdHelper.AdBannerBuilder(getContext())
                    .setContainer(view.findViewById(R.id.fl_ad_banner))
                    .setAdUnitId(getString(R.string.admob_banner_id))
                    .setAdSize(AdHelper.getAdSize(getActivity()))
                    .build().load();
        }

        // The list index is the stored speed_unit value, as on the setup screen: the default 2
        // selects "km/h".
        ArrayList<String> speedLabels = new ArrayList<>();
        speedLabels.add("kph");
        speedLabels.add("mph");
        speedLabels.add("km/h");
        speedLabels.add("m/s");
        speedLabels.add("knots");
        speedLabels.add("ft/s");
        switchSpeed.setLabels(speedLabels);

        ArrayList<String> pressureLabels = new ArrayList<>();
        pressureLabels.add("mBar");
        pressureLabels.add("inHg");
        pressureLabels.add("psi");
        pressureLabels.add("bar");
        pressureLabels.add("mmHg");
        switchPressure.setLabels(pressureLabels);

        // Same mapping as on the setup screen: true sits at position 0 except for time format,
        // where 24h is position 1.
        switchTemperature.setCheckedTogglePosition(prefs.getBoolean("is_celsius_unit", false) ? 0 : 1);
        switchTimeFormat.setCheckedTogglePosition(prefs.getBoolean("is_24h_format", false) ? 1 : 0);
        switchDistance.setCheckedTogglePosition(prefs.getBoolean("is_km_unit", false) ? 0 : 1);
        switchSpeed.setCheckedTogglePosition(prefs.getInt("speed_unit", 2));
        switchPressure.setCheckedTogglePosition(prefs.getInt("pressure_unit", 0));
        switchPrecipitation.setCheckedTogglePosition(prefs.getBoolean("is_mm_unit", false) ? 0 : 1);

        switchTemperature.setOnToggleSwitchChangeListener(this::onTemperatureToggled);
        switchTimeFormat.setOnToggleSwitchChangeListener(this::onTimeFormatToggled);
        switchDistance.setOnToggleSwitchChangeListener(this::onDistanceToggled);
        switchSpeed.setOnToggleSwitchChangeListener(this::onSpeedToggled);
        switchPressure.setOnToggleSwitchChangeListener(this::onPressureToggled);
        switchPrecipitation.setOnToggleSwitchChangeListener(this::onPrecipitationToggled);
    }

    /**
     * Only temperature and time-format changes send action_update_notification to WeatherService;
     * the other four handlers only save the value and mark the change.
     */
    private void onTemperatureToggled(int position, boolean isChecked)
    {
        prefs.putBoolean("is_celsius_unit", position == 0);
        unitsChanged = true;
        Intent intent = new Intent(getContext(), WeatherService.class);
        intent.setAction("action_update_notification");
        getActivity().startService(intent);
    }

    private void onTimeFormatToggled(int position, boolean isChecked)
    {
        prefs.putBoolean("is_24h_format", position == 1);
        unitsChanged = true;
        Intent intent = new Intent(getContext(), WeatherService.class);
        intent.setAction("action_update_notification");
        getActivity().startService(intent);
    }

    private void onDistanceToggled(int position, boolean isChecked)
    {
        prefs.putBoolean("is_km_unit", position == 0);
        unitsChanged = true;
    }

    private void onSpeedToggled(int position, boolean isChecked)
    {
        prefs.putInt("speed_unit", position);
        unitsChanged = true;
    }

    private void onPressureToggled(int position, boolean isChecked)
    {
        prefs.putInt("pressure_unit", position);
        unitsChanged = true;
    }

    private void onPrecipitationToggled(int position, boolean isChecked)
    {
        prefs.putBoolean("is_mm_unit", position == 0);
        unitsChanged = true;
    }

    public static UnitSettingFragment newInstance(OnUnitsChangedListener listener)
    {
        UnitSettingFragment fragment = new UnitSettingFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit_setting, container, false);
        ButterKnife.bind(this, view);
        prefs = AppPreferences.getInstance();

        // A stored wallpaper_number of -2 gives the toolbar a solid colorPrimary background.
        if(prefs.getInt("wallpaper_number", 0) == -2) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
        }

        backgroundView = view.findViewById(R.id.iv_wallpaper);
        applyWallpaper();

        // Runs after prefs is assigned, because setupViews reads and writes it.
        setupViews(view);
        AnalyticsTracker.trackUnitScreen();
        return view;
    }

    private void onNavigationClick(View view) {
        goBack();
    }

    @Override
    public void goBack() {
        // The listener runs before super.goBack().
        if(unitsChanged && listener != null)
        {
            // Fires only when a switch moved during this visit; an unchanged visit does not
            // notify.
            listener.onUnitsChanged();
        }
        super.goBack();
    }
}
