/*
 * Gives typed access to the item_daily row: the iconWeather image plus the textDate, textTempMax,
 * textTempMin and textWeather text views. Both inflate overloads create the row and pass it to
 * bind, which resolves these five children beneath the ConstraintLayout root in a fixed order and
 * returns an immutable holder, or throws naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTempMax;

  @NonNull
  public final TextView textTempMin;

  @NonNull
  public final TextView textWeather;

  private DailyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconWeather,
      @NonNull TextView textDate, @NonNull TextView textTempMax, @NonNull TextView textTempMin,
      @NonNull TextView textWeather) {
    this.rootView = rootView;
    this.iconWeather = iconWeather;
    this.textDate = textDate;
    this.textTempMax = textTempMax;
    this.textTempMin = textTempMin;
    this.textWeather = textWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to lend layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root because attachToRoot is false; attaching is left to the next lines,
    // which call addView on parent and so need it non-null.
    View root = inflater.inflate(R.layout.item_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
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

      id = R.id.text_weather;
      TextView textWeather = ViewBindings.findChildViewById(rootView, id);
      if (textWeather == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new DailyItemBinding((ConstraintLayout) rootView, iconWeather, textDate, textTempMax,
          textTempMin, textWeather);
    }
    // id names the failed lookup: with icon_weather and text_date present but text_temp_max
    // absent, the message names text_temp_max and later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
