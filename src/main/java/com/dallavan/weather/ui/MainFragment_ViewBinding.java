/*
 * Binds eleven view fields of the main screen, including its drawer, toolbar, tabs, pager,
 * temperature switch, ad container and wallpapers. It also attaches debounced click handlers to
 * ten navigation items in the drawer. Two of those items, proVersion and navMoreApp, are also
 * stored in the fragment. The other eight exist only in this binding's own fields, which unbind()
 * uses to detach their listeners. unbind() nulls the fragment's fields and listener views and may
 * be called once; a second call throws.
 */
package com.dallavan.weather.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavan.weather.ui.views.toggleswitch.ToggleSwitch;
import com.google.android.material.tabs.TabLayout;
import com.weather.forecast.accurate.R;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards, so a repeated unbind() throws.
     */
    private MainFragment target;

    /**
     * One field per clickable navigation item, kept so unbind() can remove each listener.
     */
    private View proVersionView;
    private View navMoreAppView;
    private View navManagerLocationView;
    private View notificationView;
    private View prepareView;
    private View unitSettingView;
    private View widgetsView;
    private View shareAppView;
    private View feedbackView;
    private View changeWallpaperView;

    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the stated
        // class, so the layout must contain all these ids.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DuoDrawerLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.switchTemperature = Utils.findRequiredViewAsType(source, R.id.switch_temperature, "field 'switchTemperature'", ToggleSwitch.class);
        // Stored as a plain View with no cast, so any view type under this id is accepted.
        View proVersion = Utils.findRequiredView(source, R.id.nav_pro_version, "field 'proVersion' and method 'onNavProVersion'");
        target.proVersion = proVersion;
        proVersionView = proVersion;
        // Debounced so a quick double tap runs onNavProVersion once.
        proVersion.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavProVersion();
            }
        });
        View navMoreApp = Utils.findRequiredView(source, R.id.nav_more_app, "field 'navMoreApp' and method 'onNavMoreAppClick'");
        target.navMoreApp = navMoreApp;
        navMoreAppView = navMoreApp;
        navMoreApp.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavMoreAppClick();
            }
        });
        // Looked up as a field only; the ad banner container gets no click handler here.
        target.flAdBanner = Utils.findRequiredViewAsType(source, R.id.fl_ad_banner, "field 'flAdBanner'", FrameLayout.class);
        target.ivWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
        target.ivNavWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_nav_wallpaper, "field 'ivNavWallpaper'", ImageView.class);
        // Only the click handler needs this view, so it is kept in this binding and not assigned
        // to the fragment.
        View navManagerLocation = Utils.findRequiredView(source, R.id.nav_manager_location, "method 'onNavManagerLocation'");
        navManagerLocationView = navManagerLocation;
        navManagerLocation.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavManagerLocation();
            }
        });
        // Same pattern as the item above: the view is held here for unbind() and forwards
        // debounced clicks to the fragment.
        View notification = Utils.findRequiredView(source, R.id.nav_notification, "method 'onNavNotificationClick'");
        notificationView = notification;
        notification.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavNotificationClick();
            }
        });
        View prepare = Utils.findRequiredView(source, R.id.nav_prepare, "method 'onNavPrepareClick'");
        prepareView = prepare;
        prepare.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavPrepareClick();
            }
        });
        View unitSetting = Utils.findRequiredView(source, R.id.nav_unit_setting, "method 'onNavUnitSettingClick'");
        unitSettingView = unitSetting;
        unitSetting.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavUnitSettingClick();
            }
        });
        View widgets = Utils.findRequiredView(source, R.id.nav_widgets, "method 'onNavWidgetsClick'");
        widgetsView = widgets;
        widgets.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavWidgetsClick();
            }
        });
        View shareApp = Utils.findRequiredView(source, R.id.nav_share_app, "method 'onNavShareAppClick'");
        shareAppView = shareApp;
        shareApp.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavShareAppClick();
            }
        });
        View feedback = Utils.findRequiredView(source, R.id.nav_feedback, "method 'onNavFeedback'");
        feedbackView = feedback;
        feedback.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavFeedback();
            }
        });
        // Last navigation item; together with the earlier ones it makes ten listeners that
        // unbind() must detach.
        View changeWallpaper = Utils.findRequiredView(source, R.id.nav_change_wallpaper, "method 'onNavChangeWallpaper'");
        changeWallpaperView = changeWallpaper;
        changeWallpaper.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavChangeWallpaper();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copy the target into a local so the fields can still be cleared after this.target is set
        // to null.
        MainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so a second unbind() fails at the check above.
        this.target = null;

        // Nulling these fields leaves the fragment without references to the views; any later use
        // of them in the fragment will hit null.
        target.drawerLayout = null;
        target.toolbar = null;
        target.textLocation = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.switchTemperature = null;
        target.proVersion = null;
        target.navMoreApp = null;
        target.flAdBanner = null;
        target.ivWallpaper = null;
        target.ivNavWallpaper = null;

        // Detaching each listener removes the view-to-fragment reference held by the anonymous
        // listener; these fields are non-null here because the constructor throws on any failed
        // lookup.
        proVersionView.setOnClickListener(null);
        proVersionView = null;
        navMoreAppView.setOnClickListener(null);
        navMoreAppView = null;
        navManagerLocationView.setOnClickListener(null);
        navManagerLocationView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
        prepareView.setOnClickListener(null);
        prepareView = null;
        unitSettingView.setOnClickListener(null);
        unitSettingView = null;
        widgetsView.setOnClickListener(null);
        widgetsView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        changeWallpaperView.setOnClickListener(null);
        changeWallpaperView = null;
    }
}
