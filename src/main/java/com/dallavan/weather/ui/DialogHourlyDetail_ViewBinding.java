/*
 * Binds the fourteen child views of an hourly-detail dialog into the fields of a
 * DialogHourlyDetail and later releases them. The constructor looks up each view by resource id
 * under the given source view and assigns it to the matching field. After that, the dialog can use
 * its fields directly. unbind() drops the target and nulls every one of those fields, so the
 * dialog no longer keeps the view tree reachable. Each binding can be unbound once; a second call
 * throws.
 */
package com.dallavan.weather.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forecast.accurate.R;

public class DialogHourlyDetail_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind(); null afterwards, which unbind() uses to detect a repeated
     * call.
     */
    private DialogHourlyDetail target;

    @UiThread
    public DialogHourlyDetail_ViewBinding(DialogHourlyDetail target, View source) {
        this.target = target;

        // ButterKnife throws if the id is absent under source or the view is not of the given
        // class; the quoted text names the field in that error, so each lookup must match an id
        // present in the dialog's layout.
        target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", ImageView.class);
        target.textDateTime = Utils.findRequiredViewAsType(source, R.id.text_date_time, "field 'textDateTime'", TextView.class);
        target.textTemperature = Utils.findRequiredViewAsType(source, R.id.text_temp, "field 'textTemperature'", TextView.class);
        target.textWeather = Utils.findRequiredViewAsType(source, R.id.text_weather, "field 'textWeather'", TextView.class);
        target.textPrecipitation = Utils.findRequiredViewAsType(source, R.id.text_precipitation, "field 'textPrecipitation'", TextView.class);
        target.textHumidity = Utils.findRequiredViewAsType(source, R.id.text_humidity, "field 'textHumidity'", TextView.class);
        target.textDewPoint = Utils.findRequiredViewAsType(source, R.id.text_dew_point, "field 'textDewPoint'", TextView.class);
        target.textVisibility = Utils.findRequiredViewAsType(source, R.id.text_visibility, "field 'textVisibility'", TextView.class);
        target.textWind = Utils.findRequiredViewAsType(source, R.id.text_wind, "field 'textWind'", TextView.class);
        target.textUVIndex = Utils.findRequiredViewAsType(source, R.id.text_uv_index, "field 'textUVIndex'", TextView.class);
        target.textCloudCover = Utils.findRequiredViewAsType(source, R.id.text_cloud_cover, "field 'textCloudCover'", TextView.class);
        target.textRainProbability = Utils.findRequiredViewAsType(source, R.id.text_rain_probability, "field 'textRainProbability'", TextView.class);
        target.textSnowProbability = Utils.findRequiredViewAsType(source, R.id.text_snow_probability, "field 'textSnowProbability'", TextView.class);
        target.ivWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogHourlyDetail target = this.target;
        // A null target here means unbind() already ran for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind() call fails at the check above
        // instead of nulling fields again.
        this.target = null;

        target.iconWeather = null;
        target.textDateTime = null;
        target.textTemperature = null;
        target.textWeather = null;
        target.textPrecipitation = null;
        target.textHumidity = null;
        target.textDewPoint = null;
        target.textVisibility = null;
        target.textWind = null;
        target.textUVIndex = null;
        target.textCloudCover = null;
        target.textRainProbability = null;
        target.textSnowProbability = null;
        target.ivWallpaper = null;
    }
}
