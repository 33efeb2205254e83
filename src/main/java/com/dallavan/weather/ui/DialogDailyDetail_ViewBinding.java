/*
 * Binds the daily detail dialog's views for one bind/unbind cycle. The constructor finds each of
 * the fourteen ids in the inflated view and writes it into the dialog's package-private field, and
 * unbind nulls them all.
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

public class DialogDailyDetail_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind; afterwards, null marks the bindings as cleared.
     */
    private DialogDailyDetail target;

    @UiThread
    public DialogDailyDetail_ViewBinding(DialogDailyDetail target, View source) {
        this.target = target;

        // Each lookup fails if its id is absent or the view is not the expected class, naming the
        // quoted field in the error. The layout must therefore contain all fourteen views.
        target.iconWeather = Utils.findRequiredViewAsType(source, R.id.icon_weather, "field 'iconWeather'", ImageView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
        target.textTemperature = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'textTemperature'", TextView.class);
        target.textWeather = Utils.findRequiredViewAsType(source, R.id.text_weather, "field 'textWeather'", TextView.class);
        target.textPrecipitation = Utils.findRequiredViewAsType(source, R.id.text_precipitation, "field 'textPrecipitation'", TextView.class);
        target.textWind = Utils.findRequiredViewAsType(source, R.id.text_wind, "field 'textWind'", TextView.class);
        target.textCloudCover = Utils.findRequiredViewAsType(source, R.id.text_cloud_cover, "field 'textCloudCover'", TextView.class);
        target.textSunRise = Utils.findRequiredViewAsType(source, R.id.text_sun_rise, "field 'textSunRise'", TextView.class);
        target.textSunSet = Utils.findRequiredViewAsType(source, R.id.text_sun_set, "field 'textSunSet'", TextView.class);
        target.textMoonPhase = Utils.findRequiredViewAsType(source, R.id.text_moon_phase, "field 'textMoonPhase'", TextView.class);
        target.textThunderstorm = Utils.findRequiredViewAsType(source, R.id.text_thunderstorm, "field 'textThunderstorm'", TextView.class);
        target.textRainProbability = Utils.findRequiredViewAsType(source, R.id.text_rain_probability, "field 'textRainProbability'", TextView.class);
        target.textSnowProbability = Utils.findRequiredViewAsType(source, R.id.text_snow_probability, "field 'textSnowProbability'", TextView.class);
        target.ivWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before touching the fields makes any later unbind throw rather than run
        // twice.
        DialogDailyDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the dialog no longer references any view from the layout they came
        // from.
        target.iconWeather = null;
        target.textDate = null;
        target.textTemperature = null;
        target.textWeather = null;
        target.textPrecipitation = null;
        target.textWind = null;
        target.textCloudCover = null;
        target.textSunRise = null;
        target.textSunSet = null;
        target.textMoonPhase = null;
        target.textThunderstorm = null;
        target.textRainProbability = null;
        target.textSnowProbability = null;
        target.ivWallpaper = null;
    }
}
