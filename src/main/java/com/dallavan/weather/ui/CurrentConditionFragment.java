/*
 * Shows one day's conditions and decides whether a block of clothing and temperature warnings or a
 * native ad fills the space beneath them. bindWeather stores the CurrentWeather and renders every
 * value. It then runs updateWarningVisibility, which sets the coat, low-temperature and
 * high-temperature flags and calls updateWarnings for the umbrella flag. setRainChance feeds the
 * rain chance into updateWarnings separately. When all four flags end up gone, either path hides
 * the warning header and block and reveals the ad. showData re-renders only the unit-dependent
 * values from the stored weather.
 */
package com.dallavan.weather.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import weather.utils.WeatherRepository;
import com.dallavan.core.NativeAdHelper;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.dallavan.weather.utils.UnitFormatter;
import com.bstech.weatherlib.models.CurrentWeather;
import com.weather.forecast.accurate.R;

public class CurrentConditionFragment extends BaseRefreshFragment {

    /**
     * Null until the first bindWeather call with non-null data. While it is null, loadData,
     * showData and updateWarningVisibility return without doing anything, and the private update
     * helpers assume it is set.
     */
    private CurrentWeather currentWeather;

    @BindView(R.id.text_temperature)
    TextView textTemp;
    @BindView(R.id.icon_weather)
    ImageView iconWeather;
    @BindView(R.id.text_weather)
    TextView textWeather;
    @BindView(R.id.text_temp_max)
    TextView textTempMax;
    @BindView(R.id.text_temp_min)
    TextView textTempMin;
    @BindView(R.id.text_humidity)
    TextView textHumidity;
    @BindView(R.id.text_cloud_cover)
    TextView textCloudCover;
    @BindView(R.id.text_visibility)
    TextView textVisibility;
    @BindView(R.id.text_dew_point)
    TextView textDewPoint;
    @BindView(R.id.text_pressure)
    TextView textPressure;
    @BindView(R.id.text_uv_index)
    TextView textUVIndex;
    @BindView(R.id.text_wind_speed)
    TextView textWindSpeed;
    @BindView(R.id.text_wind_direction)
    TextView textWindDirection;
    @BindView(R.id.text_sun)
    TextView textSun;
    @BindView(R.id.text_today)
    View textToday;
    @BindView(R.id.ll_warning)
    View layoutWarning;
    @BindView(R.id.need_umbrella)
    View needUmbrella;
    @BindView(R.id.need_coat)
    View needCoat;
    @BindView(R.id.high_temp_warning)
    View warningHighTemp;
    @BindView(R.id.low_temp_warning)
    View warningLowTemp;
    @BindView(R.id.text_rain_probability)
    TextView textRainProbability;
    @BindView(R.id.native_ad_holder)
    FrameLayout flNativeAd;

    private boolean isToday = false;
    /**
     * Stays 0 until setRainChance is called, so with the default threshold of 50 the umbrella
     * warning cannot show before then.
     */
    private int rainChance;

    /**
     * Assigned only in bindWeather, yet read by updateWarnings, so setRainChance depends on an
     * earlier bindWeather call.
     */
    private AppPreferences settings;

