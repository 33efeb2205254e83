/*
 * Fills NotificationSettingFragment's toolbar, four switches and two labels from the inflated
 * view. It also attaches debounced click listeners to the two select rows, which call
 * onSelectTimeNotification and onSelectTimeRepeat. Required lookups throw when a view is missing
 * or has the wrong type. unbind nulls the fields, detaches the listeners and may only be called
 * once.
 */
package com.dallavan.weather.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forecast.accurate.R;

public class NotificationSettingFragment_ViewBinding implements Unbinder {
  private NotificationSettingFragment target;

  /**
   * The two select rows are held only here, so unbind can detach their click listeners; the
   * fragment has no field for them.
   */
  private View viewSelectTimeNotification;

  private View viewSelectTimeRepeat;

  @UiThread
  public NotificationSettingFragment_ViewBinding(final NotificationSettingFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
    target.switchWarning = Utils.findRequiredViewAsType(source, R.id.switch_warning, "field 'switchWarning'", SwitchCompat.class);
    target.switchVibrate = Utils.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'switchVibrate'", SwitchCompat.class);
    target.switchSound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switchSound'", SwitchCompat.class);
    target.timeNotification = Utils.findRequiredViewAsType(source, R.id.time_notification, "field 'timeNotification'", TextView.class);
    target.textTimeRepeat = Utils.findRequiredViewAsType(source, R.id.time_repeat, "field 'textTimeRepeat'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_time_notification, "method 'onSelectTimeNotification'");
    viewSelectTimeNotification = view;
    // Debouncing keeps a fast double tap from showing the time picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTimeNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_repeat, "method 'onSelectTimeRepeat'");
    viewSelectTimeRepeat = view;
    // Same debouncing for the repeat dialog, so only one single-choice dialog opens per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTimeRepeat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingFragment target = this.target;
    // Clearing target first makes any later call throw rather than run against views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.switchNotification = null;
    target.switchWarning = null;
    target.switchVibrate = null;
    target.switchSound = null;
    target.timeNotification = null;
    target.textTimeRepeat = null;

    // Listeners are removed so the rows no longer keep the fragment reachable through the
    // anonymous click classes.
    viewSelectTimeNotification.setOnClickListener(null);
    viewSelectTimeNotification = null;
    viewSelectTimeRepeat.setOnClickListener(null);
    viewSelectTimeRepeat = null;
  }
}
