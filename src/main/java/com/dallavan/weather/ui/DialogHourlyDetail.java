/*
 * Fills a detail dialog for one forecast hour from the fields newInstance sets. The lifecycle
 * matches the daily dialog: onCreateDialog drops the title and sets the animation, onCreateView
 * binds the views and calls bindData, and onDestroyView releases the wallpaper bitmap. bindData
 * sets the wallpaper first. Then, when data is present, it writes temperatures, precipitation,
 * distance and wind through UnitFormatter, and the remaining values as raw numbers or percentages.
 */
package com.dallavan.weather.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import weather.utils.WeatherRepository;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.dallavan.weather.utils.UnitFormatter;
import com.bstech.weatherlib.models.HourlyForecast;
import com.weather.forecast.accurate.R;

/**
 * Detail dialog for one HourlyForecast. As in the daily dialog, its data travels only in fields set
 * by newInstance, so a recreated dialog shows just the wallpaper.
 */
public class DialogHourlyDetail extends DialogFragment {

    @BindView(R.id.text_date_time)
    TextView textDateTime;
    @BindView(R.id.text_temp)
    TextView textTemperature;
    @BindView(R.id.icon_weather)
    ImageView iconWeather;
    @BindView(R.id.text_weather)
    TextView textWeather;
    @BindView(R.id.text_humidity)
    TextView textHumidity;
    @BindView(R.id.text_precipitation)
    TextView textPrecipitation;
    @BindView(R.id.text_wind)
    TextView textWind;
    @BindView(R.id.text_dew_point)
    TextView textDewPoint;
    @BindView(R.id.text_visibility)
    TextView textVisibility;
    @BindView(R.id.text_uv_index)
    TextView textUVIndex;
    @BindView(R.id.text_cloud_cover)
    TextView textCloudCover;
    @BindView(R.id.text_rain_probability)
    TextView textRainProbability;
    @BindView(R.id.text_snow_probability)
    TextView textSnowProbability;
    @BindView(R.id.iv_wallpaper)
    ImageView ivWallpaper;

    private HourlyForecast hourlyData;
    private String timeZoneId;

    /**
     * Read once at construction and indexed by the stored wallpaper number in updateWallpaper.
     */
    private final int[] wallpaperIds = WeatherHelper.getWallpaperIds();

    @SuppressLint("SetTextI18n")
    private void bindData() {

        // Runs before the null check, so a dialog without data still shows its background.
        updateWallpaper();

        if (hourlyData == null) return;

        iconWeather.setImageResource(WeatherRepository.getWeatherIcon(getContext(), hourlyData.weatherIcon, false));

        // Reads the 24-hour preference directly, defaulting to 12-hour. The daily dialog uses
        // WeatherHelper.getTimeFormat instead.
        boolean is24hourFormat = AppPreferences.getInstance().getBoolean("is_24h_format", false);
        // The quoted '00' is literal text, so minutes always read 00. A time of 14:37 becomes
        // "14:00" in 24-hour mode, or "02:00" followed by the AM/PM marker otherwise.
        String pattern = is24hourFormat ? "HH:'00'" : "hh:'00' a";
        // Formatting uses the timeZoneId given to newInstance.
        textDateTime.setText(WeatherRepository.formatTime(timeZoneId, hourlyData.epochDateTime, pattern));

        // update temperature
        textTemperature.setText(UnitFormatter.toDisplayTemperature(hourlyData.temperature) + "°");

        // update weather description
        textWeather.setText(hourlyData.iconPhrase);

        // update precipitation
        textPrecipitation.setText(UnitFormatter.formatPrecipitation(hourlyData.precipitation));

        // update humidity
        textHumidity.setText(hourlyData.relativeHumidity + "%");

        // update dew point
        textDewPoint.setText(UnitFormatter.toDisplayTemperature(hourlyData.dewPoint) + "°");

        // Update visibility
        textVisibility.setText(UnitFormatter.formatDistance(hourlyData.visibility));

        // update wind
        textWind.setText(hourlyData.windDirection + ", " + UnitFormatter.formatWindSpeed(hourlyData.windSpeed));

        // Update UV index
        textUVIndex.setText(hourlyData.uvIndex + "");

        // Update Cloud Cover
        textCloudCover.setText(hourlyData.cloudCover + "%");

        // Update rain chance
        textRainProbability.setText(hourlyData.rainProbability + "%");

        // Update snow chance
        textSnowProbability.setText(hourlyData.snowProbability + "%");
    }

    public static DialogHourlyDetail newInstance(HourlyForecast hourlyData, String timeZoneId) {
        // A plain constructor call; nothing is placed in the arguments Bundle.
        DialogHourlyDetail detail = new DialogHourlyDetail();
        detail.hourlyData = hourlyData;
        detail.timeZoneId = timeZoneId;
        return detail;
    }

    private void updateWallpaper() {
        final AppPreferences settings = AppPreferences.getInstance();
        // The rule is the same as in the daily dialog: 0 picks the first built-in image, and -1
        // uses the bitmap from loadBackground. Other negative values keep the layout's image, and
        // a non-negative value must be a valid wallpaperIds index.
        int bgNumber = settings.getInt("wallpaper_number", 0);
        if (bgNumber < 0) {
            if (bgNumber == -1) {
                Bitmap bmWallpaper = WeatherHelper.loadBackground(requireContext());
                if (bmWallpaper != null) {
                    ivWallpaper.setImageBitmap(bmWallpaper);
                }
            }
        } else {
            ivWallpaper.setImageResource(wallpaperIds[bgNumber]);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature has to come before content is set, which DialogFragment does only
            // after onCreateDialog returns.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hourly_detail, container, false);
        ButterKnife.bind(this, view);

        bindData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the image view's hold on the wallpaper bitmap before the views are destroyed.
        ivWallpaper.setImageBitmap(null);
        super.onDestroyView();
    }
}
