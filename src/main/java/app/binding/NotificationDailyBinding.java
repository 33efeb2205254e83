/*
 * Binds the weather_notification_daily layout to fifteen numbered child views (five icons, five
 * text views and five temperature text views) plus its LinearLayout root. The inflate overloads
 * create the tree and delegate to bind. bind resolves the fifteen children by id in a fixed order
 * and throws on the first one missing, so the private constructor only ever receives non-null
 * views. The root is exposed twice, through getRoot and through dailyContainer.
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

public final class NotificationDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Not looked up by id: bind assigns the root view itself, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout dailyContainer;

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
   * Private, with bind as its only caller. The arguments must arrive in exactly this order; most
   * parameters share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private NotificationDailyBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDaily1,
      @NonNull ImageView iconDaily2, @NonNull ImageView iconDaily3, @NonNull ImageView iconDaily4,
      @NonNull ImageView iconDaily5, @NonNull LinearLayout dailyContainer,
      @NonNull TextView textDaily1, @NonNull TextView textDaily2, @NonNull TextView textDaily3,
      @NonNull TextView textDaily4, @NonNull TextView textDaily5, @NonNull TextView textTempDaily1,
      @NonNull TextView textTempDaily2, @NonNull TextView textTempDaily3,
      @NonNull TextView textTempDaily4, @NonNull TextView textTempDaily5) {
    this.rootView = rootView;
    this.iconDaily1 = iconDaily1;
    this.iconDaily2 = iconDaily2;
    this.iconDaily3 = iconDaily3;
    this.iconDaily4 = iconDaily4;
    this.iconDaily5 = iconDaily5;
    this.dailyContainer = dailyContainer;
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
    return rootView;
  }

  @NonNull
  public static NotificationDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params, but attachToRoot stays false.
    // The view is added below only on request, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.weather_notification_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDailyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the id that just failed, so the code after the block can name it.
    // For example, with icon_daily_3 absent, icons 1 and 2 are found, id becomes R.id.icon_daily_3
    // and the exception names that resource.
    missingId: {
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

      // This cast runs after the icon lookups but before the text lookups. A root that is not a
      // LinearLayout therefore throws ClassCastException here, and any missing text views are
      // never reported.
      LinearLayout dailyContainer = (LinearLayout) rootView;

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

      // Temperature views are checked last, so one is reported missing only once every icon and
      // label text view has been found.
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

      // Only reached when all fifteen lookups have succeeded.
      return new NotificationDailyBinding((LinearLayout) rootView, iconDaily1, iconDaily2,
          iconDaily3, iconDaily4, iconDaily5, dailyContainer, textDaily1, textDaily2, textDaily3,
          textDaily4, textDaily5, textTempDaily1, textTempDaily2, textTempDaily3, textTempDaily4,
          textTempDaily5);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
