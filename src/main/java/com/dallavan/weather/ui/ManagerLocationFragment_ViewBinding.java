/*
 * Fills ManagerLocationFragment's @BindView fields from the inflated view and attaches the
 * @OnClick handlers; ButterKnife.bind finds and runs this class by name. Every lookup is required,
 * so a missing id or a view of the wrong type throws, with the quoted field or method text in the
 * message. unbind reverses this and may run only once.
 */
package com.dallavan.weather.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forecast.accurate.R;

public class ManagerLocationFragment_ViewBinding implements Unbinder {
  private ManagerLocationFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View viewCurLocation;

  private View viewAddLocation;

  private View viewMore;

  @UiThread
  public ManagerLocationFragment_ViewBinding(final ManagerLocationFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
    View view;
    // text_cur_location is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.text_cur_location, "field 'textCurLocation' and method 'onCurrentLocationClick'");
    target.textCurLocation = Utils.castView(view, R.id.text_cur_location, "field 'textCurLocation'", TextView.class);
    viewCurLocation = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. A quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocationClick();
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_location, "method 'onAddLocation'");
    viewAddLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onCurLocationMoreClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, which it needs as the popup anchor.
        target.onCurLocationMoreClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerLocationFragment target = this.target;
    // target is cleared first, so a second call throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvLocation = null;
    target.textCurLocation = null;
    target.ivLocation = null;

    // Listeners are removed so the views no longer hold the fragment through these anonymous
    // classes.
    viewCurLocation.setOnClickListener(null);
    viewCurLocation = null;
    viewAddLocation.setOnClickListener(null);
    viewAddLocation = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
