/*
 * Binds item_hourly_short, a LinearLayout row with two ImageViews and three TextViews. inflate
 * produces the root and passes it to bind. bind checks icon_weather, iv_chance, text_chance,
 * text_temperature and text_time in that order, and builds the binding only when all five are
 * present. If any is missing, it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weather.forecast.accurate.R;

public final class ItemHourlyShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.icon_weather, so the field name and the id name differ; renaming one does
   * not rename the other.
   */
  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView ivChance;

  @NonNull
  public final TextView textChance;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textTime;

  /**
   * weatherIcon and ivChance share a type, and so do the three TextViews. Swapping same-typed
   * arguments here or in bind would still compile but would bind the wrong views, so the order
   * must match the call in bind.
   */
  private ItemHourlyShortBinding(@NonNull LinearLayout rootView, @NonNull ImageView weatherIcon,
      @NonNull ImageView ivChance, @NonNull TextView textChance, @NonNull TextView textTemperature,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.weatherIcon = weatherIcon;
    this.ivChance = ivChance;
    this.textChance = textChance;
    this.textTemperature = textTemperature;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false. The root is added with parent.addView only when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemHourlyShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hourly_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyShortBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the id that returned null. For
    // example, if only text_temperature is absent, the message names text_temperature.
    missingId: {
      id = R.id.icon_weather;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_chance;
      ImageView ivChance = ViewBindings.findChildViewById(rootView, id);
      if (ivChance == null) {
        break missingId;
      }

      id = R.id.text_chance;
      TextView textChance = ViewBindings.findChildViewById(rootView, id);
      if (textChance == null) {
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

      // Reached only after all five lookups succeeded; the cast to LinearLayout is the last check.
      return new ItemHourlyShortBinding((LinearLayout) rootView, weatherIcon, ivChance, textChance,
          textTemperature, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
