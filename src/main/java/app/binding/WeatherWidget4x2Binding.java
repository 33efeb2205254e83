/*
 * Gives typed access to the weather_widget4x2 layout: the btnReload and iconWeather images, the
 * pbLoading ProgressBar, the textAmPm, textDate, textLocation, textTemperature, textTime and
 * textWeather text views, and a container field. The inflate overloads create the tree and
 * delegate to bind, which searches the nine id-bearing children beneath the LinearLayout root in a
 * fixed order, stopping at the first absent one. The container field needs no search because it is
 * the root itself, so the holder exposes the root twice, through getRoot and container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeatherWidget4x2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView textAmPm;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textWeather;

  private WeatherWidget4x2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView btnReload, @NonNull ImageView iconWeather, @NonNull ProgressBar pbLoading,
      @NonNull TextView textAmPm, @NonNull TextView textDate, @NonNull TextView textLocation,
      @NonNull TextView textTemperature, @NonNull TextView textTime,
      @NonNull TextView textWeather) {
    this.rootView = rootView;
    this.container = container;
    this.btnReload = btnReload;
    this.iconWeather = iconWeather;
    this.pbLoading = pbLoading;
    this.textAmPm = textAmPm;
    this.textDate = textDate;
    this.textLocation = textLocation;
    this.textTemperature = textTemperature;
    this.textTime = textTime;
    this.textWeather = textWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherWidget4x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWidget4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the widget root that bind expects; a non-null parent
    // still contributes layout params and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_widget4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWidget4x2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_reload;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      // No lookup: the root is cast and reused as container, so it can never be reported missing,
      // and a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.text_am_pm;
      TextView textAmPm = ViewBindings.findChildViewById(rootView, id);
      if (textAmPm == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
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

      // Reached only after all nine lookups have returned non-null views.
      return new WeatherWidget4x2Binding((LinearLayout) rootView, container, btnReload,
          iconWeather, pbLoading, textAmPm, textDate, textLocation, textTemperature, textTime,
          textWeather);
    }
    // id holds the failed lookup: with btn_reload and icon_weather present but pb_loading absent,
    // the message names pb_loading and the text views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
