/*
 * Holds typed references to the views of the fragment_current_condition layout, so callers reach
 * them without their own id lookups. The inflate overloads inflate that layout, optionally add it
 * to a parent, and pass its root to bind. bind looks up each required child by id in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Every field is fixed once bind returns, so a binding always reflects
 * the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; every public field is
 * final and is set once by the private constructor.
 */
public final class CurrentConditionBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to SwipeRefreshLayout, so a root of another type ends
   * in ClassCastException rather than in the missing-view error.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Looked up under the id guideline60, not under an id matching the field name.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView highTempWarning;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final ImageView ivUmbrella;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final TextView lowTempWarning;

  @NonNull
  public final FrameLayout nativeAdHolder;

  @NonNull
  public final LinearLayout needCoat;

  @NonNull
  public final RelativeLayout needUmbrella;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching, since
   * findChildViewById only searches below the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textCloudCover;

  @NonNull
  public final TextView textDewPoint;

  @NonNull
  public final TextView textFeelsLike;

  @NonNull
  public final TextView textHumidity;

  @NonNull
  public final TextView textNeedUmbrella;

  @NonNull
  public final TextView textPressure;

  @NonNull
  public final TextView textRainProbability;

  @NonNull
  public final TextView textSun;

  @NonNull
  public final TextView textTempMax;

  @NonNull
  public final TextView textTempMin;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textUvIndex;

  @NonNull
  public final TextView textVisibility;

  @NonNull
  public final TextView textWeather;

  @NonNull
  public final TextView textWindDirection;

  @NonNull
  public final TextView textWindSpeed;

  /**
   * Private, so instances come only from bind after every required view has been found; the
   * arguments are stored without further checks.
   */
  private CurrentConditionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Guideline guideline,
      @NonNull TextView highTempWarning, @NonNull ImageView iconWeather,
      @NonNull ImageView ivSun, @NonNull ImageView ivUmbrella, @NonNull LinearLayout llWarning,
      @NonNull TextView lowTempWarning, @NonNull FrameLayout nativeAdHolder,
      @NonNull LinearLayout needCoat, @NonNull RelativeLayout needUmbrella,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textCloudCover,
      @NonNull TextView textDewPoint, @NonNull TextView textFeelsLike,
      @NonNull TextView textHumidity, @NonNull TextView textNeedUmbrella,
      @NonNull TextView textPressure, @NonNull TextView textRainProbability,
      @NonNull TextView textSun, @NonNull TextView textTempMax, @NonNull TextView textTempMin,
      @NonNull TextView textTemperature, @NonNull TextView textToday,
      @NonNull TextView textUvIndex, @NonNull TextView textVisibility,
      @NonNull TextView textWeather, @NonNull TextView textWindDirection,
      @NonNull TextView textWindSpeed) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.guideline = guideline;
    this.highTempWarning = highTempWarning;
    this.iconWeather = iconWeather;
    this.ivSun = ivSun;
    this.ivUmbrella = ivUmbrella;
    this.llWarning = llWarning;
    this.lowTempWarning = lowTempWarning;
    this.nativeAdHolder = nativeAdHolder;
    this.needCoat = needCoat;
    this.needUmbrella = needUmbrella;
    this.swipeRefresh = swipeRefresh;
    this.textCloudCover = textCloudCover;
    this.textDewPoint = textDewPoint;
    this.textFeelsLike = textFeelsLike;
    this.textHumidity = textHumidity;
    this.textNeedUmbrella = textNeedUmbrella;
    this.textPressure = textPressure;
    this.textRainProbability = textRainProbability;
    this.textSun = textSun;
    this.textTempMax = textTempMax;
    this.textTempMin = textTempMin;
    this.textTemperature = textTemperature;
    this.textToday = textToday;
    this.textUvIndex = textUvIndex;
    this.textVisibility = textVisibility;
    this.textWeather = textWeather;
    this.textWindDirection = textWindDirection;
    this.textWindSpeed = textWindSpeed;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to SwipeRefreshLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so a caller that later adds
   * the root to a container must supply them.
   */
  @NonNull
  public static CurrentConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent. It still returns the layout's own root, which is what bind needs; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_current_condition, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, not only from inflate. The root must be a SwipeRefreshLayout
   * and must hold every listed id somewhere below it.
   */
  @NonNull
  public static CurrentConditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error below.
    int id;
    // Each lookup first stores its id, so when a check breaks out, id still names the view that
    // was missing. For example, if text_pressure is absent, the earlier lookups succeed and the
    // message names text_pressure. Only the first missing view is reported.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById returns null when no descendant of the root has the id. The result is
      // cast to the declared type on assignment, so a view of another type throws
      // ClassCastException instead of breaking out.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.high_temp_warning;
      TextView highTempWarning = ViewBindings.findChildViewById(rootView, id);
      if (highTempWarning == null) {
        break missingId;
      }

      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      ImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.iv_umbrella;
      ImageView ivUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (ivUmbrella == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.low_temp_warning;
      TextView lowTempWarning = ViewBindings.findChildViewById(rootView, id);
      if (lowTempWarning == null) {
        break missingId;
      }

      id = R.id.native_ad_holder;
      FrameLayout nativeAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder == null) {
        break missingId;
      }

      id = R.id.need_coat;
      LinearLayout needCoat = ViewBindings.findChildViewById(rootView, id);
      if (needCoat == null) {
        break missingId;
      }

      id = R.id.need_umbrella;
      RelativeLayout needUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (needUmbrella == null) {
        break missingId;
      }

      // Taken from the root with no null check, since the root itself cannot be absent. The cast
      // runs before the later lookups, so a wrong root type fails here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.text_cloud_cover;
      TextView textCloudCover = ViewBindings.findChildViewById(rootView, id);
      if (textCloudCover == null) {
        break missingId;
      }

      id = R.id.text_dew_point;
      TextView textDewPoint = ViewBindings.findChildViewById(rootView, id);
      if (textDewPoint == null) {
        break missingId;
      }

      id = R.id.text_feels_like;
      TextView textFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (textFeelsLike == null) {
        break missingId;
      }

      id = R.id.text_humidity;
      TextView textHumidity = ViewBindings.findChildViewById(rootView, id);
      if (textHumidity == null) {
        break missingId;
      }

      id = R.id.text_need_umbrella;
      TextView textNeedUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (textNeedUmbrella == null) {
        break missingId;
      }

      id = R.id.text_pressure;
      TextView textPressure = ViewBindings.findChildViewById(rootView, id);
      if (textPressure == null) {
        break missingId;
      }

      id = R.id.text_rain_probability;
      TextView textRainProbability = ViewBindings.findChildViewById(rootView, id);
      if (textRainProbability == null) {
        break missingId;
      }

      id = R.id.text_sun;
      TextView textSun = ViewBindings.findChildViewById(rootView, id);
      if (textSun == null) {
        break missingId;
      }

      id = R.id.text_temp_max;
      TextView textTempMax = ViewBindings.findChildViewById(rootView, id);
      if (textTempMax == null) {
        break missingId;
      }

      id = R.id.text_temp_min;
      TextView textTempMin = ViewBindings.findChildViewById(rootView, id);
      if (textTempMin == null) {
        break missingId;
      }

      id = R.id.text_temperature;
      TextView textTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textTemperature == null) {
        break missingId;
      }

      id = R.id.text_today;
      TextView textToday = ViewBindings.findChildViewById(rootView, id);
      if (textToday == null) {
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

      id = R.id.text_wind_direction;
      TextView textWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (textWindDirection == null) {
        break missingId;
      }

      id = R.id.text_wind_speed;
      TextView textWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textWindSpeed == null) {
        break missingId;
      }

      // All lookups succeeded; the root is passed twice, once as rootView and once as
      // swipeRefresh.
      return new CurrentConditionBinding((SwipeRefreshLayout) rootView, animationView, guideline,
          highTempWarning, iconWeather, ivSun, ivUmbrella, llWarning, lowTempWarning, nativeAdHolder,
          needCoat, needUmbrella, swipeRefresh, textCloudCover, textDewPoint, textFeelsLike,
          textHumidity, textNeedUmbrella, textPressure, textRainProbability, textSun, textTempMax,
          textTempMin, textTemperature, textToday, textUvIndex, textVisibility, textWeather,
          textWindDirection, textWindSpeed);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a missing layout view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
