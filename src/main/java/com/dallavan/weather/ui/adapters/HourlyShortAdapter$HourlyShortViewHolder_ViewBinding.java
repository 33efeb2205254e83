/*
 * Copies the time, temperature, weather icon, chance icon and chance text of a short hourly row
 * into the holder's fields, and nulls them on unbind. Built once per holder on the UI thread from
 * the row's root view; unbind is allowed only once.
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

/**
 * ButterKnife finds this class by the ViewHolder's class name plus "_ViewBinding". Rename both
 * together.
 */
public class HourlyShortAdapter$HourlyShortViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here is what marks a binding already
   * cleared.
   */
  private HourlyShortAdapter.HourlyShortViewHolder target;

  @UiThread
  public HourlyShortAdapter$HourlyShortViewHolder_ViewBinding(HourlyShortAdapter.HourlyShortViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, failing as
    // the holder is created.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeView'", TextView.class);
    // The order matters only on failure: a throw at one lookup leaves the fields after it unset.
    target.temperatureView = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'temperatureView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconView'", ImageView.class);
    target.chanceIconView = Utils.findRequiredViewAsType(source, R.id.iv_chance, "field 'chanceIconView'", ImageView.class);
    target.chanceView = Utils.findRequiredViewAsType(source, R.id.text_chance, "field 'chanceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyShortAdapter.HourlyShortViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding no longer references the holder afterwards.
    this.target = null;

    // Clears all five views so the holder no longer references them.
    target.timeView = null;
    target.temperatureView = null;
    target.iconView = null;
    target.chanceIconView = null;
    target.chanceView = null;
  }
}
