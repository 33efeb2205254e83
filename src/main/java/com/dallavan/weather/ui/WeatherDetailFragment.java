/*
 * Displays the current conditions for one forecast day and the day-alert warnings that go with
 * them. setWeatherData stores a CurrentWeather and the day index, fills every bound view through
 * loadData and the update helpers, and then ends any refresh in progress. A warning row appears
 * only when the day is today, its preference flag is on and its value crosses the stored
 * threshold. When no row is visible, the warning section collapses and the native ad holder is
 * shown to non-premium users. The free-trial banner and the native ad view are driven by the
 * showAd flag, which onViewCreated, onResume, the banner's close button and hideAds all read or
 * clear.
 */
package com.dallavan.weather.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.core.CoreUtils;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.UnitFormatter;
import com.dallavan.weather.utils.WeatherHelper;
import com.btbapps.core.bads.AdHelper;
import com.bstech.weatherlib.models.CurrentWeather;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weather.forecast.accurate.R;

import app.binding.CurrentConditionBinding;

import weather.utils.WeatherRepository;

public class WeatherDetailFragment extends BaseRefreshFragment {

    /**
     * Last non-null weather given to setWeatherData; loadData, showData and
     * updateTemperatureAlerts do nothing while it is null.
     */
    private CurrentWeather forecast;
    /**
     * True only when setWeatherData received day index 0, and every alert row requires it.
     */
    private boolean isToday = false;
    /**
     * Rain chance in percent, supplied separately through setRainProbability and compared with the
     * stored value_umbrella threshold.
     */
    private int rainProbability;

    private NativeAdView adView;
    private View freeTrialLayout;
    private View closeFreeTrialButton;
    /**
     * Cleared for premium users, by closing the trial banner, or by hideAds; for a non-premium
     * user a false value means the banner was dismissed and the native ad should be showing.
     */
    private boolean showAd = true;
    private CurrentConditionBinding binding;
    private AppPreferences settings;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CurrentConditionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Premium status is checked on every resume, so an upgrade made on the premium screen
        // hides the banner and the ad once the user comes back.
        if (MyApplication.isPremium()) {
            showAd = false;
            freeTrialLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        } else if (!showAd){
            // The ad is only loaded into the view when it is not already visible, so a resume does
            // not repopulate an ad that is on screen.
            if (adView.getVisibility() != View.VISIBLE) {
              CoreUtils.showNativeAd(AdHelper.getNativeAd(getContext()), adView, true);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adView = view.findViewById(R.id.ad_view);
        freeTrialLayout = view.findViewById(R.id.layout_free_trial);
        closeFreeTrialButton = view.findViewById(R.id.btn_close_free_trial);
        // Premium is checked before the banner is configured, so a premium user never gets the
        // click handlers or the shake animation.
        if (MyApplication.isPremium()) {
            showAd = false;
        }
        if (showAd) {
            TextView btnJoinVip = view.findViewById(R.id.btn_join_vip);
            btnJoinVip.setText(WeatherHelper.getTrialLabel(getContext(), true));
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_shake);
            btnJoinVip.startAnimation(animation);

            freeTrialLayout.setOnClickListener(this::openPremium);
            closeFreeTrialButton.setOnClickListener(this::onCloseFreeTrial);
        } else {
            freeTrialLayout.setVisibility(View.GONE);
            closeFreeTrialButton.setVisibility(View.GONE);
        }

    }

    /**
     * Dismissing the trial banner swaps it for the native ad, and clearing showAd lets onResume
     * bring the ad back if it is hidden.
     */
    private void onCloseFreeTrial(View view) {
        showAd = false;
        freeTrialLayout.setVisibility(View.GONE);
        closeFreeTrialButton.setVisibility(View.GONE);
        CoreUtils.showNativeAd(AdHelper.getNativeAd(getContext()), adView, true);
    }

    private void openPremium(View v) {
        Intent intent = new Intent(getContext(), PremiumActivity.class);
        startActivity(intent);
    }

    public static WeatherDetailFragment newInstance() {
        return new WeatherDetailFragment();
    }


    /**
     * Fills the temperature fields through UnitFormatter with a degree sign; max and min come from
     * the past-day values rather than a forecast range.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void loadData() {
        if (forecast != null) {
            binding.textTemperature.setText(UnitFormatter.toDisplayTemperature(forecast.temperature) + "°");
            binding.textTempMax.setText(UnitFormatter.toDisplayTemperature(forecast.pastDayMaxTemperature) + "°");
            binding.textTempMin.setText(UnitFormatter.toDisplayTemperature(forecast.pastDayMinTemperature) + "°");
            binding.textDewPoint.setText(UnitFormatter.toDisplayTemperature(forecast.dewPoint) + "°");
            binding.textFeelsLike.setText(getString(R.string.feels_like) + ": " + UnitFormatter.toDisplayTemperature(forecast.realFeelTemperature) + "°");
        }
    }

    /**
     * Does nothing before onCreateView has set the binding; afterwards it hides the ad holder, the
     * banner and the ad view, and clears showAd.
     */
    void hideAds() {
        if (binding != null) {
            binding.nativeAdHolder.setVisibility(View.GONE);
            showAd = false;
            freeTrialLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }

    }

