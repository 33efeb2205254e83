/*
 * Holds typed references to the views of the dialog_daily_detail layout: a header with a weather
 * icon and a wallpaper image, and text views for date, temperature, weather, wind, cloud cover,
 * precipitation, rain, snow and thunderstorm chances, sun times and moon phase. The inflate
 * overloads build the view tree and pass it to bind. bind finds all fifteen children in a fixed
 * order, stops at the first absent one and throws with its resource name. Only when every lookup
 * succeeds does it build the binding, whose final fields stay tied to that one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.forecast.accurate.R;

public final class DialogDailyDetailBinding implements ViewBinding {
  /**
   * Top view of the dialog, returned by getRoot; bind obtains it by casting rootView to
   * RelativeLayout rather than by an id lookup.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final ImageView ivWallpaper;

  /**
   * A nested RelativeLayout found by its own id; it is a different view from root even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView textCloudCover;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMoonPhase;

  @NonNull
  public final TextView textPrecipitation;

  @NonNull
  public final TextView textRainProbability;

  @NonNull
  public final TextView textSnowProbability;

  @NonNull
  public final TextView textSunRise;

  @NonNull
  public final TextView textSunSet;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textThunderstorm;

  @NonNull
  public final TextView textWeather;

  @NonNull
  public final TextView textWind;

  /**
   * Private and only called from bind, so every field it sets has already been checked as
   * non-null.
   */
  private DialogDailyDetailBinding(@NonNull RelativeLayout root, @NonNull ImageView iconWeather,
      @NonNull ImageView ivWallpaper, @NonNull RelativeLayout layoutHeader,
      @NonNull TextView textCloudCover, @NonNull TextView textDate, @NonNull TextView textMoonPhase,
      @NonNull TextView textPrecipitation, @NonNull TextView textRainProbability,
      @NonNull TextView textSnowProbability, @NonNull TextView textSunRise,
      @NonNull TextView textSunSet, @NonNull TextView textTemperature,
      @NonNull TextView textThunderstorm, @NonNull TextView textWeather,
      @NonNull TextView textWind) {
    this.root = root;
    this.iconWeather = iconWeather;
    this.ivWallpaper = ivWallpaper;
    this.layoutHeader = layoutHeader;
    this.textCloudCover = textCloudCover;
    this.textDate = textDate;
    this.textMoonPhase = textMoonPhase;
    this.textPrecipitation = textPrecipitation;
    this.textRainProbability = textRainProbability;
    this.textSnowProbability = textSnowProbability;
    this.textSunRise = textSunRise;
    this.textSunSet = textSunSet;
    this.textTemperature = textTemperature;
    this.textThunderstorm = textThunderstorm;
    this.textWeather = textWeather;
    this.textWind = textWind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent; the returned root is not attached anywhere.
   */
  @NonNull
  public static DialogDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent's layout
    // parameters apply and the binding still gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_daily_detail, parent, false);
    // A null parent with attachToParent true reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Each step sets id before the lookup, so a break always leaves id pointing at the view just
    // found missing.
    missingId: {
      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      // The header is checked like any leaf view; if it is absent, the text views after it are not
      // looked up at all.
      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.text_cloud_cover;
      TextView textCloudCover = ViewBindings.findChildViewById(rootView, id);
      if (textCloudCover == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_moon_phase;
      TextView textMoonPhase = ViewBindings.findChildViewById(rootView, id);
      if (textMoonPhase == null) {
        break missingId;
      }

      id = R.id.text_precipitation;
      TextView textPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (textPrecipitation == null) {
        break missingId;
      }

      id = R.id.text_rain_probability;
      TextView textRainProbability = ViewBindings.findChildViewById(rootView, id);
      if (textRainProbability == null) {
        break missingId;
      }

      id = R.id.text_snow_probability;
      TextView textSnowProbability = ViewBindings.findChildViewById(rootView, id);
      if (textSnowProbability == null) {
        break missingId;
      }

      id = R.id.text_sun_rise;
      TextView textSunRise = ViewBindings.findChildViewById(rootView, id);
      if (textSunRise == null) {
        break missingId;
      }

      id = R.id.text_sun_set;
      TextView textSunSet = ViewBindings.findChildViewById(rootView, id);
      if (textSunSet == null) {
        break missingId;
      }

      id = R.id.text_temperature;
      TextView textTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textTemperature == null) {
        break missingId;
      }

      id = R.id.text_thunderstorm;
      TextView textThunderstorm = ViewBindings.findChildViewById(rootView, id);
      if (textThunderstorm == null) {
        break missingId;
      }

      id = R.id.text_weather;
      TextView textWeather = ViewBindings.findChildViewById(rootView, id);
      if (textWeather == null) {
        break missingId;
      }

      id = R.id.text_wind;
      TextView textWind = ViewBindings.findChildViewById(rootView, id);
      if (textWind == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new DialogDailyDetailBinding((RelativeLayout) rootView, iconWeather, ivWallpaper,
          layoutHeader, textCloudCover, textDate, textMoonPhase, textPrecipitation,
          textRainProbability, textSnowProbability, textSunRise, textSunSet, textTemperature,
          textThunderstorm, textWeather, textWind);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
