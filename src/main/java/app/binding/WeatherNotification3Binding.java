/*
 * Binds the weather_notification_3 layout to nine typed child-view fields under a RelativeLayout
 * root. The flow matches WeatherNotification2Binding: inflate creates the layout and calls bind,
 * which looks up the children by ID in order and throws NullPointerException naming the first
 * missing ID. Only a full match reaches the private constructor. Only the inflated layout resource
 * differs between the two classes, so an ID removed from weather_notification_3 makes this bind
 * fail even if weather_notification_2 still has it.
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

public final class WeatherNotification3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, assigned once by the constructor and non-null, because bind
   * constructs an instance only after each required view is found.
   */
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

  private WeatherNotification3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnReload,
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
  public static WeatherNotification3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_width and layout_height are not resolved into layout
    // params; use the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherNotification3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root, which bind expects,
    // rather than the parent. Attachment happens next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_notification_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherNotification3Binding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block early, leaving id equal to the ID just searched for
    // the error path to report.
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

      // Every lookup has returned a view by this point; a top view that is not a RelativeLayout
      // throws ClassCastException at the cast.
      return new WeatherNotification3Binding((RelativeLayout) rootView, btnReload, flRefresh,
          iconWeather, ivBackground, pbLoading, textLocation, textTemperature, textTime,
          textWeather);
    }
    // Example: if text_time is missing, text_weather is never looked up, id holds R.id.text_time,
    // and the exception message ends with id/text_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
