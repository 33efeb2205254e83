/*
 * Fills a detail dialog for one forecast day from the fields newInstance sets. onCreateDialog
 * removes the title bar and sets the window animation. onCreateView inflates and binds the layout
 * and calls bindData. bindData always applies the saved wallpaper, then, if data is present,
 * writes each day value through UnitFormatter and the location's time zone. onDestroyView releases
 * the wallpaper bitmap.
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
import com.bstech.weatherlib.models.DailyForecast;
import com.weather.forecast.accurate.R;

/**
 * Detail dialog for one DailyForecast. Its data is passed in fields by newInstance, not through the
 * arguments Bundle, so a recreated dialog shows just the wallpaper.
 */
public class DialogDailyDetail extends DialogFragment {

    @BindView(R.id.icon_weather)
    ImageView iconWeather;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_temperature)
    TextView textTemperature;
    @BindView(R.id.text_weather)
    TextView textWeather;
    @BindView(R.id.text_precipitation)
    TextView textPrecipitation;
    @BindView(R.id.text_wind)
    TextView textWind;
    @BindView(R.id.text_cloud_cover)
    TextView textCloudCover;
    @BindView(R.id.text_sun_rise)
    TextView textSunRise;
    @BindView(R.id.text_sun_set)
    TextView textSunSet;
    @BindView(R.id.text_moon_phase)
    TextView textMoonPhase;
    @BindView(R.id.text_thunderstorm)
    TextView textThunderstorm;
    @BindView(R.id.text_rain_probability)
    TextView textRainProbability;
    @BindView(R.id.text_snow_probability)
    TextView textSnowProbability;
    @BindView(R.id.iv_wallpaper)
    ImageView ivWallpaper;

    private DailyForecast dailyData;
    private String timeZoneId;
    /**
     * Read once per instance at construction; updateWallpaper indexes it with the stored wallpaper
     * number.
     */
    private final int[] wallpaperIds = WeatherHelper.getWallpaperIds();


    @SuppressLint("SetTextI18n")
    private void bindData() {

        // Runs before the null check, so the background is set even when no data was passed.
        updateWallpaper();

        if (dailyData == null) return;

        String timePattern = WeatherHelper.getTimeFormat();

        iconWeather.setImageResource(WeatherRepository.getWeatherIcon(getContext(), dailyData.dayIcon, false));

        // Shows the range as minimum then maximum: formatted values 12 and 20 give "12°~ 20°".
        textTemperature.setText(UnitFormatter.toDisplayTemperature(dailyData.minTemperature) +
                "°~ " + UnitFormatter.toDisplayTemperature(dailyData.maxTemperature) + "°");

        // The date uses a fixed pattern, unlike the sunrise and sunset times below, which take
        // WeatherHelper.getTimeFormat.
        textDate.setText(WeatherRepository.formatTime(timeZoneId, dailyData.epochDate, "EEE, MMM dd"));

        textWeather.setText(dailyData.dayPhrase);

        textPrecipitation.setText(UnitFormatter.formatPrecipitation(dailyData.precipitation));

        textThunderstorm.setText(dailyData.dayThunderstormProbability + "%");

        textCloudCover.setText(dailyData.dayCloudCover  + "%");

        textMoonPhase.setText(dailyData.moonPhase);

        textWind.setText(dailyData.dayWindDirection + ", " + UnitFormatter.formatWindSpeed(dailyData.dayWindSpeed));

        textSunRise.setText(WeatherRepository.formatTime(timeZoneId, dailyData.sunrise, timePattern));

        textSunSet.setText(WeatherRepository.formatTime(timeZoneId, dailyData.sunset, timePattern));

        textRainProbability.setText(dailyData.dayRainProbability + "%");

        textSnowProbability.setText(dailyData.daySnowProbability + "%");
    }

    public static DialogDailyDetail newInstance(DailyForecast dailyData, String timeZoneId) {
        DialogDailyDetail detail = new DialogDailyDetail();
        detail.dailyData = dailyData;
        detail.timeZoneId = timeZoneId;
        return detail;
    }

    private void updateWallpaper() {
        final AppPreferences settings = AppPreferences.getInstance();
        // The default 0 picks the first built-in wallpaper, and -1 selects the bitmap from
        // WeatherHelper.loadBackground. Any other negative value leaves the layout's image
        // untouched. A non-negative number must be below wallpaperIds.length.
        int bgNumber = settings.getInt("wallpaper_number", 0);
        if (bgNumber < 0) {
            if (bgNumber == -1) {
                Bitmap bmWallpaper = WeatherHelper.loadBackground(requireContext());
                // If no bitmap comes back, the image view keeps whatever it already shows.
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
            // The window feature has to be requested before content is attached, which
            // DialogFragment does only after this method returns.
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
        View view = inflater.inflate(R.layout.dialog_daily_detail, container, false);
        ButterKnife.bind(this, view);

        bindData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the image view's reference to the bitmap, including one from loadBackground,
        // before the view hierarchy is torn down.
        ivWallpaper.setImageBitmap(null);
        super.onDestroyView();
    }
}
