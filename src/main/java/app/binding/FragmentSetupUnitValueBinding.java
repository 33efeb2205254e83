/*
 * Binds the fragment_setup_unit_value layout to a LinearLayoutCompat, six ToggleSwitch views and a
 * TextView beneath a RelativeLayout root. inflate creates the layout and passes the root to bind.
 * bind resolves the eight children by ID in declaration order, throws NullPointerException naming
 * the first ID it cannot find, and calls the private constructor only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallavan.weather.ui.views.toggleswitch.ToggleSwitch;
import com.weather.forecast.accurate.R;

public final class FragmentSetupUnitValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below is assigned once in the constructor and is non-null, since bind never
   * constructs an instance with a missing view.
   */
  @NonNull
  public final LinearLayoutCompat btnNext;

  /**
   * The six switch fields share one view type. Replacing any of them in the layout with another
   * widget class makes its lookup in bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ToggleSwitch switchDistance;

  @NonNull
  public final ToggleSwitch switchPrecipitation;

  @NonNull
  public final ToggleSwitch switchPressure;

  @NonNull
  public final ToggleSwitch switchSpeed;

  @NonNull
  public final ToggleSwitch switchTemperature;

  @NonNull
  public final ToggleSwitch switchTimeFormat;

  @NonNull
  public final TextView textSetting;

  private FragmentSetupUnitValueBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnNext, @NonNull ToggleSwitch switchDistance,
      @NonNull ToggleSwitch switchPrecipitation, @NonNull ToggleSwitch switchPressure,
      @NonNull ToggleSwitch switchSpeed, @NonNull ToggleSwitch switchTemperature,
      @NonNull ToggleSwitch switchTimeFormat, @NonNull TextView textSetting) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.switchDistance = switchDistance;
    this.switchPrecipitation = switchPrecipitation;
    this.switchPressure = switchPressure;
    this.switchSpeed = switchSpeed;
    this.switchTemperature = switchTemperature;
    this.switchTimeFormat = switchTimeFormat;
    this.textSetting = textSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupUnitValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupUnitValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned to bind. The parent, if any,
    // only shapes the root's layout params, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_setup_unit_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupUnitValueBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it identifies the view that was not found, not the
    // last one that was.
    int id;
    missingId: {
      id = R.id.btn_next;
      LinearLayoutCompat btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.switch_distance;
      ToggleSwitch switchDistance = ViewBindings.findChildViewById(rootView, id);
      if (switchDistance == null) {
        break missingId;
      }

      id = R.id.switch_precipitation;
      ToggleSwitch switchPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (switchPrecipitation == null) {
        break missingId;
      }

      id = R.id.switch_pressure;
      ToggleSwitch switchPressure = ViewBindings.findChildViewById(rootView, id);
      if (switchPressure == null) {
        break missingId;
      }

      id = R.id.switch_speed;
      ToggleSwitch switchSpeed = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeed == null) {
        break missingId;
      }

      id = R.id.switch_temperature;
      ToggleSwitch switchTemperature = ViewBindings.findChildViewById(rootView, id);
      if (switchTemperature == null) {
        break missingId;
      }

      id = R.id.switch_time_format;
      ToggleSwitch switchTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (switchTimeFormat == null) {
        break missingId;
      }

      id = R.id.text_setting;
      TextView textSetting = ViewBindings.findChildViewById(rootView, id);
      if (textSetting == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the root cast requires the layout's top
      // view to be a RelativeLayout, otherwise ClassCastException is thrown here.
      return new FragmentSetupUnitValueBinding((RelativeLayout) rootView, btnNext, switchDistance,
          switchPrecipitation, switchPressure, switchSpeed, switchTemperature, switchTimeFormat,
          textSetting);
    }
    // If, say, switch_pressure is missing, btn_next and the two switches before it have already
    // been found, id holds R.id.switch_pressure, and the message ends with id/switch_pressure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
