/*
 * Binds the six view fields of HourlyAdapter.HourlyViewHolder to views found by id under the given
 * source view, and sets them back to null on unbind. The constructor must run before unbind, and
 * unbind works only once: a second call finds target null and throws.
 */
package com.dallavan.weather.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forecast.accurate.R;

public class HourlyAdapter$HourlyViewHolder_ViewBinding implements Unbinder {
  private HourlyAdapter.HourlyViewHolder target;

  @UiThread
  public HourlyAdapter$HourlyViewHolder_ViewBinding(HourlyAdapter.HourlyViewHolder target,
      View source) {
    this.target = target;

    // item_hour only needs to be a View, so there is no type check. The lookup still throws if the
    // id is missing.
    target.hourView = Utils.findRequiredView(source, R.id.item_hour, "field 'hourView'");
    // These five lookups check the type as well as the id, so a layout whose text_time is, for
    // example, an ImageView fails here and not later when the holder uses the view.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconView'", ImageView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.text_temp, "field 'tempView'", TextView.class);
    target.precipitationView = Utils.findRequiredViewAsType(source, R.id.text_precipitation, "field 'precipitationView'", TextView.class);
    target.visibilityView = Utils.findRequiredViewAsType(source, R.id.text_visibility, "field 'visibilityView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyAdapter.HourlyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what makes a repeated unbind hit the
    // check above.
    this.target = null;

    target.hourView = null;
    target.timeView = null;
    target.iconView = null;
    target.tempView = null;
    target.precipitationView = null;
    target.visibilityView = null;
  }
}
