/*
 * Wraps the weather_widget_bg_1 layout in a set of typed, final view references. Both inflate
 * overloads inflate the layout unattached, add it to the parent when asked, then pass the root to
 * bind. bind looks up each required child by id in a fixed order, and either builds the binding or
 * throws for the first view that is absent. The private constructor only stores what bind found,
 * so every public field holds a view that was present when bind ran.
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

import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of weather_widget_bg_1. The container field is the root
 * RelativeLayout itself, not a separate child.
 */
public final class WeatherWidgetBg1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView textAmPm;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textWeather;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * The parameters list btnReload before container, unlike the field order. Their types differ, so
   * swapped arguments would not compile.
   */
  private WeatherWidgetBg1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnReload,
      @NonNull RelativeLayout container, @NonNull ProgressBar pbLoading,
      @NonNull TextView textAmPm, @NonNull TextView textDate, @NonNull TextView textDay,
      @NonNull TextView textLocation, @NonNull TextView textTemperature, @NonNull TextView textTime,
      @NonNull TextView textWeather, @NonNull ImageView widgetBackground) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.container = container;
    this.pbLoading = pbLoading;
    this.textAmPm = textAmPm;
    this.textDate = textDate;
    this.textDay = textDay;
    this.textLocation = textLocation;
    this.textTemperature = textTemperature;
    this.textTime = textTime;
    this.textWeather = textWeather;
    this.widgetBackground = widgetBackground;
  }

  /**
   * Returns the view bind was given, so a caller can hand it to setContentView or to a parent. It
   * is the same object as the container field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and is not attached
   * anywhere until the caller adds it.
   */
  @NonNull
  public static WeatherWidgetBg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWidgetBg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.weather_widget_bg_1, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout that lacks a child is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on one from inflate.
   * findChildViewById is generic, so a view with the right id but another class fails with
   * ClassCastException at its assignment rather than with the missing-view error.
   */
  @NonNull
  public static WeatherWidgetBg1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The labeled block works as a jump: any break skips the constructor call and lands on the
    // error path below with id still set to the failing lookup.
    missingId: {
      // btn_reload is checked first. A root that holds none of these ids therefore fails here and
      // names btn_reload, even when it is not a RelativeLayout, because the cast below is never
      // reached.
      id = R.id.btn_reload;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      // container is the root, not looked up by id, so it never produces the missing-view error. A
      // root that is not a RelativeLayout throws a ClassCastException here, before pb_loading is
      // checked.
      RelativeLayout container = (RelativeLayout) rootView;

      // From here on, each lookup runs only if every earlier one succeeded.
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

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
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

      // widget_background is the last lookup, so it is reported only when all nine earlier lookups
      // succeeded.
      id = R.id.widget_background;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // rootView and container are the same object. getRoot() and container return the same view.
      return new WeatherWidgetBg1Binding((RelativeLayout) rootView, btnReload, container, pbLoading,
          textAmPm, textDate, textDay, textLocation, textTemperature, textTime, textWeather,
          widgetBackground);
    }
    // id names the first null lookup. For example, if text_day is missing, text_location and
    // everything after it are never looked up. getResourceName throws Resources.NotFoundException
    // for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, not returned, so a caller never receives a null or half-built
    // binding. The message is the resource's full name, as built by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
