/*
 * Binds SetupUnitValueFragment's six toggle switch fields by id and wires the btn_next view to
 * call onNext. unbind nulls the switch fields, detaches the click listener and can run only once.
 * The button is kept in a field of its own because the fragment has no field for it, and unbind
 * still needs it to detach the listener.
 */
package com.dallavan.weather.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavan.weather.ui.views.toggleswitch.ToggleSwitch;
import com.weather.forecast.accurate.R;

public class SetupUnitValueFragment_ViewBinding implements Unbinder
{
    private SetupUnitValueFragment target;

    /**
     * Held only so unbind can remove the click listener it set; unbind clears it afterwards.
     */
    private View nextButton;

    @UiThread
    public SetupUnitValueFragment_ViewBinding(final SetupUnitValueFragment target, View source)
    {
        this.target = target;

        View view;
        target.switchTemperature = Utils.findRequiredViewAsType(source, R.id.switch_temperature, "field 'switchTemperature'", ToggleSwitch.class);
        target.switchTimeFormat = Utils.findRequiredViewAsType(source, R.id.switch_time_format, "field 'switchTimeFormat'", ToggleSwitch.class);
        target.switchDistance = Utils.findRequiredViewAsType(source, R.id.switch_distance, "field 'switchDistance'", ToggleSwitch.class);
        target.switchSpeed = Utils.findRequiredViewAsType(source, R.id.switch_speed, "field 'switchSpeed'", ToggleSwitch.class);
        target.switchPressure = Utils.findRequiredViewAsType(source, R.id.switch_pressure, "field 'switchPressure'", ToggleSwitch.class);
        target.switchPrecipitation = Utils.findRequiredViewAsType(source, R.id.switch_precipitation, "field 'switchPrecipitation'", ToggleSwitch.class);
        // Throws if btn_next is missing from the layout; the quoted text names the bound method
        // for that error.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
        nextButton = view;
        // ButterKnife's debouncing listener ignores a click that comes before the previous one has
        // been re-enabled, so a fast double tap calls onNext once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // target is the final constructor parameter captured by the listener, not the
                // field that unbind nulls.
                target.onNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SetupUnitValueFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.switchTemperature = null;
        target.switchTimeFormat = null;
        target.switchDistance = null;
        target.switchSpeed = null;
        target.switchPressure = null;
        target.switchPrecipitation = null;

        // Detaching the listener drops the anonymous class that still holds the fragment.
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
