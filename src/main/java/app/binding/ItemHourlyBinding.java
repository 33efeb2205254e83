/*
 * Binds the views of the item_hourly layout: a weather icon and text views for time, temperature,
 * precipitation and visibility. The root LinearLayout is exposed twice, as getRoot and as
 * layoutRoot, and both refer to the same object. The inflate overloads feed the new tree into
 * bind. bind checks the four text views and the icon by id and throws a NullPointerException
 * naming the first that is missing.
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

public final class ItemHourlyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as layoutRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconWeather;

  /**
   * Set from rootView itself in bind, so it is identical to root and never goes through an id
   * check.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView textPrecipitation;

  @NonNull
  public final TextView textTemp;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textVisibility;

  /**
   * Private; bind is the only caller, so layoutRoot and root always receive the same view.
   */
  private ItemHourlyBinding(@NonNull LinearLayout root, @NonNull ImageView iconWeather,
      @NonNull LinearLayout layoutRoot, @NonNull TextView textPrecipitation,
      @NonNull TextView textTemp, @NonNull TextView textTime, @NonNull TextView textVisibility) {
    this.root = root;
    this.iconWeather = iconWeather;
    this.layoutRoot = layoutRoot;
    this.textPrecipitation = textPrecipitation;
    this.textTemp = textTemp;
    this.textTime = textTime;
    this.textVisibility = textVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding gets the inflated row itself; attaching happens only
    // through addView below.
    View root = inflater.inflate(R.layout.item_hourly, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon_weather;
      ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconWeather == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken by cast instead of a child lookup; a
      // non-LinearLayout root throws a ClassCastException here, before the remaining checks.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.text_precipitation;
      TextView textPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (textPrecipitation == null) {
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

      id = R.id.text_visibility;
      TextView textVisibility = ViewBindings.findChildViewById(rootView, id);
      if (textVisibility == null) {
        break missingId;
      }

      return new ItemHourlyBinding((LinearLayout) rootView, iconWeather, layoutRoot,
          textPrecipitation, textTemp, textTime, textVisibility);
    }
    // With id set just before each lookup, the name reported is the first missing view, e.g.
    // text_temp when both text_temp and text_time are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
