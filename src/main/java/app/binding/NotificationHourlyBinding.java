/*
 * Binds the weather_notification_hourly layout to typed references for fifteen numbered children:
 * five image views, five text views and five temperature text views, all under a LinearLayout
 * root. Both inflate overloads create the view tree and pass it to bind. bind finds each child by
 * id in a fixed sequence and reaches the private constructor only if none is missing. Because the
 * root is also stored as hourlyContainer, getRoot and that field refer to one view.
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

public final class NotificationHourlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconHourly1;

  @NonNull
  public final ImageView iconHourly2;

  @NonNull
  public final ImageView iconHourly3;

  @NonNull
  public final ImageView iconHourly4;

  @NonNull
  public final ImageView iconHourly5;

  /**
   * bind fills this from the root view itself rather than from an id lookup, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout hourlyContainer;

  @NonNull
  public final TextView textHourly1;

  @NonNull
  public final TextView textHourly2;

  @NonNull
  public final TextView textHourly3;

  @NonNull
  public final TextView textHourly4;

  @NonNull
  public final TextView textHourly5;

  @NonNull
  public final TextView textTempHourly1;

  @NonNull
  public final TextView textTempHourly2;

  @NonNull
  public final TextView textTempHourly3;

  @NonNull
  public final TextView textTempHourly4;

  @NonNull
  public final TextView textTempHourly5;

  /**
   * bind is the only caller. Parameters are positional and most share a type, so reordering them
   * here or at the call in bind would compile silently and bind each field to a different view
   * than its name suggests.
   */
  private NotificationHourlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconHourly1,
      @NonNull ImageView iconHourly2, @NonNull ImageView iconHourly3, @NonNull ImageView iconHourly4,
      @NonNull ImageView iconHourly5, @NonNull LinearLayout hourlyContainer,
      @NonNull TextView textHourly1, @NonNull TextView textHourly2, @NonNull TextView textHourly3,
      @NonNull TextView textHourly4, @NonNull TextView textHourly5,
      @NonNull TextView textTempHourly1, @NonNull TextView textTempHourly2,
      @NonNull TextView textTempHourly3, @NonNull TextView textTempHourly4,
      @NonNull TextView textTempHourly5) {
    this.rootView = rootView;
    this.iconHourly1 = iconHourly1;
    this.iconHourly2 = iconHourly2;
    this.iconHourly3 = iconHourly3;
    this.iconHourly4 = iconHourly4;
    this.iconHourly5 = iconHourly5;
    this.hourlyContainer = hourlyContainer;
    this.textHourly1 = textHourly1;
    this.textHourly2 = textHourly2;
    this.textHourly3 = textHourly3;
    this.textHourly4 = textHourly4;
    this.textHourly5 = textHourly5;
    this.textTempHourly1 = textTempHourly1;
    this.textTempHourly2 = textTempHourly2;
    this.textTempHourly3 = textTempHourly3;
    this.textTempHourly4 = textTempHourly4;
    this.textTempHourly5 = textTempHourly5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment is
    // done below when requested. Requesting it with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.weather_notification_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHourlyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each missing view jumps out of this labeled block to the lines after it, with id still set
    // to the last id tried. Tracing a tree that lacks text_hourly_2: all five icons and
    // text_hourly_1 are found, id becomes R.id.text_hourly_2, the lookup returns null and the
    // exception names text_hourly_2.
    missingId: {
      id = R.id.icon_hourly_1;
      ImageView iconHourly1 = ViewBindings.findChildViewById(rootView, id);
      if (iconHourly1 == null) {
        break missingId;
      }

      id = R.id.icon_hourly_2;
      ImageView iconHourly2 = ViewBindings.findChildViewById(rootView, id);
      if (iconHourly2 == null) {
        break missingId;
      }

      id = R.id.icon_hourly_3;
      ImageView iconHourly3 = ViewBindings.findChildViewById(rootView, id);
      if (iconHourly3 == null) {
        break missingId;
      }

      id = R.id.icon_hourly_4;
      ImageView iconHourly4 = ViewBindings.findChildViewById(rootView, id);
      if (iconHourly4 == null) {
        break missingId;
      }

      id = R.id.icon_hourly_5;
      ImageView iconHourly5 = ViewBindings.findChildViewById(rootView, id);
      if (iconHourly5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout between the icon and text lookups, so a root of another
      // type fails here with ClassCastException before any of the ten text views is checked.
      LinearLayout hourlyContainer = (LinearLayout) rootView;

      id = R.id.text_hourly_1;
      TextView textHourly1 = ViewBindings.findChildViewById(rootView, id);
      if (textHourly1 == null) {
        break missingId;
      }

      id = R.id.text_hourly_2;
      TextView textHourly2 = ViewBindings.findChildViewById(rootView, id);
      if (textHourly2 == null) {
        break missingId;
      }

      id = R.id.text_hourly_3;
      TextView textHourly3 = ViewBindings.findChildViewById(rootView, id);
      if (textHourly3 == null) {
        break missingId;
      }

      id = R.id.text_hourly_4;
      TextView textHourly4 = ViewBindings.findChildViewById(rootView, id);
      if (textHourly4 == null) {
        break missingId;
      }

      id = R.id.text_hourly_5;
      TextView textHourly5 = ViewBindings.findChildViewById(rootView, id);
      if (textHourly5 == null) {
        break missingId;
      }

      // The temperature text views come last, so a gap among them is only reported after every
      // icon and hourly text view was found.
      id = R.id.text_temp_hourly_1;
      TextView textTempHourly1 = ViewBindings.findChildViewById(rootView, id);
      if (textTempHourly1 == null) {
        break missingId;
      }

      id = R.id.text_temp_hourly_2;
      TextView textTempHourly2 = ViewBindings.findChildViewById(rootView, id);
      if (textTempHourly2 == null) {
        break missingId;
      }

      id = R.id.text_temp_hourly_3;
      TextView textTempHourly3 = ViewBindings.findChildViewById(rootView, id);
      if (textTempHourly3 == null) {
        break missingId;
      }

      id = R.id.text_temp_hourly_4;
      TextView textTempHourly4 = ViewBindings.findChildViewById(rootView, id);
      if (textTempHourly4 == null) {
        break missingId;
      }

      id = R.id.text_temp_hourly_5;
      TextView textTempHourly5 = ViewBindings.findChildViewById(rootView, id);
      if (textTempHourly5 == null) {
        break missingId;
      }

      // This line runs only after all fifteen lookups returned non-null views.
      return new NotificationHourlyBinding((LinearLayout) rootView, iconHourly1, iconHourly2,
          iconHourly3, iconHourly4, iconHourly5, hourlyContainer, textHourly1, textHourly2,
          textHourly3, textHourly4, textHourly5, textTempHourly1, textTempHourly2, textTempHourly3,
          textTempHourly4, textTempHourly5);
    }
    // The numeric id is converted to its package:type/name resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
