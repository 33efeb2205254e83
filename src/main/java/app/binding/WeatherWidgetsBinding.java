/*
 * Binds the fragment_weather_widgets layout: a LinearLayout root holding an ad banner container, a
 * TabLayout, a toolbar and a ViewPager. bind locates the four children in that order and returns a
 * binding only when all of them exist; otherwise it throws with the first missing ID. Both inflate
 * overloads inflate without attaching and then call bind, so instances always come from bind.
 */
package app.binding;

import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

public final class WeatherWidgetsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout adBannerLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    private WeatherWidgetsBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull FrameLayout adBannerLayout, @androidx.annotation.NonNull TabLayout tabLayout, @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar, @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager viewPager) {
        this.rootView = rootView;
        this.adBannerLayout = adBannerLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public static WeatherWidgetsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id carries the current lookup's ID through the nested checks. When one fails, the value
        // left in it is what the error reports.
        int id = com.weather.forecast.accurate.R.id.fl_ad_banner;
        FrameLayout adBannerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (adBannerLayout != null) {
            id = com.weather.forecast.accurate.R.id.tab_layout;
            TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                // Unlike the other three, this toolbar ID is read from a different R class. It
                // must match the toolbar's ID in the layout.
                id = com.ironsource.sdk.mediation.R.id.toolbar;
                androidx.appcompat.widget.Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = com.weather.forecast.accurate.R.id.view_pager;
                    androidx.viewpager.widget.ViewPager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The cast fixes the root type to LinearLayout; a root of another type
                        // throws ClassCastException.
                        return new WeatherWidgetsBinding((android.widget.LinearLayout) rootView, adBannerLayout, tabLayout, toolbar, viewPager);
                    }
                }
            }
        }
        // For example, if tab_layout is absent, the ad banner check passes, id holds tab_layout,
        // and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static WeatherWidgetsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WeatherWidgetsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the parent only shapes the layout parameters. Adding to the
        // parent happens below and requires a non-null parent when requested.
        android.view.View root = inflater.inflate(com.weather.forecast.accurate.R.layout.fragment_weather_widgets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
