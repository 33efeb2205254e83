/*
 * Wires a DailyAdapter.DailyViewHolder to the views of one item layout and clears those references
 * again on unbind. The constructor looks up each view by id under the given source view and stores
 * it in a field of the holder.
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

public class DailyAdapter$DailyViewHolder_ViewBinding implements Unbinder {
  private DailyAdapter.DailyViewHolder target;

  @UiThread
  public DailyAdapter$DailyViewHolder_ViewBinding(DailyAdapter.DailyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not the requested type,
    // and the field name is put in the message.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.text_weather, "field 'descriptionView'", TextView.class);
    target.minTempView = Utils.findRequiredViewAsType(source, R.id.text_temp_min, "field 'minTempView'", TextView.class);
    target.maxTempView = Utils.findRequiredViewAsType(source, R.id.text_temp_max, "field 'maxTempView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAdapter.DailyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails at the null check above instead of
    // running twice.
    this.target = null;

    target.dateView = null;
    target.descriptionView = null;
    target.minTempView = null;
    target.maxTempView = null;
    target.iconView = null;
  }
}
