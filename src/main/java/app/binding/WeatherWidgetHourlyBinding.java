/*
 * Binds weather_widget_hourly, whose LinearLayout root holds five numbered groups of views. Each
 * group has an ImageView under icon_hourly_N, a TextView under text_hourly_N and a TextView under
 * text_temp_hourly_N. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the fifteen children in order (icons 1 to 5, then texts, then temperatures) and builds
 * the binding only when all are found. hourlyLayout is not looked up: it is the root itself, so it
 * and getRoot return the same LinearLayout.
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

public final class WeatherWidgetHourlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * hourlyIcon1 to hourlyIcon5 are found under icon_hourly_1 to icon_hourly_5. The id puts the
   * word "icon" first, while the field name puts it last.
   */
  @NonNull
  public final ImageView hourlyIcon1;

  @NonNull
  public final ImageView hourlyIcon2;

  @NonNull
  public final ImageView hourlyIcon3;

  @NonNull
  public final ImageView hourlyIcon4;

  @NonNull
  public final ImageView hourlyIcon5;

  /**
   * Set in bind from a cast of the root view rather than found by id, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout hourlyLayout;

  /**
   * hourlyText1 to hourlyText5 are found under text_hourly_1 to text_hourly_5; the number in the
   * field always matches the number in the id.
   */
  @NonNull
  public final TextView hourlyText1;

  @NonNull
  public final TextView hourlyText2;

  @NonNull
  public final TextView hourlyText3;

  @NonNull
  public final TextView hourlyText4;

  @NonNull
  public final TextView hourlyText5;

  /**
   * hourlyTemp1 to hourlyTemp5 are found under text_temp_hourly_1 to text_temp_hourly_5.
   */
  @NonNull
  public final TextView hourlyTemp1;

  @NonNull
  public final TextView hourlyTemp2;

  @NonNull
  public final TextView hourlyTemp3;

  @NonNull
  public final TextView hourlyTemp4;

  @NonNull
  public final TextView hourlyTemp5;

  /**
   * Takes five ImageViews, one LinearLayout and ten TextViews in a fixed order. Same-typed
   * arguments can be swapped without a compile error, so this order must match the call in bind
   * exactly.
   */
  private WeatherWidgetHourlyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hourlyIcon1, @NonNull ImageView hourlyIcon2,
      @NonNull ImageView hourlyIcon3, @NonNull ImageView hourlyIcon4,
      @NonNull ImageView hourlyIcon5, @NonNull LinearLayout hourlyLayout,
      @NonNull TextView hourlyText1, @NonNull TextView hourlyText2, @NonNull TextView hourlyText3,
      @NonNull TextView hourlyText4, @NonNull TextView hourlyText5, @NonNull TextView hourlyTemp1,
      @NonNull TextView hourlyTemp2, @NonNull TextView hourlyTemp3, @NonNull TextView hourlyTemp4,
      @NonNull TextView hourlyTemp5) {
    this.rootView = rootView;
    this.hourlyIcon1 = hourlyIcon1;
    this.hourlyIcon2 = hourlyIcon2;
    this.hourlyIcon3 = hourlyIcon3;
    this.hourlyIcon4 = hourlyIcon4;
    this.hourlyIcon5 = hourlyIcon5;
    this.hourlyLayout = hourlyLayout;
    this.hourlyText1 = hourlyText1;
    this.hourlyText2 = hourlyText2;
    this.hourlyText3 = hourlyText3;
    this.hourlyText4 = hourlyText4;
    this.hourlyText5 = hourlyText5;
    this.hourlyTemp1 = hourlyTemp1;
    this.hourlyTemp2 = hourlyTemp2;
    this.hourlyTemp3 = hourlyTemp3;
    this.hourlyTemp4 = hourlyTemp4;
    this.hourlyTemp5 = hourlyTemp5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherWidgetHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. When attachToParent is true, the root
   * is added with parent.addView, which requires a non-null parent.
   */
  @NonNull
  public static WeatherWidgetHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_widget_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherWidgetHourlyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after the block can name the lookup that failed.
    int id;
    // Lookups run icons 1 to 5, then texts 1 to 5, then temperatures 1 to 5. For example, if
    // icon_hourly_3 and text_hourly_1 are both absent, the break after icon_hourly_3 fires first,
    // and that name is reported.
    missingId: {
      id = R.id.icon_hourly_1;
      ImageView hourlyIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon1 == null) {
        break missingId;
      }

      id = R.id.icon_hourly_2;
      ImageView hourlyIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon2 == null) {
        break missingId;
      }

      id = R.id.icon_hourly_3;
      ImageView hourlyIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon3 == null) {
        break missingId;
      }

      id = R.id.icon_hourly_4;
      ImageView hourlyIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon4 == null) {
        break missingId;
      }

      id = R.id.icon_hourly_5;
      ImageView hourlyIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyIcon5 == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast and reused, and id is left unchanged.
      // If the root is not a LinearLayout, a ClassCastException is thrown at this line, before any
      // text lookup runs.
      LinearLayout hourlyLayout = (LinearLayout) rootView;

      id = R.id.text_hourly_1;
      TextView hourlyText1 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyText1 == null) {
        break missingId;
      }

      id = R.id.text_hourly_2;
      TextView hourlyText2 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyText2 == null) {
        break missingId;
      }

      id = R.id.text_hourly_3;
      TextView hourlyText3 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyText3 == null) {
        break missingId;
      }

      id = R.id.text_hourly_4;
      TextView hourlyText4 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyText4 == null) {
        break missingId;
      }

      id = R.id.text_hourly_5;
      TextView hourlyText5 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyText5 == null) {
        break missingId;
      }

      id = R.id.text_temp_hourly_1;
      TextView hourlyTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemp1 == null) {
        break missingId;
      }

      id = R.id.text_temp_hourly_2;
      TextView hourlyTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemp2 == null) {
        break missingId;
      }

      id = R.id.text_temp_hourly_3;
      TextView hourlyTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemp3 == null) {
        break missingId;
      }

      id = R.id.text_temp_hourly_4;
      TextView hourlyTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemp4 == null) {
        break missingId;
      }

      id = R.id.text_temp_hourly_5;
      TextView hourlyTemp5 = ViewBindings.findChildViewById(rootView, id);
      if (hourlyTemp5 == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as hourlyLayout.
      return new WeatherWidgetHourlyBinding((LinearLayout) rootView, hourlyIcon1, hourlyIcon2,
          hourlyIcon3, hourlyIcon4, hourlyIcon5, hourlyLayout, hourlyText1, hourlyText2, hourlyText3,
          hourlyText4, hourlyText5, hourlyTemp1, hourlyTemp2, hourlyTemp3, hourlyTemp4,
          hourlyTemp5);
    }
    // Converts the id of the failed lookup into its resource name for the message; this line is
    // never reached for hourlyLayout, which has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
