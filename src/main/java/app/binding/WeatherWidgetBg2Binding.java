/*
 * Wraps the weather_widget_bg_2 layout in typed view references. It is built the same way as the
 * first background binding, but it also holds a weather icon and a max/min temperature text. The
 * inflate overloads always inflate unattached, add the root to the parent on request, and then
 * delegate to bind. bind checks every required child in a fixed order before anything is
 * constructed, so each binding that exists has all twelve references filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.forecast.accurate.R;

/**
 * Binding for R.layout.weather_widget_bg_2. layoutRoot is the root view itself, so getRoot() and
 * layoutRoot return the same RelativeLayout.
 */
public final class WeatherWidgetBg2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView textAmPm;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTempMaxMin;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textWeather;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * Private, so bind is the only way to get an instance, and every argument is a view bind has
   * already found. The order of the parameters follows the call in bind, not the field order.
   */
  private WeatherWidgetBg2Binding(@NonNull RelativeLayout root, @NonNull ImageView btnReload,
      @NonNull ImageView iconWeather, @NonNull RelativeLayout layoutRoot,
      @NonNull ProgressBar pbLoading, @NonNull TextView textAmPm, @NonNull TextView textDate,
      @NonNull TextView textTempMaxMin, @NonNull TextView textTemperature,
      @NonNull TextView textTime, @NonNull TextView textWeather, @NonNull ImageView widgetBackground) {
    this.root = root;
    this.btnReload = btnReload;
    this.iconWeather = iconWeather;
    this.layoutRoot = layoutRoot;
    this.pbLoading = pbLoading;
    this.textAmPm = textAmPm;
    this.textDate = textDate;
    this.textTempMaxMin = textTempMaxMin;
    this.textTemperature = textTemperature;
    this.textTime = textTime;
    this.textWeather = textWeather;
    this.widgetBackground = widgetBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that layoutRoot holds, returned for the ViewBinding contract.
    return root;
  }

  @NonNull
  public static WeatherWidgetBg2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWidgetBg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_widget_bg_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run only after the root has been added to the parent, so a failed bind leaves
    // the inflated view attached there.
    return bind(root);
  }

  /**
   * Fails with NullPointerException for an absent id, or with ClassCastException if the root is
   * not a RelativeLayout. No partial binding is ever returned.
   */
  @NonNull
  public static WeatherWidgetBg2Binding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // The labeled block lets each failed lookup leave with one break, skipping the constructor,
    // while id keeps the value of the lookup that failed.
    missingId: {
      // Checked first. A root holding none of the ids fails here on btn_reload, before the root
      // type is ever cast.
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

      // layoutRoot is the root cast, not searched for among the children. A wrong root type throws
      // ClassCastException here instead of the missing-view error, after btn_reload and
      // icon_weather pass and before pb_loading is checked.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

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

      // This lookup comes between text_date and text_temperature. For example, when only
      // text_temp_max_min is absent, text_temperature and the lookups after it never run.
      id = R.id.text_temp_max_min;
      TextView textTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (textTempMaxMin == null) {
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

      // The last lookup, so the error names widget_background only when the ten earlier lookups
      // all succeeded.
      id = R.id.widget_background;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // Both the root argument and layoutRoot are rootView, so the binding holds one
      // RelativeLayout under two names.
      return new WeatherWidgetBg2Binding((RelativeLayout) rootView, btnReload, iconWeather, layoutRoot, pbLoading, textAmPm, textDate, textTempMaxMin, textTemperature, textTime, textWeather, widgetBackground);
    }
    // Reached only through a break, so id holds the first absent view's id. The text then reads
    // like "Missing required view with ID: <package>:id/text_date".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the error instead of a null return, so callers never have to
    // check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
