/*
 * Lets the user pick display units with toggle switches, saving each change to AppPreferences the
 * moment it is made. Each switch starts from its stored value, and the Done button then clears the
 * setup_unit_value flag and tells the listener. Boolean units map to a toggle index: index 0 means
 * true for temperature, distance and precipitation, while for time format index 1 means true.
 * Speed and pressure store the index itself, which follows the order of the label lists set here.
 */
package com.dallavan.weather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.FragmentSetupUnitValueBinding;

import com.dallavan.weather.utils.AppPreferences;

import java.util.ArrayList;

public class UnitSettingsFragment2 extends Fragment {
    private FragmentSetupUnitValueBinding binding;
    private AppPreferences preferences;
    private UnitSettingsListener listener;

    /**
     * The initial positions are set before the change listeners are attached, so restoring saved
     * values never goes through the handlers.
     */
    private void setupToggles() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add("kph");
        labels.add("mph");
        labels.add("km/h");
        labels.add("m/s");
        labels.add("knots");
        labels.add("ft/s");
        binding.switchSpeed.setLabels(labels);
        labels = new ArrayList<>();
        labels.add("mBar");
        labels.add("inHg");
        labels.add("psi");
        labels.add("bar");
        labels.add("mmHg");
        binding.switchPressure.setLabels(labels);
        binding.switchTemperature.setCheckedTogglePosition(
                preferences.getBoolean("is_celsius_unit", false) ? 0 : 1
        );
        binding.switchTimeFormat.setCheckedTogglePosition(
                preferences.getBoolean("is_24h_format", false) ? 1 : 0
        );
        binding.switchDistance.setCheckedTogglePosition(
                preferences.getBoolean("is_km_unit", false) ? 0 : 1
        );
        // The default speed index 2 is the third label, "km/h"; the default pressure index 0 is
        // "mBar".
        binding.switchSpeed.setCheckedTogglePosition(preferences.getInt("speed_unit", 2));
        binding.switchPressure.setCheckedTogglePosition(preferences.getInt("pressure_unit", 0));
        binding.switchPrecipitation.setCheckedTogglePosition(
                preferences.getBoolean("is_mm_unit", false) ? 0 : 1
        );
        binding.switchTemperature.setOnToggleSwitchChangeListener((position, isChecked) -> {
            onCelsiusChanged(position, isChecked);
        });
        binding.switchTimeFormat.setOnToggleSwitchChangeListener((position, isChecked) -> {
            on24hChanged(position, isChecked);
        });
        binding.switchDistance.setOnToggleSwitchChangeListener((position, isChecked) -> {
            onKmChanged(position, isChecked);
        });
        binding.switchSpeed.setOnToggleSwitchChangeListener((position, isChecked) -> {
            onSpeedChanged(position, isChecked);
        });
        binding.switchPressure.setOnToggleSwitchChangeListener((position, isChecked) -> {
            onPressureChanged(position, isChecked);
        });
        binding.switchPrecipitation.setOnToggleSwitchChangeListener((position, isChecked) -> {
            onMmChanged(position, isChecked);
        });
        binding.btnNext.setOnClickListener(this::onDoneClick);
    }

    /**
     * The listener is kept in a field, so it is not restored if the system recreates the fragment.
     */
    public static UnitSettingsFragment2 newInstance(UnitSettingsListener listener) {
        UnitSettingsFragment2 fragment = new UnitSettingsFragment2();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSetupUnitValueBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // preferences must be set before setupToggles reads the saved values.
        preferences = AppPreferences.getInstance();
        setupToggles();
    }

    /**
     * Writes happen on each toggle, so leaving without Done keeps the changes but leaves
     * setup_unit_value set.
     */
    private void onCelsiusChanged(int position, boolean isChecked) {
        preferences.putBoolean("is_celsius_unit", position == 0);
    }

    private void on24hChanged(int position, boolean isChecked) {
        preferences.putBoolean("is_24h_format", position == 1);
    }

    private void onKmChanged(int position, boolean isChecked) {
        preferences.putBoolean("is_km_unit", position == 0);
    }

    private void onSpeedChanged(int position, boolean isChecked) {
        preferences.putInt("speed_unit", position);
    }

    private void onPressureChanged(int position, boolean isChecked) {
        preferences.putInt("pressure_unit", position);
    }

    private void onMmChanged(int position, boolean isChecked) {
        preferences.putBoolean("is_mm_unit", position == 0);
    }

    /**
     * Clearing setup_unit_value records that unit setup is finished before the listener is told.
     */
    void saveAndClose() {
        preferences.putBoolean("setup_unit_value", false);
        if (listener != null) {
            listener.onUnitsSaved();
        }
    }

    private void onDoneClick(View v) {
        saveAndClose();
    }

    public interface UnitSettingsListener {
        void onUnitsSaved();
    }
}
