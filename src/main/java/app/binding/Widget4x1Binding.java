/*
 * Binds the weather_widget4x1 layout to its views: a reload image, a weather icon, a progress bar
 * and five text views (textAmPm, textDate, textTemperature, textTime, textWeather), all under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind checks the children by id
 * in a fixed order and constructs the binding only when all are present.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.forecast.accurate.R;

public final class Widget4x1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final ImageView iconWeather;

  /**
   * Assigned from the root view rather than looked up, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView textAmPm;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textWeather;

  /**
   * Private, and bind passes the views in exactly this order. Five parameters are TextViews, so a
   * swapped argument would compile but wire the wrong view.
   */
  private Widget4x1Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnReload,
      @NonNull ImageView iconWeather, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar pbLoading, @NonNull TextView textAmPm, @NonNull TextView textDate,
      @NonNull TextView textTemperature, @NonNull TextView textTime, @NonNull TextView textWeather) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.iconWeather = iconWeather;
    this.contentLayout = contentLayout;
    this.pbLoading = pbLoading;
    this.textAmPm = textAmPm;
    this.textDate = textDate;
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
  public static Widget4x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params; the view is attached below when
    // attachToParent is true, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.weather_widget4x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the throw below, with id still naming the failed lookup. If
    // pb_loading is absent, the reload image and the icon are found first and the message names
    // pb_loading.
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

      // The cast sits between the icon and progress bar lookups, so a root that is not a
      // LinearLayout throws ClassCastException here before any later missing view can be reported.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      return new Widget4x1Binding((LinearLayout) rootView, btnReload, iconWeather, contentLayout,
          pbLoading, textAmPm, textDate, textTemperature, textTime, textWeather);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
