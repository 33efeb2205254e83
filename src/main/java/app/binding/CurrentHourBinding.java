/*
 * Binds the item_current_hour layout to typed view references: a LinearLayout root holding a line
 * chart, a guideline, a horizontal scroll view, a weather icon, a recycler view and three text
 * views. Either inflate overload builds the view tree and hands it to bind. bind resolves every
 * child by id and only then calls the private constructor, so a returned instance never holds a
 * null field. Callers may also call bind directly on a tree they inflated themselves, as long as
 * its root is a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.weather.forecast.accurate.R;

public final class CurrentHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartHourly;

  @NonNull
  public final Guideline guideline60;

  /**
   * Resolved from the id hourly_chart, not from an id matching this field's name.
   */
  @NonNull
  public final HorizontalScrollView hourlyScroll;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final RecyclerView rvHourlyShort;

  @NonNull
  public final TextView textTemp;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textWeather;

  /**
   * Private so that bind is the only way to build an instance; it just stores views that bind has
   * already checked and does no lookups of its own.
   */
  private CurrentHourBinding(@NonNull LinearLayout rootView, @NonNull LineChart chartHourly,
      @NonNull Guideline guideline60, @NonNull HorizontalScrollView hourlyScroll,
      @NonNull ImageView iconWeather, @NonNull RecyclerView rvHourlyShort,
      @NonNull TextView textTemp, @NonNull TextView textTime, @NonNull TextView textWeather) {
    this.rootView = rootView;
    this.chartHourly = chartHourly;
    this.guideline60 = guideline60;
    this.hourlyScroll = hourlyScroll;
    this.iconWeather = iconWeather;
    this.rvHourlyShort = rvHourlyShort;
    this.textTemp = textTemp;
    this.textTime = textTime;
    this.textWeather = textWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentHourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // for that parent's type, and the view is then added by hand only when asked. If
    // attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_current_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentHourBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the id that failed. For example, if text_time is absent, the five views before it
    // are found, id is left equal to R.id.text_time and the throw below names that resource.
    missingId: {
      id = R.id.chart_hourly;
      LineChart chartHourly = ViewBindings.findChildViewById(rootView, id);
      if (chartHourly == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.hourly_chart;
      HorizontalScrollView hourlyScroll = ViewBindings.findChildViewById(rootView, id);
      if (hourlyScroll == null) {
        break missingId;
      }

      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.rv_hourly_short;
      RecyclerView rvHourlyShort = ViewBindings.findChildViewById(rootView, id);
      if (rvHourlyShort == null) {
        break missingId;
      }

      id = R.id.text_temp;
      TextView textTemp = ViewBindings.findChildViewById(rootView, id);
      if (textTemp == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new CurrentHourBinding((LinearLayout) rootView, chartHourly, guideline60,
          hourlyScroll, iconWeather, rvHourlyShort, textTemp, textTime, textWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
