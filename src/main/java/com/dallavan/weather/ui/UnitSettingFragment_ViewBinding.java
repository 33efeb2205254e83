/*
 * Binds UnitSettingFragment's toolbar and six toggle switch fields to views found by id in the
 * inflated layout. unbind nulls them again and can run only once, because target is cleared on the
 * first call.
 */
package com.dallavan.weather.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.weather.ui.views.toggleswitch.ToggleSwitch;
import com.weather.forecast.accurate.R;

public class UnitSettingFragment_ViewBinding implements Unbinder
{
    private UnitSettingFragment target;

    @UiThread
    public UnitSettingFragment_ViewBinding(UnitSettingFragment target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type; the quoted
        // field name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.switchTemperature = Utils.findRequiredViewAsType(source, R.id.switch_temperature, "field 'switchTemperature'", ToggleSwitch.class);
        target.switchTimeFormat = Utils.findRequiredViewAsType(source, R.id.switch_time_format, "field 'switchTimeFormat'", ToggleSwitch.class);
        target.switchDistance = Utils.findRequiredViewAsType(source, R.id.switch_distance, "field 'switchDistance'", ToggleSwitch.class);
        target.switchSpeed = Utils.findRequiredViewAsType(source, R.id.switch_speed, "field 'switchSpeed'", ToggleSwitch.class);
        target.switchPressure = Utils.findRequiredViewAsType(source, R.id.switch_pressure, "field 'switchPressure'", ToggleSwitch.class);
        target.switchPrecipitation = Utils.findRequiredViewAsType(source, R.id.switch_precipitation, "field 'switchPrecipitation'", ToggleSwitch.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        UnitSettingFragment target = this.target;
        // A repeated unbind reaches this branch and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Leaves the fragment with null views, so its handlers must not run after unbind.
        target.toolbar = null;
        target.switchTemperature = null;
        target.switchTimeFormat = null;
        target.switchDistance = null;
        target.switchSpeed = null;
        target.switchPressure = null;
        target.switchPrecipitation = null;
    }
}
