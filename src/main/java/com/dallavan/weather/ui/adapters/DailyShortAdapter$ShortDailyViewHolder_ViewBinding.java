/*
 * Copies five views of a short daily row from the item layout into the holder's fields when the
 * holder is made, and drops them again on unbind. The constructor must run on the UI thread with
 * the row's root view, and unbind works once per binding.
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
public class DailyShortAdapter$ShortDailyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is how a repeated unbind is detected.
   */
  private DailyShortAdapter.ShortDailyViewHolder target;

  @UiThread
  public DailyShortAdapter$ShortDailyViewHolder_ViewBinding(DailyShortAdapter.ShortDailyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has a different type.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateView'", TextView.class);
    // Lookups run in field order, so the first missing id stops the rest and leaves later fields
    // unset.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconView'", ImageView.class);
    target.chanceIconView = Utils.findRequiredViewAsType(source, R.id.iv_chance, "field 'chanceIconView'", ImageView.class);
    target.chanceView = Utils.findRequiredViewAsType(source, R.id.text_chance, "field 'chanceView'", TextView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'dayView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyShortAdapter.ShortDailyViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no holder once unbind returns.
    this.target = null;

    // Clears all five views so the holder no longer references them.
    target.dateView = null;
    target.iconView = null;
    target.chanceIconView = null;
    target.chanceView = null;
    target.dayView = null;
  }
}