    /**
     * Only ever makes the ad visible. It never hides it, and does nothing while
     * MyApplication.isPremium() is set.
     */
    private void showNativeAd() {
        if (!MyApplication.isPremium()) {
            flNativeAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A later showNativeAd from either warning method makes the slot visible again whenever no
     * warning is shown.
     */
    void hideNativeAd() {
        flNativeAd.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void updateWarnings() {
        // The umbrella warning is on by default and the threshold is inclusive. With rainChance 60
        // and threshold 50, the three views become visible and the text ends in "60%". With 49,
        // only the umbrella view is hidden.
        if (isToday && settings.getBoolean("enable_umbrella", true)
                && rainChance >= settings.getInt("value_umbrella", 50)) {
            textToday.setVisibility(View.VISIBLE);
            layoutWarning.setVisibility(View.VISIBLE);
            needUmbrella.setVisibility(View.VISIBLE);
            textRainProbability.setText(getString(R.string.rain_probability) + " " + rainChance + "%");
        } else {
            needUmbrella.setVisibility(View.GONE);
        }

        // The other three flags are read as updateWarningVisibility last left them. This check
        // only ever hides the block; showing it is left to the branch above or to
        // updateWarningVisibility.
        if (needUmbrella.getVisibility() == View.GONE && needCoat.getVisibility() == View.GONE
                && warningHighTemp.getVisibility() == View.GONE && warningLowTemp.getVisibility() == View.GONE) {
            textToday.setVisibility(View.GONE);
            layoutWarning.setVisibility(View.GONE);
            // show ads
            showNativeAd();
        }
    }

    /**
     * Bind one day weather to view
     *
     * @param weather data
     * @param dayNumber from current day
     */
    @SuppressLint("SetTextI18n")
    void bindWeather(CurrentWeather weather, int dayNumber) {
        // Views and fields keep their previous values, but stopRefreshing still runs so the
        // caller's completion step happens.
        if (weather == null) {
            stopRefreshing();
            return;
        }

        // Day 0 counts as today; any other offset makes every warning condition false.
        isToday = (dayNumber == 0);
        // Must be assigned before loadData and the other helpers below, because they
        // read this field rather than the parameter.
        currentWeather = weather;
        settings = AppPreferences.getInstance();

        // update temperatures
        loadData();

        // weather description
        textWeather.setText(weather.weatherText);

        // weather icon
        iconWeather.setImageResource(WeatherRepository.getWeatherIcon(getContext(), weather.weatherIcon, false));

        // wind direction
        textWindDirection.setText(weather.windDirection);

        // wind speed
        updateWind();

        // humidity
        textHumidity.setText(weather.relativeHumidity + "%");

        // visibility
        updateVisibility();

        // Cloud cover
        textCloudCover.setText(weather.cloudCover + "%");

        // UV index
        textUVIndex.setText(weather.uvIndex + "");

        // pressure
        updatePressure();

        updateWarningVisibility();

        stopRefreshing();
    }

    /**
     * Re-evaluates only the umbrella warning; the coat and temperature flags keep their last
     * state.
     */
    void setRainChance(int chance) {
        rainChance = chance;
        updateWarnings();
    }

    /**
     * @param sunset   sunset time
     * @param sunrise  sunrise time
     * @param timeZone time zone of the location
     */
    @SuppressLint("SetTextI18n")
    void bindSunTimes(long sunset, long sunrise, String timeZone) {
        // The signature takes sunset first, but the output puts sunrise first: the two labels
        // joined by " / ", four spaces, then the sunrise and sunset times in the location's time
        // zone.
        String pattern = WeatherHelper.getTimeFormat();
        textSun.setText(getString(R.string.sun_rise) +
                " / " + getString(R.string.sun_set) + "    " + WeatherRepository.formatTime(timeZone, sunrise, pattern) +
                " / " + WeatherRepository.formatTime(timeZone, sunset, pattern));
    }

    void updateWarningVisibility() {
        if (currentWeather == null) {
            return;
        }

        // warnings are disabled
        if (!WeatherHelper.isAnyAlertEnabled()) {
            // hide all warnings
            textToday.setVisibility(View.GONE);
            layoutWarning.setVisibility(View.GONE);
            return;
        }

        // The cast drops any fraction toward zero, so 16.9 counts as 16 and -0.5 as 0 before the
        // thresholds are compared.
        int temp = (int) currentWeather.temperature;

        // update coat warning
        if (isToday && settings.getBoolean("enable_coat", true)
                && temp <= settings.getInt("value_coat_temp", 16)) {
            needCoat.setVisibility(View.VISIBLE);
        } else {
            needCoat.setVisibility(View.GONE);
        }
        // update too low temp warning
        if (isToday && settings.getBoolean("enable_low_temp", true)
                && temp <= settings.getInt("value_low_temp", 0)) {
            warningLowTemp.setVisibility(View.VISIBLE);
        } else {
            warningLowTemp.setVisibility(View.GONE);
        }
        // update too hot temp warning
        if (isToday && settings.getBoolean("enable_high_temp", true)
                && temp >= settings.getInt("value_high_temp", 35)) {
            warningHighTemp.setVisibility(View.VISIBLE);
        } else {
            warningHighTemp.setVisibility(View.GONE);
        }
        // Settles the umbrella flag, possibly showing the ad, before the final check reads all
        // four flags.
        updateWarnings();

        // if not warnings
        if (needUmbrella.getVisibility() == View.GONE && needCoat.getVisibility() == View.GONE
                && warningHighTemp.getVisibility() == View.GONE && warningLowTemp.getVisibility() == View.GONE) {
            textToday.setVisibility(View.GONE);
            layoutWarning.setVisibility(View.GONE);
            showNativeAd();
        } else {
            textToday.setVisibility(View.VISIBLE);
            layoutWarning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_current_condition, container, false);
        // Fills the @BindView fields through CurrentConditionFragment_ViewBinding. Every bind and
        // update method touches these views, so they must be set first.
        ButterKnife.bind(this, view);

        // The premium flag is checked once here, at view creation.
        if (!MyApplication.isPremium()) {
            // The helper loads into flNativeAd; whether the slot is visible is left to
            // showNativeAd and hideNativeAd.
            new NativeAdHelper.Builder(requireContext())
                    .setAdUnitId(getString(R.string.ad_native_id))
                    .setContainer(flNativeAd)
                    .setLayout(R.layout.layout_ad_native)
                    .build()
                    .load();
        }

        return view;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void loadData() {
        // Each temperature gets a degree sign appended, so a formatted 21 shows as "21°".
        if (currentWeather != null) {
            textTemp.setText(UnitFormatter.toDisplayTemperature(currentWeather.temperature) + "°");
            textTempMax.setText(UnitFormatter.toDisplayTemperature(currentWeather.pastDayMaxTemperature) + "°");
            textTempMin.setText(UnitFormatter.toDisplayTemperature(currentWeather.pastDayMinTemperature) + "°");
            textDewPoint.setText(UnitFormatter.toDisplayTemperature(currentWeather.dewPoint) + "°");
        }
    }

    /**
     * Re-renders only the values formatted by UnitFormatter. Description, icon and percentages
     * are left unchanged.
     */
    @Override
    public void showData() {
        if (currentWeather == null) {
            return;
        }

        loadData();
        updateVisibility();
        updateWind();
        updatePressure();
    }

    /**
     * Takes no arguments; data arrives later through bindWeather, setRainChance and bindSunTimes.
     */
    public static CurrentConditionFragment newInstance() {
        return new CurrentConditionFragment();
    }

    /**
     * Like updatePressure and updateWind, this dereferences currentWeather without a check.
     * bindWeather and showData call it only once the field is non-null.
     */
    private void updateVisibility() {
        textVisibility.setText(UnitFormatter.formatDistance(currentWeather.visibility));
    }

    private void updatePressure() {
        textPressure.setText(UnitFormatter.formatPressure(currentWeather.pressure));
    }

    private void updateWind() {
        textWindSpeed.setText(UnitFormatter.formatWindSpeed(currentWeather.windSpeed));
    }
}
