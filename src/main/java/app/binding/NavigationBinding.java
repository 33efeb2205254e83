/*
 * Inflates or wraps the layout_navigation layout and holds typed references to thirteen of its
 * views under a RelativeLayout root: one ImageView, eleven LinearLayouts and a ToggleSwitch. Both
 * inflate overloads feed bind, which checks every id in a fixed order before calling the private
 * constructor. An object therefore exists only when all thirteen views were found, and a single
 * missing view makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavan.weather.ui.views.toggleswitch.ToggleSwitch;
import com.weather.forecast.accurate.R;

public final class NavigationBinding implements ViewBinding {
    /**
     * Returned by getRoot as RelativeLayout; bind casts to that type, so the layout's root must be
     * one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field name and id differ: this view is found under R.id.iv_nav_wallpaper, not a
     * nav_wallpaper id.
     */
    @NonNull
    public final ImageView navWallpaper;

    @NonNull
    public final LinearLayout navChangeWallpaper;

    @NonNull
    public final LinearLayout navFeedback;

    @NonNull
    public final LinearLayout navManagerLocation;

    @NonNull
    public final LinearLayout navMoreApp;

    @NonNull
    public final LinearLayout navNotification;

    @NonNull
    public final LinearLayout navPrepare;

    @NonNull
    public final LinearLayout navProVersion;

    @NonNull
    public final LinearLayout navShareApp;

    @NonNull
    public final LinearLayout navTemperature;

    @NonNull
    public final LinearLayout navUnitSetting;

    @NonNull
    public final LinearLayout navWidgets;

    /**
     * The only custom view type here; its lookup relies on the same unchecked cast as the standard
     * widgets.
     */
    @NonNull
    public final ToggleSwitch switchTemperature;

    /**
     * Private, so bind is the only caller, passing views it has already null-checked; the argument
     * order must match the call at the end of bind.
     */
    private NavigationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView navWallpaper,
            @NonNull LinearLayout navChangeWallpaper, @NonNull LinearLayout navFeedback,
            @NonNull LinearLayout navManagerLocation, @NonNull LinearLayout navMoreApp,
            @NonNull LinearLayout navNotification, @NonNull LinearLayout navPrepare,
            @NonNull LinearLayout navProVersion, @NonNull LinearLayout navShareApp,
            @NonNull LinearLayout navTemperature, @NonNull LinearLayout navUnitSetting,
            @NonNull LinearLayout navWidgets, @NonNull ToggleSwitch switchTemperature) {
        this.rootView = rootView;
        this.navWallpaper = navWallpaper;
        this.navChangeWallpaper = navChangeWallpaper;
        this.navFeedback = navFeedback;
        this.navManagerLocation = navManagerLocation;
        this.navMoreApp = navMoreApp;
        this.navNotification = navNotification;
        this.navPrepare = navPrepare;
        this.navProVersion = navProVersion;
        this.navShareApp = navShareApp;
        this.navTemperature = navTemperature;
        this.navUnitSetting = navUnitSetting;
        this.navWidgets = navWidgets;
        this.switchTemperature = switchTemperature;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params of the parent's
        // type; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_navigation, parent, false);
        // Needs a non-null parent when true; the one-argument overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on a view from inflate or on any other RelativeLayout whose tree holds all thirteen
     * ids.
     */
    @NonNull
    public static NavigationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the constructor's order and stop at the first miss: if nav_more_app is
        // absent, id holds R.id.nav_more_app after four successful lookups, and the eight later
        // ids are never searched.
        missingId: {
            id = R.id.iv_nav_wallpaper;
            ImageView navWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (navWallpaper == null) {
                break missingId;
            }

            id = R.id.nav_change_wallpaper;
            LinearLayout navChangeWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (navChangeWallpaper == null) {
                break missingId;
            }

            id = R.id.nav_feedback;
            LinearLayout navFeedback = ViewBindings.findChildViewById(rootView, id);
            if (navFeedback == null) {
                break missingId;
            }

            id = R.id.nav_manager_location;
            LinearLayout navManagerLocation = ViewBindings.findChildViewById(rootView, id);
            if (navManagerLocation == null) {
                break missingId;
            }

            id = R.id.nav_more_app;
            LinearLayout navMoreApp = ViewBindings.findChildViewById(rootView, id);
            if (navMoreApp == null) {
                break missingId;
            }

            id = R.id.nav_notification;
            LinearLayout navNotification = ViewBindings.findChildViewById(rootView, id);
            if (navNotification == null) {
                break missingId;
            }

            id = R.id.nav_prepare;
            LinearLayout navPrepare = ViewBindings.findChildViewById(rootView, id);
            if (navPrepare == null) {
                break missingId;
            }

            id = R.id.nav_pro_version;
            LinearLayout navProVersion = ViewBindings.findChildViewById(rootView, id);
            if (navProVersion == null) {
                break missingId;
            }

            id = R.id.nav_share_app;
            LinearLayout navShareApp = ViewBindings.findChildViewById(rootView, id);
            if (navShareApp == null) {
                break missingId;
            }

            id = R.id.nav_temperature;
            LinearLayout navTemperature = ViewBindings.findChildViewById(rootView, id);
            if (navTemperature == null) {
                break missingId;
            }

            id = R.id.nav_unit_setting;
            LinearLayout navUnitSetting = ViewBindings.findChildViewById(rootView, id);
            if (navUnitSetting == null) {
                break missingId;
            }

            id = R.id.nav_widgets;
            LinearLayout navWidgets = ViewBindings.findChildViewById(rootView, id);
            if (navWidgets == null) {
                break missingId;
            }

            id = R.id.switch_temperature;
            // findChildViewById is generic, with the type taken from the assignment, so a view
            // with this id that is not a ToggleSwitch fails with ClassCastException here rather
            // than returning null.
            ToggleSwitch switchTemperature = ViewBindings.findChildViewById(rootView, id);
            if (switchTemperature == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeeded.
            return new NavigationBinding((RelativeLayout) rootView, navWallpaper, navChangeWallpaper,
                    navFeedback, navManagerLocation, navMoreApp, navNotification, navPrepare,
                    navProVersion, navShareApp, navTemperature, navUnitSetting, navWidgets,
                    switchTemperature);
        }
        // Converts the numeric id of the failed lookup into package:type/entry form, for example
        // ending in :id/nav_widgets when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so inflate and its callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