    @SuppressLint("SetTextI18n")
    void setWeatherData(CurrentWeather forecast, int currentDay) {
        if (forecast != null) {
            // Any index other than 0 clears isToday. For example, currentDay 2 hides every alert
            // row, so the section collapses and the ad holder shows.
            isToday = currentDay == 0;
            this.forecast = forecast;
            // The alert methods read settings, and this is the only place it is assigned, so
            // setWeatherData must run before setRainProbability or updateTemperatureAlerts.
            settings = AppPreferences.getInstance();
            loadData();
            binding.textWeather.setText(forecast.weatherText);
            binding.iconWeather.setImageResource(WeatherRepository.getWeatherIcon(getContext(), forecast.weatherIcon, false));
            binding.textWindDirection.setText(forecast.windDirection);
            updateWind();
            binding.textHumidity.setText(forecast.relativeHumidity + "%");
            updateVisibility();
            binding.textCloudCover.setText(forecast.cloudCover + "%");
            binding.textUvIndex.setText("" + forecast.uvIndex);
            updatePressure();
            updateTemperatureAlerts();
        }

        // Runs even when the forecast is null, so the refresh indicator still stops.
        stopRefreshing();
    }

    /**
     * Re-renders only the fields formatted through UnitFormatter; text, icon, humidity, cloud
     * cover and alerts keep their last values.
     */
    @Override
    public void showData() {
        if (forecast == null) return;
        loadData();
        updateVisibility();
        updateWind();
        updatePressure();
    }

    private void updatePressure() {
        binding.textPressure.setText(UnitFormatter.formatPressure(forecast.pressure));
    }

    private void updateWind() {
        binding.textWindSpeed.setText(UnitFormatter.formatWindSpeed(forecast.windSpeed));
    }

    private void updateVisibility() {
        binding.textVisibility.setText(UnitFormatter.formatDistance(forecast.visibility));
    }

    void setRainProbability(int rainProbability) {
        this.rainProbability = rainProbability;
        updateRainAlerts();
    }

    /**
     * The parameter order is sunset then sunrise, but the text shows sunrise first, each formatted
     * in the location's time zone.
     */
    @SuppressLint("SetTextI18n")
    void updateSunTimes(long sunset, long sunrise, String timeZoneId) {
        String timeFormat = WeatherHelper.getTimeFormat();
        binding.textSun.setText(getString(R.string.sun_rise) + " / " + getString(R.string.sun_set) + "    " + WeatherRepository.formatTime(timeZoneId, sunrise, timeFormat) + " / " + WeatherRepository.formatTime(timeZoneId, sunset, timeFormat));
    }

    void updateTemperatureAlerts() {
        if (forecast == null) return;
        // With every alert disabled, the section is hidden and the method returns before
        // showNativeAd, so the ad holder keeps its current visibility.
        if (!WeatherHelper.isAnyAlertEnabled()) {
            binding.textToday.setVisibility(View.GONE);
            binding.llWarning.setVisibility(View.GONE);
            return;
        }
        // The cast truncates toward zero. For example, 16.9 becomes 16, which meets the default
        // coat threshold of 16, and -0.5 becomes 0, which meets the default low threshold of 0.
        int tempValue = (int) forecast.temperature;
        if (isToday && settings.getBoolean("enable_coat", true) && tempValue <= settings.getInt("value_coat_temp", 16)) {
            binding.needCoat.setVisibility(View.VISIBLE);
        } else {
            binding.needCoat.setVisibility(View.GONE);
        }

        if (isToday && settings.getBoolean("enable_low_temp", true) && tempValue <= settings.getInt("value_low_temp", 0)) {
            binding.lowTempWarning.setVisibility(View.VISIBLE);
        } else {
            binding.lowTempWarning.setVisibility(View.GONE);
        }

        // Thresholds are inclusive: with the default 35, a value of exactly 35 shows the
        // high-temperature warning.
        if (isToday && settings.getBoolean("enable_high_temp", true) && tempValue >= settings.getInt("value_high_temp", 35)) {
            binding.highTempWarning.setVisibility(View.VISIBLE);
        } else {
            binding.highTempWarning.setVisibility(View.GONE);
        }
        // The rain row is settled after the three temperature rows so the visibility check below
        // sees all four final states.
        updateRainAlerts();
        // With no warning shown, the warning section gives way to the ad holder
        if (binding.needUmbrella.getVisibility() == View.GONE
                && binding.needCoat.getVisibility() == View.GONE
                && binding.highTempWarning.getVisibility() == View.GONE
                && binding.lowTempWarning.getVisibility() == View.GONE) {
            binding.textToday.setVisibility(View.GONE);
            binding.llWarning.setVisibility(View.GONE);
            showNativeAd();
        } else {
            binding.textToday.setVisibility(View.VISIBLE);
            binding.llWarning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only reveals the holder; for premium users it leaves the holder's visibility as it is.
     */
    private void showNativeAd() {
        if (!MyApplication.isPremium()) {
            binding.nativeAdHolder.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateRainAlerts() {
        // For example, a rain chance of 60 with the default threshold of 50 shows the umbrella row
        // and forces the section header and container visible.
        if (isToday && settings.getBoolean("enable_umbrella", true) && rainProbability >= settings.getInt("value_umbrella", 50)) {
            binding.textToday.setVisibility(View.VISIBLE);
            binding.llWarning.setVisibility(View.VISIBLE);
            binding.needUmbrella.setVisibility(View.VISIBLE);
            binding.textRainProbability.setText(getString(R.string.rain_probability) + " " + rainProbability + "%");
        } else {
            binding.needUmbrella.setVisibility(View.GONE);
        }
        // Repeats the all-hidden check so that a call from setRainProbability alone can also
        // collapse the section and show the ad holder.
        if (binding.needUmbrella.getVisibility() == View.GONE
                && binding.needCoat.getVisibility() == View.GONE
                && binding.highTempWarning.getVisibility() == View.GONE
                && binding.lowTempWarning.getVisibility() == View.GONE) {
            binding.textToday.setVisibility(View.GONE);
            binding.llWarning.setVisibility(View.GONE);
            showNativeAd();
        }
    }
}
