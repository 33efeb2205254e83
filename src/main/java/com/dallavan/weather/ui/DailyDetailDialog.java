/*
 * Dialog that shows the details of one day's forecast over the user's wallpaper. newInstance keeps
 * the forecast and time zone id in plain fields, onCreateView inflates the binding, and
 * onViewCreated fills it through bindForecast. The wallpaper is drawn first and the text only when
 * a forecast is present, so a dialog recreated without its fields shows just the background.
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
import com.bstech.weatherlib.models.DailyForecast;
import com.weather.forecast.accurate.R;

import app.binding.DialogDailyDetailBinding;
import weather.utils.WeatherRepository;

public class DailyDetailDialog extends DialogFragment {
    private String timeZoneId;
    private DialogDailyDetailBinding binding;
    /**
     * Read by applyWallpaper when wallpaper_number is 0 or more.
     */
    private final int[] wallpaperResIds = WeatherHelper.getWallpaperIds();
    private DailyForecast forecast;

    public static DailyDetailDialog newInstance(DailyForecast forecast, String timeZoneId) {
        DailyDetailDialog dialog = new DailyDetailDialog();
        dialog.forecast = forecast;
        dialog.timeZoneId = timeZoneId;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogDailyDetailBinding.inflate(inflater, container, false);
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
            // requestFeature must run before the window receives its content, so it is done while
            // the dialog is created rather than in onCreateView.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    private void bindForecast() {
        // Runs before the null check so the background appears even when there is no forecast to
        // show.
        applyWallpaper();

        // A null forecast leaves every text and icon at its layout default.
        if (forecast == null) return;

        // Sunrise and sunset use the app's shared time pattern, while the date line uses its own
        // fixed pattern.
        String timePattern = WeatherHelper.getTimeFormat();

        binding.iconWeather.setImageResource(WeatherRepository.getWeatherIcon(getContext(), forecast.dayIcon, false));
        // The range puts the high first. For example, display values 31 and 24 produce "31°~ 24°".
        binding.textTemperature.setText(UnitFormatter.toDisplayTemperature(forecast.maxTemperature) + "°~ " + UnitFormatter.toDisplayTemperature(forecast.minTemperature) + "°");
        // The pattern prints a short weekday, a short month name and a two-digit day, and
        // timeZoneId is passed along to the formatter.
        binding.textDate.setText(WeatherRepository.formatTime(timeZoneId, forecast.epochDate, "EEE, MMM dd"));
        binding.textWeather.setText(forecast.dayPhrase);
        binding.textPrecipitation.setText(UnitFormatter.formatPrecipitation(forecast.precipitation));
        // Probability and cover values are shown with a percent sign appended; SetTextI18n is
        // suppressed because of concatenations like this one.
        binding.textThunderstorm.setText(forecast.dayThunderstormProbability + "%");
        binding.textCloudCover.setText(forecast.dayCloudCover + "%");
        binding.textMoonPhase.setText(forecast.moonPhase);
        binding.textWind.setText(forecast.dayWindDirection + ", " + UnitFormatter.formatWindSpeed(forecast.dayWindSpeed));
        binding.textSunRise.setText(WeatherRepository.formatTime(timeZoneId, forecast.sunrise, timePattern));
        binding.textSunSet.setText(WeatherRepository.formatTime(timeZoneId, forecast.sunset, timePattern));
        binding.textRainProbability.setText(forecast.dayRainProbability + "%");
        binding.textSnowProbability.setText(forecast.daySnowProbability + "%");
    }

    private void applyWallpaper() {
        AppPreferences pref = AppPreferences.getInstance();
        // Same rule as BaseWallpaperFragment: 0 or more picks a built-in image, -1 the saved
        // custom image, and any other value keeps the layout's image.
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
