/*
 * Gives typed access to the views of the weather_notification_3_expanded layout under a
 * RelativeLayout root. These are a reload button, a weather icon, a background image, a loading
 * progress bar and four text fields for location, temperature, time and weather. bind finds each
 * of the eight children by ID in a fixed nested sequence and throws on the first one that is
 * missing. The inflate overloads inflate the layout and pass the result to bind. Every field is
 * final and assigned once by the private constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WeatherNotification3ExpandedBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ImageView backgroundImage;
    @androidx.annotation.NonNull
    public final ProgressBar loadingProgress;
    @androidx.annotation.NonNull
    public final TextView locationText;
    @androidx.annotation.NonNull
    public final ImageView reloadButton;
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView temperatureText;
    @androidx.annotation.NonNull
    public final TextView timeText;
    @androidx.annotation.NonNull
    public final ImageView weatherIcon;
    @androidx.annotation.NonNull
    public final TextView weatherText;

    /**
     * The argument order differs from the field declaration order. bind passes the views in the
     * order it looks them up.
     */
    private WeatherNotification3ExpandedBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView reloadButton, @androidx.annotation.NonNull ImageView weatherIcon, @androidx.annotation.NonNull ImageView backgroundImage, @androidx.annotation.NonNull ProgressBar loadingProgress, @androidx.annotation.NonNull TextView locationText, @androidx.annotation.NonNull TextView temperatureText, @androidx.annotation.NonNull TextView timeText, @androidx.annotation.NonNull TextView weatherText) {
        this.rootView = rootView;
        this.reloadButton = reloadButton;
        this.weatherIcon = weatherIcon;
        this.backgroundImage = backgroundImage;
        this.loadingProgress = loadingProgress;
        this.locationText = locationText;
        this.temperatureText = temperatureText;
        this.timeText = timeText;
        this.weatherText = weatherText;
    }

    @androidx.annotation.NonNull
    public static WeatherNotification3ExpandedBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each later step runs only if the previous view was found. id keeps the last ID tried,
        // which is the missing one when the chain breaks.
        int id = com.weather.forecast.accurate.R.id.btn_reload;
        ImageView reloadButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (reloadButton != null) {
            id = com.weather.forecast.accurate.R.id.icon_weather;
            ImageView weatherIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon != null) {
                id = com.weather.forecast.accurate.R.id.iv_background;
                ImageView backgroundImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (backgroundImage != null) {
                    id = com.weather.forecast.accurate.R.id.pb_loading;
                    ProgressBar loadingProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (loadingProgress != null) {
                        id = com.weather.forecast.accurate.R.id.text_location;
                        TextView locationText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (locationText != null) {
                            id = com.weather.forecast.accurate.R.id.text_temperature;
                            TextView temperatureText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (temperatureText != null) {
                                id = com.weather.forecast.accurate.R.id.text_time;
                                TextView timeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (timeText != null) {
                                    id = com.weather.forecast.accurate.R.id.text_weather;
                                    TextView weatherText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (weatherText != null) {
                                        // Built only after all eight lookups succeed. The root
                                        // itself must be a RelativeLayout, or the cast throws
                                        // ClassCastException.
                                        return new WeatherNotification3ExpandedBinding((RelativeLayout) rootView, reloadButton, weatherIcon, backgroundImage, loadingProgress, locationText, temperatureText, timeText, weatherText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with text_time absent, the first six lookups pass and id holds text_time,
        // so the exception carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static WeatherNotification3ExpandedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached and carries no layout
        // parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WeatherNotification3ExpandedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. Attaching happens below via addView, which
        // needs parent to be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(com.weather.forecast.accurate.R.layout.weather_notification_3_expanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
