/*
 * Gives typed access to the eight child views of the weather_notification_4_expanded layout under
 * a RelativeLayout root. bind looks them up with the same IDs and in the same order as
 * WeatherNotification3ExpandedBinding: reload button, weather icon, background image, loading
 * progress bar, then the location, temperature, time and weather texts. Only a view holding all
 * eight yields an instance. Both inflate overloads route through bind, and the private constructor
 * stores each view once in a final field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WeatherNotification4ExpandedBinding implements androidx.viewbinding.ViewBinding {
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
     * Only bind calls this constructor, and it does so after every argument has been found
     * non-null. The parameter order follows the lookup order, not the field order.
     */
    private WeatherNotification4ExpandedBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView reloadButton, @androidx.annotation.NonNull ImageView weatherIcon, @androidx.annotation.NonNull ImageView backgroundImage, @androidx.annotation.NonNull ProgressBar loadingProgress, @androidx.annotation.NonNull TextView locationText, @androidx.annotation.NonNull TextView temperatureText, @androidx.annotation.NonNull TextView timeText, @androidx.annotation.NonNull TextView weatherText) {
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
    public static WeatherNotification4ExpandedBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The nested ifs run the lookups strictly one after another, and id is updated before each
        // one. When a lookup returns null, control drops to the throw with id still naming that
        // view.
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
                                        // Reached only when none of the eight lookups returned
                                        // null. The cast then requires the root to be a
                                        // RelativeLayout.
                                        return new WeatherNotification4ExpandedBinding((RelativeLayout) rootView, reloadButton, weatherIcon, backgroundImage, loadingProgress, locationText, temperatureText, timeText, weatherText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if icon_weather is absent, only btn_reload was found, id holds
        // icon_weather, and getResourceName turns it into the full name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static WeatherNotification4ExpandedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller receives a standalone root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WeatherNotification4ExpandedBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. addView below attaches it only on request, and
        // it then requires a non-null parent.
        android.view.View root = inflater.inflate(com.weather.forecast.accurate.R.layout.weather_notification_4_expanded, parent, false);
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
