/*
 * Binds the fragment_unit_setting layout: a ConstraintLayout root holding an ad banner container,
 * a wallpaper image, six ToggleSwitch controls and a toolbar. bind resolves the nine children in a
 * fixed order, each step nested inside the previous null check, and creates the binding only when
 * every one is present. The inflate overloads produce the root view and hand it to bind, so every
 * path to an instance goes through the same checks. All fields are final and public except the
 * root, which is exposed through getRoot.
 */
package app.binding;

import android.widget.FrameLayout;

import com.dallavan.weather.ui.views.toggleswitch.ToggleSwitch;

public final class UnitSettingBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout adBannerLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final ToggleSwitch distanceSwitch;
    @androidx.annotation.NonNull
    public final ToggleSwitch precipitationSwitch;
    @androidx.annotation.NonNull
    public final ToggleSwitch pressureSwitch;
    @androidx.annotation.NonNull
    public final ToggleSwitch speedSwitch;
    @androidx.annotation.NonNull
    public final ToggleSwitch temperatureSwitch;
    @androidx.annotation.NonNull
    public final ToggleSwitch timeFormatSwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView wallpaperImage;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private UnitSettingBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull FrameLayout adBannerLayout, @androidx.annotation.NonNull android.widget.ImageView wallpaperImage, @androidx.annotation.NonNull ToggleSwitch distanceSwitch, @androidx.annotation.NonNull ToggleSwitch precipitationSwitch, @androidx.annotation.NonNull ToggleSwitch pressureSwitch, @androidx.annotation.NonNull ToggleSwitch speedSwitch, @androidx.annotation.NonNull ToggleSwitch temperatureSwitch, @androidx.annotation.NonNull ToggleSwitch timeFormatSwitch, @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.adBannerLayout = adBannerLayout;
        this.wallpaperImage = wallpaperImage;
        this.distanceSwitch = distanceSwitch;
        this.precipitationSwitch = precipitationSwitch;
        this.pressureSwitch = pressureSwitch;
        this.speedSwitch = speedSwitch;
        this.temperatureSwitch = temperatureSwitch;
        this.timeFormatSwitch = timeFormatSwitch;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static UnitSettingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id is overwritten before each lookup and not after a failure. A failed check stops the
        // chain, so id then identifies the first missing view.
        int id = com.weather.forecast.accurate.R.id.fl_ad_banner;
        FrameLayout adBannerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (adBannerLayout != null) {
            id = com.weather.forecast.accurate.R.id.iv_wallpaper;
            android.widget.ImageView wallpaperImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (wallpaperImage != null) {
                // The six switches are looked up in the order distance, precipitation, pressure,
                // speed, temperature, time format. When several are absent, this order decides
                // which missing ID is reported.
                id = com.weather.forecast.accurate.R.id.switch_distance;
                ToggleSwitch distanceSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (distanceSwitch != null) {
                    id = com.weather.forecast.accurate.R.id.switch_precipitation;
                    ToggleSwitch precipitationSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (precipitationSwitch != null) {
                        id = com.weather.forecast.accurate.R.id.switch_pressure;
                        ToggleSwitch pressureSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (pressureSwitch != null) {
                            id = com.weather.forecast.accurate.R.id.switch_speed;
                            ToggleSwitch speedSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (speedSwitch != null) {
                                id = com.weather.forecast.accurate.R.id.switch_temperature;
                                ToggleSwitch temperatureSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (temperatureSwitch != null) {
                                    id = com.weather.forecast.accurate.R.id.switch_time_format;
                                    ToggleSwitch timeFormatSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (timeFormatSwitch != null) {
                                        // The toolbar ID is taken from a different R class than
                                        // the other IDs here. It must equal the ID the toolbar has
                                        // in the inflated layout for the lookup to succeed.
                                        id = com.ironsource.sdk.mediation.R.id.toolbar;
                                        androidx.appcompat.widget.Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // must be a ConstraintLayout, or the cast throws.
                                            return new UnitSettingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, adBannerLayout, wallpaperImage, distanceSwitch, precipitationSwitch, pressureSwitch, speedSwitch, temperatureSwitch, timeFormatSwitch, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if switch_pressure is missing, the first four lookups pass and id still
        // holds switch_pressure. The exception then reads "Missing required view with ID:"
        // followed by that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static UnitSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Convenience overload with no parent. The view gets no layout parameters from a parent
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UnitSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached. Adding it to the parent happens only when attachToParent
        // is true, and in that case parent must be non-null.
        android.view.View root = inflater.inflate(com.weather.forecast.accurate.R.layout.fragment_unit_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
