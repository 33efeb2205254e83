/*
 * Binds the views of the weather_widget_daily layout: five day slots, each with an icon, a day
 * text and a temperature text, under a LinearLayout root. Slot n uses iconDailyN, textDailyN and
 * textTempDailyN. The root is exposed both through getRoot and as layoutRoot, as the same object.
 * The inflate overloads hand the new tree to bind. bind finds all five icons, then the five day
 * texts, then the five temperature texts, throwing a NullPointerException that names the first
 * missing id.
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

public final class WeatherWidgetDailyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as layoutRoot, since bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView iconDaily1;

  @NonNull
  public final ImageView iconDaily2;

  @NonNull
  public final ImageView iconDaily3;

  @NonNull
  public final ImageView iconDaily4;

  @NonNull
  public final ImageView iconDaily5;

  /**
   * Not looked up by id: bind takes it from rootView by cast, so it always equals root.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Day text of slot 1; it pairs with iconDaily1 and textTempDaily1, and the same holds for slots
   * 2 to 5.
   */
  @NonNull
  public final TextView textDaily1;

  @NonNull
  public final TextView textDaily2;

  @NonNull
  public final TextView textDaily3;

  @NonNull
  public final TextView textDaily4;

  @NonNull
  public final TextView textDaily5;

  @NonNull
  public final TextView textTempDaily1;

  @NonNull
  public final TextView textTempDaily2;

  @NonNull
  public final TextView textTempDaily3;

  @NonNull
  public final TextView textTempDaily4;

  @NonNull
  public final TextView textTempDaily5;

  /**
   * Private and called only from bind, with all sixteen views already checked, so no field can be
   * null.
   */
  private WeatherWidgetDailyBinding(@NonNull LinearLayout root, @NonNull ImageView iconDaily1,
      @NonNull ImageView iconDaily2, @NonNull ImageView iconDaily3, @NonNull ImageView iconDaily4,
      @NonNull ImageView iconDaily5, @NonNull LinearLayout layoutRoot, @NonNull TextView textDaily1,
      @NonNull TextView textDaily2, @NonNull TextView textDaily3, @NonNull TextView textDaily4,
      @NonNull TextView textDaily5, @NonNull TextView textTempDaily1,
      @NonNull TextView textTempDaily2, @NonNull TextView textTempDaily3,
      @NonNull TextView textTempDaily4, @NonNull TextView textTempDaily5) {
    this.root = root;
    this.iconDaily1 = iconDaily1;
    this.iconDaily2 = iconDaily2;
    this.iconDaily3 = iconDaily3;
    this.iconDaily4 = iconDaily4;
    this.iconDaily5 = iconDaily5;
    this.layoutRoot = layoutRoot;
    this.textDaily1 = textDaily1;
    this.textDaily2 = textDaily2;
    this.textDaily3 = textDaily3;
    this.textDaily4 = textDaily4;
    this.textDaily5 = textDaily5;
    this.textTempDaily1 = textTempDaily1;
    this.textTempDaily2 = textTempDaily2;
    this.textTempDaily3 = textTempDaily3;
    this.textTempDaily4 = textTempDaily4;
    this.textTempDaily5 = textTempDaily5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeatherWidgetDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the widget's root comes back detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherWidgetDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the widget itself; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.weather_widget_daily, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWidgetDailyBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Icons are checked first, slots 1 to 5, before any text view, so a missing icon is reported
      // ahead of a missing text.
      id = R.id.icon_daily_1;
      ImageView iconDaily1 = ViewBindings.findChildViewById(rootView, id);
      if (iconDaily1 == null) {
        break missingId;
      }

      id = R.id.icon_daily_2;
      ImageView iconDaily2 = ViewBindings.findChildViewById(rootView, id);
      if (iconDaily2 == null) {
        break missingId;
      }

      id = R.id.icon_daily_3;
      ImageView iconDaily3 = ViewBindings.findChildViewById(rootView, id);
      if (iconDaily3 == null) {
        break missingId;
      }

      id = R.id.icon_daily_4;
      ImageView iconDaily4 = ViewBindings.findChildViewById(rootView, id);
      if (iconDaily4 == null) {
        break missingId;
      }

      id = R.id.icon_daily_5;
      ImageView iconDaily5 = ViewBindings.findChildViewById(rootView, id);
      if (iconDaily5 == null) {
        break missingId;
      }

      // The root already is this view, so no lookup or null check is made; a root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.text_daily_1;
      TextView textDaily1 = ViewBindings.findChildViewById(rootView, id);
      if (textDaily1 == null) {
        break missingId;
      }

      id = R.id.text_daily_2;
      TextView textDaily2 = ViewBindings.findChildViewById(rootView, id);
      if (textDaily2 == null) {
        break missingId;
      }

      id = R.id.text_daily_3;
      TextView textDaily3 = ViewBindings.findChildViewById(rootView, id);
      if (textDaily3 == null) {
        break missingId;
      }

      id = R.id.text_daily_4;
      TextView textDaily4 = ViewBindings.findChildViewById(rootView, id);
      if (textDaily4 == null) {
        break missingId;
      }

      id = R.id.text_daily_5;
      TextView textDaily5 = ViewBindings.findChildViewById(rootView, id);
      if (textDaily5 == null) {
        break missingId;
      }

      // Temperature texts are checked last. A layout lacking text_daily_3 and text_temp_daily_1
      // reports text_daily_3, because day texts come first.
      id = R.id.text_temp_daily_1;
      TextView textTempDaily1 = ViewBindings.findChildViewById(rootView, id);
      if (textTempDaily1 == null) {
        break missingId;
      }

      id = R.id.text_temp_daily_2;
      TextView textTempDaily2 = ViewBindings.findChildViewById(rootView, id);
      if (textTempDaily2 == null) {
        break missingId;
      }

      id = R.id.text_temp_daily_3;
      TextView textTempDaily3 = ViewBindings.findChildViewById(rootView, id);
      if (textTempDaily3 == null) {
        break missingId;
      }

      id = R.id.text_temp_daily_4;
      TextView textTempDaily4 = ViewBindings.findChildViewById(rootView, id);
      if (textTempDaily4 == null) {
        break missingId;
      }

      id = R.id.text_temp_daily_5;
      TextView textTempDaily5 = ViewBindings.findChildViewById(rootView, id);
      if (textTempDaily5 == null) {
        break missingId;
      }

      // The second argument and layoutRoot are the same view; the constructor stores it in both
      // root and layoutRoot.
      return new WeatherWidgetDailyBinding((LinearLayout) rootView, iconDaily1, iconDaily2,
          iconDaily3, iconDaily4, iconDaily5, layoutRoot, textDaily1, textDaily2, textDaily3,
          textDaily4, textDaily5, textTempDaily1, textTempDaily2, textTempDaily3, textTempDaily4,
          textTempDaily5);
    }
    // Only reached by a break, so id is the lookup that failed, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
