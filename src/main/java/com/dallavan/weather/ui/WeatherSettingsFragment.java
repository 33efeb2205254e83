/*
 * Settings screen for the four day alerts: umbrella, coat, high temperature and low temperature.
 * Each alert has a switch backed by an enable_* boolean (default true) and a seek bar backed by a
 * value_* integer; WeatherDetailFragment reads the same keys. Seek bar positions are offset from
 * the stored values because each temperature range starts below zero or above it, while rain
 * percent is stored unchanged. Labels follow every drag, but a value is only written to
 * preferences when the touch ends. Leaving through goBack notifies the listener passed to
 * newInstance before the parent's back handling runs.
 */
package com.dallavan.weather.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.UnitFormatter;
import com.btbapps.core.AdHelper;
import com.btbapps.core.utils.AnalyticsHelper;
import com.weather.forecast.accurate.R;

import app.binding.FragmentFeatureSettingBinding;

public class WeatherSettingsFragment extends BaseWallpaperFragment {
    /**
     * Assigned only by newInstance; goBack skips it when it is null.
     */
    private OnSettingsClosedListener listener;

    private AppPreferences settings;
    private FragmentFeatureSettingBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFeatureSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before setupViews, which both reads and writes preferences through it.
        settings = AppPreferences.getInstance();
        setupViews(view);
        AnalyticsHelper.logEvent("screen_prepare_day");
    }

    @SuppressLint("SetTextI18n")
    private void setupViews(View view) {
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.toolbar.inflateMenu(R.menu.menu_feature_setting);
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        if (!MyApplication.isPremium()) {
            AdHelper.showBanner(getActivity(), binding.flAdBanner, false, true);
        }

        binding.enableUmbrella.setChecked(settings.getBoolean("enable_umbrella", true));
        binding.enableCoat.setChecked(settings.getBoolean("enable_coat", true));
        binding.enableHighTemp.setChecked(settings.getBoolean("enable_high_temp", true));
        binding.enableLowTemp.setChecked(settings.getBoolean("enable_low_temp", true));

        // Seek bars start at 0, so temperatures are shifted by each range's lower bound
        binding.sbUmbrella.setProgress(settings.getInt("value_umbrella", 50));
        // Coat: progress = temperature + 1, so the default 16 becomes 17; its range labels run
        // from -1 to 32.
        binding.sbCoat.setProgress(settings.getInt("value_coat_temp", 16) + 1);
        // High: progress = temperature - 30, so the default 35 becomes 5; its labels run from 30
        // to 50.
        binding.sbHighTemp.setProgress(settings.getInt("value_high_temp", 35) - 30);
        // Low: progress = temperature + 20, so the default 0 becomes 20; its labels run from -20
        // to 20.
        binding.sbLowTemp.setProgress(settings.getInt("value_low_temp", 0) + 20);

        binding.valueUmbrella.setText(binding.sbUmbrella.getProgress() + "%");
        // Labels undo the offset and then convert to the display unit, so stored values stay raw
        // while the text follows the user's unit.
        binding.valueCoatTemp.setText(UnitFormatter.toDisplayTemperature(binding.sbCoat.getProgress() - 1) + "°");
        binding.valueHighTemp.setText(UnitFormatter.toDisplayTemperature(binding.sbHighTemp.getProgress() + 30) + "°");
        binding.valueLowTemp.setText(UnitFormatter.toDisplayTemperature(binding.sbLowTemp.getProgress() - 20) + "°");

        ((TextView) view.findViewById(R.id.min_coat_temp)).setText(UnitFormatter.toDisplayTemperature(-1.0) + "°");
        ((TextView) view.findViewById(R.id.max_coat_temp)).setText(UnitFormatter.toDisplayTemperature(32.0) + "°");
        ((TextView) view.findViewById(R.id.min_high_temp)).setText(UnitFormatter.toDisplayTemperature(30.0) + "°");
        ((TextView) view.findViewById(R.id.max_high_temp)).setText(UnitFormatter.toDisplayTemperature(50.0) + "°");
        ((TextView) view.findViewById(R.id.min_low_temp)).setText(UnitFormatter.toDisplayTemperature(-20.0) + "°");
        ((TextView) view.findViewById(R.id.max_low_temp)).setText(UnitFormatter.toDisplayTemperature(20.0) + "°");

        binding.sbUmbrella.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.valueUmbrella.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only on release, so intermediate drag positions only change the label.
                settings.putInt("value_umbrella", seekBar.getProgress());
            }
        });

        binding.sbCoat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.valueCoatTemp.setText(UnitFormatter.toDisplayTemperature(progress - 1) + "°");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reverses the +1 offset: progress 17 is stored as 16.
                settings.putInt("value_coat_temp", seekBar.getProgress() - 1);
            }
        });

        binding.sbHighTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.valueHighTemp.setText(UnitFormatter.toDisplayTemperature(progress + 30) + "°");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reverses the -30 offset: progress 5 is stored as 35.
                settings.putInt("value_high_temp", seekBar.getProgress() + 30);
            }
        });

        binding.sbLowTemp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.valueLowTemp.setText(UnitFormatter.toDisplayTemperature(progress - 20) + "°");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reverses the +20 offset: progress 20 is stored as 0.
                settings.putInt("value_low_temp", seekBar.getProgress() - 20);
            }
        });

        binding.enableUmbrella.setOnClickListener(this::onUmbrellaClick);
        binding.enableCoat.setOnClickListener(this::onCoatClick);
        binding.enableHighTemp.setOnClickListener(this::onHighTempClick);
        binding.enableLowTemp.setOnClickListener(this::onLowTempClick);
    }

    private void onNavigationClick(View view) {
        goBack();
    }

    /**
     * Adds the notification settings over layout_main with a back-stack entry, so Back returns
     * here; commitAllowingStateLoss lets the commit go through even after state is saved. It
     * returns false whichever item was tapped.
     */
    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_notification) {
            FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.ac_open_enter, R.anim.ac_open_exit, R.anim.ac_close_enter, R.anim.ac_close_exit);
            ft.add(R.id.layout_main, NotificationSettingsFragment.newInstance()).addToBackStack(null).commitAllowingStateLoss();
        }
        return false;
    }


    private void onUmbrellaClick(View view) {
        toggleUmbrella();
    }

    private void onCoatClick(View view) {
        toggleCoat();
    }

    private void onHighTempClick(View view) {
        toggleHighTemp();
    }

    private void onLowTempClick(View view) {
        toggleLowTemp();
    }

    public static WeatherSettingsFragment newInstance(OnSettingsClosedListener onSettingsClosedListener) {
        WeatherSettingsFragment fragment = new WeatherSettingsFragment();
        fragment.listener = onSettingsClosedListener;
        return fragment;
    }

    /**
     * The listener fires before the parent's goBack, so the caller can react before this screen is
     * popped.
     */
    @Override
    public void goBack() {
        if (listener != null) {
            listener.onClosed();
        }
        super.goBack();
    }

    /**
     * Each toggle derives the new value from the stored flag rather than from the switch, writes
     * it, and then sets the switch to match.
     */
    void toggleCoat() {
        boolean enabled = !settings.getBoolean("enable_coat", true);
        settings.putBoolean("enable_coat", enabled);
        binding.enableCoat.setChecked(enabled);
    }

    void toggleHighTemp() {
        boolean enabled = !settings.getBoolean("enable_high_temp", true);
        settings.putBoolean("enable_high_temp", enabled);
        binding.enableHighTemp.setChecked(enabled);
    }

    void toggleLowTemp() {
        boolean enabled = !settings.getBoolean("enable_low_temp", true);
        settings.putBoolean("enable_low_temp", enabled);
        binding.enableLowTemp.setChecked(enabled);
    }

    void toggleUmbrella() {
        boolean enabled = !settings.getBoolean("enable_umbrella", true);
        settings.putBoolean("enable_umbrella", enabled);
        binding.enableUmbrella.setChecked(enabled);
    }

    /**
     * Called from goBack when the user leaves this screen.
     */
    interface OnSettingsClosedListener {
        void onClosed();
    }
}
