/*
 * Wires the fragment's view fields to its inflated layout and clears them again. The constructor
 * looks up each id in the source view and assigns the result straight into the target's
 * package-private fields. unbind reverses this by nulling every field. One instance serves a
 * single cycle: target is set from construction until unbind, and a second unbind throws.
 */
package com.dallavan.weather.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forecast.accurate.R;

public class CurrentConditionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind treats null as its
     * already-cleared marker.
     */
    private CurrentConditionFragment target;

    @UiThread
    public CurrentConditionFragment_ViewBinding(CurrentConditionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // class. The quoted field name is what appears in that error, so the layout must hold
        // every one of these views.
        target.textTemp = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'textTemp'", TextView.class);
        target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", ImageView.class);
        target.textWeather = Utils.findRequiredViewAsType(source, R.id.text_weather, "field 'textWeather'", TextView.class);
        target.textTempMax = Utils.findRequiredViewAsType(source, R.id.text_temp_max, "field 'textTempMax'", TextView.class);
        target.textTempMin = Utils.findRequiredViewAsType(source, R.id.text_temp_min, "field 'textTempMin'", TextView.class);
        target.textHumidity = Utils.findRequiredViewAsType(source, R.id.text_humidity, "field 'textHumidity'", TextView.class);
        target.textCloudCover = Utils.findRequiredViewAsType(source, R.id.text_cloud_cover, "field 'textCloudCover'", TextView.class);
        target.textVisibility = Utils.findRequiredViewAsType(source, R.id.text_visibility, "field 'textVisibility'", TextView.class);
        target.textDewPoint = Utils.findRequiredViewAsType(source, R.id.text_dew_point, "field 'textDewPoint'", TextView.class);
        target.textPressure = Utils.findRequiredViewAsType(source, R.id.text_pressure, "field 'textPressure'", TextView.class);
        target.textUVIndex = Utils.findRequiredViewAsType(source, R.id.text_uv_index, "field 'textUVIndex'", TextView.class);
        target.textWindSpeed = Utils.findRequiredViewAsType(source, R.id.text_wind_speed, "field 'textWindSpeed'", TextView.class);
        target.textWindDirection = Utils.findRequiredViewAsType(source, R.id.text_wind_direction, "field 'textWindDirection'", TextView.class);
        target.textSun = Utils.findRequiredViewAsType(source, R.id.text_sun, "field 'textSun'", TextView.class);
        // These six fields are declared as plain View, so the untyped lookup is used and no class
        // check happens.
        target.textToday = Utils.findRequiredView(source, R.id.text_today, "field 'textToday'");
        target.layoutWarning = Utils.findRequiredView(source, R.id.ll_warning, "field 'layoutWarning'");
        target.needUmbrella = Utils.findRequiredView(source, R.id.need_umbrella, "field 'needUmbrella'");
        target.needCoat = Utils.findRequiredView(source, R.id.need_coat, "field 'needCoat'");
        target.warningHighTemp = Utils.findRequiredView(source, R.id.high_temp_warning, "field 'warningHighTemp'");
        target.warningLowTemp = Utils.findRequiredView(source, R.id.low_temp_warning, "field 'warningLowTemp'");
        target.textRainProbability = Utils.findRequiredViewAsType(source, R.id.text_rain_probability, "field 'textRainProbability'", TextView.class);
        target.flNativeAd = Utils.findRequiredViewAsType(source, R.id.native_ad_holder, "field 'flNativeAd'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and clears the field before nulling the views. A repeated call
        // therefore hits the check and throws instead of running again.
        CurrentConditionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment no longer holds references to any of the twenty-two views from
        // the layout they were found in.
        target.textTemp = null;
        target.iconWeather = null;
        target.textWeather = null;
        target.textTempMax = null;
        target.textTempMin = null;
        target.textHumidity = null;
        target.textCloudCover = null;
        target.textVisibility = null;
        target.textDewPoint = null;
        target.textPressure = null;
        target.textUVIndex = null;
        target.textWindSpeed = null;
        target.textWindDirection = null;
        target.textSun = null;
        target.textToday = null;
        target.layoutWarning = null;
        target.needUmbrella = null;
        target.needCoat = null;
        target.warningHighTemp = null;
        target.warningLowTemp = null;
        target.textRainProbability = null;
        target.flNativeAd = null;
    }
}
