/*
 * Gives typed access to the item_daily_short row: the iconWeather and ivChance images and the
 * textChance, textDate and textDay text views. The inflate overloads build the row and call bind,
 * which searches these five children beneath the LinearLayout root, stopping at the first absent
 * one, and otherwise returns an immutable holder whose root is the row itself.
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

import com.weather.forecast.accurate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShortDailyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconWeather;

  @NonNull
  public final ImageView ivChance;

  @NonNull
  public final TextView textChance;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDay;

  private ShortDailyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconWeather,
      @NonNull ImageView ivChance, @NonNull TextView textChance, @NonNull TextView textDate,
      @NonNull TextView textDay) {
    this.rootView = rootView;
    this.iconWeather = iconWeather;
    this.ivChance = ivChance;
    this.textChance = textChance;
    this.textDate = textDate;
    this.textDay = textDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row root as the return value; the parent, if any, sets layout
    // params and is attached to below, which needs it non-null.
    View root = inflater.inflate(R.layout.item_daily_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortDailyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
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

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ShortDailyItemBinding((LinearLayout) rootView, iconWeather, ivChance, textChance,
          textDate, textDay);
    }
    // If iv_chance is absent, the lookup after icon_weather breaks with id still set to iv_chance,
    // so that resource is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
