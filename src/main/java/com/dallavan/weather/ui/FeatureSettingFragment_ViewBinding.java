/*
 * Binds the feature-settings fragment's thirteen view fields and routes clicks on its four alert
 * radio buttons to the fragment's toggle methods. Each clickable view is also kept in a field of
 * this binding. That lets unbind() detach the click listeners after the fragment's own fields have
 * been nulled. unbind() may run once; the seek bars and value labels are bound as fields only,
 * with no handlers.
 */
package com.dallavan.weather.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forecast.accurate.R;

public class FeatureSettingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards, which makes a second unbind()
     * throw.
     */
    private FeatureSettingFragment target;

    /**
     * Kept here, separate from the fragment's radioUmbrella field, so unbind() can still reach the
     * view to remove its listener.
     */
    private View umbrellaView;
    private View coatView;
    private View highTempView;
    private View lowTempView;

    @UiThread
    public FeatureSettingFragment_ViewBinding(FeatureSettingFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the field and the click handler; the description names both so a
        // missing id is reported against each.
        View AvUmbrella = Utils.findRequiredView(source, R.id.enable_umbrella, "field 'radioUmbrella' and method 'enableUmbrella'");
        // Throws if the view with this id is not a RadioButton.
        target.radioUmbrella = Utils.castView(AvUmbrella, R.id.enable_umbrella, "field 'radioUmbrella'", RadioButton.class);
        umbrellaView = AvUmbrella;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap flips the
        // preference once.
        AvUmbrella.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls into the fragment, which flips the stored umbrella flag and updates the
                // button.
                target.enableUmbrella();
            }
        });
        View AvCoat = Utils.findRequiredView(source, R.id.enable_coat, "field 'radioCoat' and method 'enableCoat'");
        target.radioCoat = Utils.castView(AvCoat, R.id.enable_coat, "field 'radioCoat'", RadioButton.class);
        coatView = AvCoat;
        AvCoat.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enableCoat();
            }
        });
        View AvHighTemp = Utils.findRequiredView(source, R.id.enable_high_temp, "field 'radioHighTemp' and method 'enableHighTemp'");
        target.radioHighTemp = Utils.castView(AvHighTemp, R.id.enable_high_temp, "field 'radioHighTemp'", RadioButton.class);
        highTempView = AvHighTemp;
        AvHighTemp.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enableHighTemp();
            }
        });
        View AvLowTemp = Utils.findRequiredView(source, R.id.enable_low_temp, "field 'radioLowTemp' and method 'enableLowTemp'");
        target.radioLowTemp = Utils.castView(AvLowTemp, R.id.enable_low_temp, "field 'radioLowTemp'", RadioButton.class);
        lowTempView = AvLowTemp;
        AvLowTemp.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enableLowTemp();
            }
        });
        // The seek bars and value labels get no click handling; their listeners are attached by
        // the fragment itself in setupViews.
        target.sbCoat = Utils.findRequiredViewAsType(source, R.id.sb_coat, "field 'sbCoat'", SeekBar.class);
        target.sbUmbrella = Utils.findRequiredViewAsType(source, R.id.sb_umbrella, "field 'sbUmbrella'", SeekBar.class);
        target.sbHighTemp = Utils.findRequiredViewAsType(source, R.id.sb_high_temp, "field 'sbHighTemp'", SeekBar.class);
        target.sbLowTemp = Utils.findRequiredViewAsType(source, R.id.sb_low_temp, "field 'sbLowTemp'", SeekBar.class);
        target.valueUmbrella = Utils.findRequiredViewAsType(source, R.id.value_umbrella, "field 'valueUmbrella'", TextView.class);
        target.valueCoatTemp = Utils.findRequiredViewAsType(source, R.id.value_coat_temp, "field 'valueCoatTemp'", TextView.class);
        target.valueHighTemp = Utils.findRequiredViewAsType(source, R.id.value_high_temp, "field 'valueHighTemp'", TextView.class);
        target.valueLowTemp = Utils.findRequiredViewAsType(source, R.id.value_low_temp, "field 'valueLowTemp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that any repeated call fails at the check above.
        this.target = null;

        target.toolbar = null;
        target.radioUmbrella = null;
        target.radioCoat = null;
        target.radioHighTemp = null;
        target.radioLowTemp = null;
        target.sbCoat = null;
        target.sbUmbrella = null;
        target.sbHighTemp = null;
        target.sbLowTemp = null;
        target.valueUmbrella = null;
        target.valueCoatTemp = null;
        target.valueHighTemp = null;
        target.valueLowTemp = null;

        // Removing the listener ends the reference from the view to the fragment through the
        // anonymous listener; these fields are always non-null here because the constructor throws
        // if any lookup fails.
        umbrellaView.setOnClickListener(null);
        umbrellaView = null;
        coatView.setOnClickListener(null);
        coatView = null;
        highTempView.setOnClickListener(null);
        highTempView = null;
        lowTempView.setOnClickListener(null);
        lowTempView = null;
    }
}
