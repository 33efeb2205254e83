/*
 * Holds typed references to the views of the dialog_hourly_detail layout: a RelativeLayout root
 * and fifteen children, namely two ImageViews, a RelativeLayout header and twelve TextViews. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up every child by id
 * and calls the private constructor only when all of them were found, so any instance has every
 * field non-null. Each field is final and set once, so a binding keeps pointing at the views it
 * was built with.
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

public final class DialogHourlyDetailBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot. The cast to RelativeLayout happens only
   * after all lookups succeed, so a missing child is reported before a root of the wrong type
   * would cause a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.icon_weather, the same id name that ItemHourlyShortBinding uses for its
   * weatherIcon field.
   */
  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final ImageView ivWallpaper;

  /**
   * A RelativeLayout found by id under the root; it is a separate view from rootView, although
   * both have the same type.
   */
  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView textCloudCover;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textDewPoint;

  @NonNull
  public final TextView textHumidity;

  @NonNull
  public final TextView textPrecipitation;

  @NonNull
  public final TextView textRainProbability;

  @NonNull
  public final TextView textSnowProbability;

  @NonNull
  public final TextView textTemp;

  @NonNull
  public final TextView textUvIndex;

  @NonNull
  public final TextView textVisibility;

  @NonNull
  public final TextView textWeather;

  @NonNull
  public final TextView textWind;

  /**
   * Private so that bind, which has already checked every view for null, is the only way to obtain
   * an instance; the constructor only stores its arguments.
   */
  private DialogHourlyDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconWeather,
      @NonNull ImageView ivWallpaper, @NonNull RelativeLayout layoutHeader,
      @NonNull TextView textCloudCover, @NonNull TextView textDateTime,
      @NonNull TextView textDewPoint, @NonNull TextView textHumidity,
      @NonNull TextView textPrecipitation, @NonNull TextView textRainProbability,
      @NonNull TextView textSnowProbability, @NonNull TextView textTemp,
      @NonNull TextView textUvIndex, @NonNull TextView textVisibility,
      @NonNull TextView textWeather, @NonNull TextView textWind) {
    this.rootView = rootView;
    this.iconWeather = iconWeather;
    this.ivWallpaper = ivWallpaper;
    this.layoutHeader = layoutHeader;
    this.textCloudCover = textCloudCover;
    this.textDateTime = textDateTime;
    this.textDewPoint = textDewPoint;
    this.textHumidity = textHumidity;
    this.textPrecipitation = textPrecipitation;
    this.textRainProbability = textRainProbability;
    this.textSnowProbability = textSnowProbability;
    this.textTemp = textTemp;
    this.textUvIndex = textUvIndex;
    this.textVisibility = textVisibility;
    this.textWeather = textWeather;
    this.textWind = textWind;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a parent,
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DialogHourlyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only to build the root's LayoutParams, and attachToRoot
   * is always false. The root is then added with parent.addView when attachToParent is true, so
   * that case requires a non-null parent. Either way, the root then goes through bind.
   */
  @NonNull
  public static DialogHourlyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hourly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHourlyDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can read the id of the
    // lookup that failed.
    int id;
    // Each step sets id first, then breaks out of the block if the lookup returns null; leaving
    // the block skips the return and falls through to the throw. Lookups run in source order, so
    // only the first missing view is reported. For example, if text_humidity and text_wind are
    // both absent, the message names text_humidity.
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

      id = R.id.text_date_time;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_dew_point;
      TextView textDewPoint = ViewBindings.findChildViewById(rootView, id);
      if (textDewPoint == null) {
        break missingId;
      }

      id = R.id.text_humidity;
      TextView textHumidity = ViewBindings.findChildViewById(rootView, id);
      if (textHumidity == null) {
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

      id = R.id.text_temp;
      TextView textTemp = ViewBindings.findChildViewById(rootView, id);
      if (textTemp == null) {
        break missingId;
      }

      id = R.id.text_uv_index;
      TextView textUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (textUvIndex == null) {
        break missingId;
      }

      id = R.id.text_visibility;
      TextView textVisibility = ViewBindings.findChildViewById(rootView, id);
      if (textVisibility == null) {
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

      // Reached only when all fifteen lookups returned a view.
      return new DialogHourlyDetailBinding((RelativeLayout) rootView, iconWeather, ivWallpaper,
          layoutHeader, textCloudCover, textDateTime, textDewPoint, textHumidity, textPrecipitation,
          textRainProbability, textSnowProbability, textTemp, textUvIndex, textVisibility,
          textWeather, textWind);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind for every
    // binding it returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
