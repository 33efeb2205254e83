/*
 * Inflates or wraps the weather_notification_1 layout and holds typed references to nine of its
 * views under a RelativeLayout root. Both inflate overloads pass the root to bind, which looks up
 * each id in a fixed order and builds the object only when all nine exist. The first missing view
 * makes bind throw with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.forecast.accurate.R;

public final class WeatherNotificationBinding implements ViewBinding {
    /**
     * getRoot returns this as RelativeLayout, the type bind casts the incoming view to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnReload;

    @NonNull
    public final FrameLayout flRefresh;

    @NonNull
    public final ImageView iconWeather;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView textLocation;

    @NonNull
    public final TextView textTemperature;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textWeather;

    /**
     * Private, so every instance comes from bind with all nine views already checked for null.
     */
    private WeatherNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnReload,
            @NonNull FrameLayout flRefresh, @NonNull ImageView iconWeather,
            @NonNull ImageView ivBackground, @NonNull ProgressBar pbLoading,
            @NonNull TextView textLocation, @NonNull TextView textTemperature,
            @NonNull TextView textTime, @NonNull TextView textWeather) {
        this.rootView = rootView;
        this.btnReload = btnReload;
        this.flRefresh = flRefresh;
        this.iconWeather = iconWeather;
        this.ivBackground = ivBackground;
        this.pbLoading = pbLoading;
        this.textLocation = textLocation;
        this.textTemperature = textTemperature;
        this.textTime = textTime;
        this.textWeather = textWeather;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeatherNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params; the inflater never attaches, and the branch below
        // adds root to parent when asked.
        View root = inflater.inflate(R.layout.weather_notification_1, parent, false);
        // Requires a non-null parent whenever true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so a missing view throws with root already inside parent.
        return bind(root);
    }

    /**
     * Accepts any RelativeLayout whose tree holds all nine ids; views outside rootView's tree are
     * not searched.
     */
    @NonNull
    public static WeatherNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The id is set before each lookup: if pb_loading is missing, the first four lookups
        // succeed, id holds R.id.pb_loading, and the four text views are never looked up.
        missingId: {
            id = R.id.btn_reload;
            ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
            if (btnReload == null) {
                break missingId;
            }

            id = R.id.fl_refresh;
            FrameLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
            if (flRefresh == null) {
                break missingId;
            }

            id = R.id.icon_weather;
            ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
            if (iconWeather == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            // A view with this id of another type fails with ClassCastException at this assignment
            // rather than returning null, since the result type comes from the variable.
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.text_location;
            TextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            id = R.id.text_temperature;
            TextView textTemperature = ViewBindings.findChildViewById(rootView, id);
            if (textTemperature == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.text_weather;
            TextView textWeather = ViewBindings.findChildViewById(rootView, id);
            if (textWeather == null) {
                break missingId;
            }

            return new WeatherNotificationBinding((RelativeLayout) rootView, btnReload, flRefresh,
                    iconWeather, ivBackground, pbLoading, textLocation, textTemperature, textTime,
                    textWeather);
        }
        // Turns the failed id into package:type/entry text, for example ending in :id/pb_loading
        // in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
