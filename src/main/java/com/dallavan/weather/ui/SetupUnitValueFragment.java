/*
 * Runs the first-run units screen. onCreateView binds six toggle switches, fetches AppPreferences
 * and then calls initSwitches. initSwitches sets the speed and pressure labels, moves each switch
 * to its stored position and attaches a handler. Each handler writes the new position straight
 * into preferences, so there is no separate save step. The Next button clears the setup_unit_value
 * flag and notifies the listener. preferences must be assigned before initSwitches runs, because
 * initSwitches reads it.
 */
package com.dallavan.weather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.weather.ui.views.toggleswitch.ToggleSwitch;
import com.dallavan.weather.utils.AppPreferences;
import com.weather.forecast.accurate.R;

import java.util.ArrayList;

public class SetupUnitValueFragment extends Fragment
{
    public interface OnSetupCompleteListener
    {
        void onSetupComplete();
    }

    private AppPreferences preferences;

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
     * Set only by newInstance; after a system recreation it is null, and Next then only writes the
     * flag.
     */
    private OnSetupCompleteListener listener;


    private void initSwitches()
    {
        // The list order defines the stored speed_unit value: position 2 is "km/h", which is also
        // the default when nothing is stored.
        ArrayList<String> speedLabels = new ArrayList<>();
        speedLabels.add("kph");
        speedLabels.add("mph");
        speedLabels.add("km/h");
        speedLabels.add("m/s");
        speedLabels.add("knots");
        speedLabels.add("ft/s");
        switchSpeed.setLabels(speedLabels);

        // The same index rule holds for pressure_unit; the default 0 is "mBar".
        ArrayList<String> pressureLabels = new ArrayList<>();
        pressureLabels.add("mBar");
        pressureLabels.add("inHg");
        pressureLabels.add("psi");
        pressureLabels.add("bar");
        pressureLabels.add("mmHg");
        switchPressure.setLabels(pressureLabels);

        // Temperature, distance and precipitation put true (celsius, km, mm) at position 0. Time
        // format is the reverse, with true (24h) at position 1. With nothing stored, temperature
        // therefore starts at position 1.
        switchTemperature.setCheckedTogglePosition(preferences.getBoolean("is_celsius_unit", false) ? 0 : 1);
        switchTimeFormat.setCheckedTogglePosition(preferences.getBoolean("is_24h_format", false) ? 1 : 0);
        switchDistance.setCheckedTogglePosition(preferences.getBoolean("is_km_unit", false) ? 0 : 1);
        switchSpeed.setCheckedTogglePosition(preferences.getInt("speed_unit", 2));
        switchPressure.setCheckedTogglePosition(preferences.getInt("pressure_unit", 0));
        switchPrecipitation.setCheckedTogglePosition(preferences.getBoolean("is_mm_unit", false) ? 0 : 1);

        switchTemperature.setOnToggleSwitchChangeListener(this::onTemperatureToggled);
        switchTimeFormat.setOnToggleSwitchChangeListener(this::onTimeFormatToggled);
        switchDistance.setOnToggleSwitchChangeListener(this::onDistanceToggled);
        switchSpeed.setOnToggleSwitchChangeListener(this::onSpeedToggled);
        switchPressure.setOnToggleSwitchChangeListener(this::onPressureToggled);
        switchPrecipitation.setOnToggleSwitchChangeListener(this::onPrecipitationToggled);
    }

    public static SetupUnitValueFragment newInstance(OnSetupCompleteListener listener)
    {
        SetupUnitValueFragment fragment = new SetupUnitValueFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_unit_value, container, false);
        ButterKnife.bind(this, view);

        preferences = AppPreferences.getInstance();

        initSwitches();

        return view;
    }

    @OnClick(R.id.btn_next)
    void onNext()
    {
        // The flag is already false when onSetupComplete runs.
        preferences.putBoolean("setup_unit_value", false);
        if (listener != null)
        {
            listener.onSetupComplete();
        }
    }

    private void onTemperatureToggled(int position, boolean isChecked)
    {
        // Each handler reverses the position mapping used in initSwitches; isChecked is ignored
        // everywhere.
        preferences.putBoolean("is_celsius_unit", position == 0);
    }

    private void onTimeFormatToggled(int position, boolean isChecked)
    {
        // Position 1 means 24h here, the reverse of the other boolean switches.
        preferences.putBoolean("is_24h_format", position == 1);
    }

    private void onDistanceToggled(int position, boolean isChecked)
    {
        preferences.putBoolean("is_km_unit", position == 0);
    }

    private void onSpeedToggled(int position, boolean isChecked)
    {
        // Stores the raw index into speedLabels, so reordering that list changes what saved values
        // mean.
        preferences.putInt("speed_unit", position);
    }

    private void onPressureToggled(int position, boolean isChecked)
    {
        preferences.putInt("pressure_unit", position);
    }

    private void onPrecipitationToggled(int position, boolean isChecked)
    {
        preferences.putBoolean("is_mm_unit", position == 0);
    }

}
