/*
 * Dialog that shows one hour's forecast over the user's wallpaper. The forecast and time zone id
 * live only in fields set by newInstance. The binding is inflated in onCreateView and filled in
 * onViewCreated, with the wallpaper drawn before the null check so the background shows even
 * without data.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.UnitFormatter;
import com.dallavan.weather.utils.WeatherHelper;
import com.bstech.weatherlib.models.HourlyForecast;
import com.weather.forecast.accurate.R;

import app.binding.DialogHourlyDetailBinding;
import weather.utils.WeatherRepository;

public class HourlyDetailDialog extends DialogFragment {
    private String timeZoneId;
    private DialogHourlyDetailBinding binding;
    /**
     * Indexed by wallpaper_number when the stored value is 0 or more.
     */
    private final int[] wallpaperResIds = WeatherHelper.getWallpaperIds();
    private HourlyForecast forecast;

    public static HourlyDetailDialog newInstance(HourlyForecast forecast, String timeZoneId) {
        HourlyDetailDialog dialog = new HourlyDetailDialog();
        dialog.forecast = forecast;
        dialog.timeZoneId = timeZoneId;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogHourlyDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindForecast();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // requestFeature has to precede the window's content, so it runs while the dialog is
            // being built.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    private void bindForecast() {
        applyWallpaper();

        // Without a forecast, only the wallpaper is applied and the layout's default texts stay.
        if (forecast == null) return;

        binding.iconWeather.setImageResource(WeatherRepository.getWeatherIcon(getContext(), forecast.weatherIcon, false));
        // Minutes are a quoted literal, so every slot shows on the hour. For example, hour 14
        // becomes "14:00" in 24-hour mode and "02:00 PM" otherwise.
        String timeFormat = AppPreferences.getInstance().getBoolean("is_24h_format", false) ? "HH:'00'" : "hh:'00' a";
        binding.textDateTime.setText(WeatherRepository.formatTime(timeZoneId, forecast.epochDateTime, timeFormat));
        // toDisplayTemperature converts the stored value before the degree sign is added; the dew
        // point below goes through the same path.
        binding.textTemp.setText(UnitFormatter.toDisplayTemperature(forecast.temperature) + "°");
        binding.textWeather.setText(forecast.iconPhrase);
        binding.textPrecipitation.setText(UnitFormatter.formatPrecipitation(forecast.precipitation));
        binding.textHumidity.setText(forecast.relativeHumidity + "%");
        binding.textDewPoint.setText(UnitFormatter.toDisplayTemperature(forecast.dewPoint) + "°");
        binding.textVisibility.setText(UnitFormatter.formatDistance(forecast.visibility));
        binding.textWind.setText(forecast.windDirection + ", " + UnitFormatter.formatWindSpeed(forecast.windSpeed));
        // Concatenating with an empty string hands setText a String instead of the raw field
        // value.
        binding.textUvIndex.setText("" + forecast.uvIndex);
        binding.textCloudCover.setText(forecast.cloudCover + "%");
        binding.textRainProbability.setText(forecast.rainProbability + "%");
        binding.textSnowProbability.setText(forecast.snowProbability + "%");
    }

    private void applyWallpaper() {
        AppPreferences pref = AppPreferences.getInstance();
        // 0 or more selects a built-in wallpaper, -1 the saved custom image; other values leave
        // the layout's image in place.
        int wallpaperIndex = pref.getInt("wallpaper_number", 0);
        if (wallpaperIndex >= 0) {
            binding.ivWallpaper.setImageResource(wallpaperResIds[wallpaperIndex]);
        } else if (wallpaperIndex == -1) {
            Bitmap bm = WeatherHelper.loadBackground(requireContext());
            if (bm != null) {
                binding.ivWallpaper.setImageBitmap(bm);
            }
        }
    }
}
