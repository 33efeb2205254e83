/*
 * Fills the NativeAdView of an hourly-list ad row after the parent binding has filled the hour
 * views. unbind clears the ad view first and then delegates; a repeated call throws here, before
 * the parent is reached.
 */
package com.dallavan.weather.ui.adapters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.weather.forecast.accurate.R;

public class HourlyAdapter$HourlyAdViewHolder_ViewBinding extends HourlyAdapter$HourlyViewHolder_ViewBinding {
  /**
   * Kept as a separate field because the parent's target field is private.
   */
  private HourlyAdapter.HourlyAdViewHolder target;

  @UiThread
  public HourlyAdapter$HourlyAdViewHolder_ViewBinding(HourlyAdapter.HourlyAdViewHolder target,
      View source) {
    // The parent's lookups run first, so ad layouts must hold the hour views too.
    super(target, source);

    this.target = target;

    // A missing ad_view, or one that is not a NativeAdView, throws after the parent's fields are
    // already filled in.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", NativeAdView.class);
  }

  @Override
  public void unbind() {
    HourlyAdapter.HourlyAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its own field before delegating. The parent then clears the shared views
    // and its own target.
    target.adView = null;

    super.unbind();
  }
}
