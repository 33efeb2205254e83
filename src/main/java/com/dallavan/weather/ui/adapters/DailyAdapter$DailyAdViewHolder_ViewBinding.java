/*
 * Fills the NativeAdView of a daily-list ad row after the parent binding has filled the day views.
 * unbind clears the ad view, then lets the parent clear the rest; a second call throws here,
 * before the parent is reached.
 */
package com.dallavan.weather.ui.adapters;

import android.view.View;

import androidx.annotation.UiThread;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.weather.forecast.accurate.R;

import butterknife.internal.Utils;

public class DailyAdapter$DailyAdViewHolder_ViewBinding extends DailyAdapter$DailyViewHolder_ViewBinding {
  /**
   * Kept as a separate field because the parent's target field is private.
   */
  private DailyAdapter.DailyAdViewHolder target;

  @UiThread
  public DailyAdapter$DailyAdViewHolder_ViewBinding(DailyAdapter.DailyAdViewHolder target,
      View source) {
    // The parent's lookups run first, so the ad layout must hold all the day views as well as
    // ad_view.
    super(target, source);

    this.target = target;

    // Throws if the layout has no ad_view or it is not a NativeAdView, after the parent's fields
    // are already set.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", NativeAdView.class);
  }

  @Override
  public void unbind() {
    DailyAdapter.DailyAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its own field before delegating. The parent then clears the shared views
    // and its own target.
    target.adView = null;

    super.unbind();
  }
}
