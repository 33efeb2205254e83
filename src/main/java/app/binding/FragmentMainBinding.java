/*
 * Binds the fragment_main layout, whose root is a DuoDrawerLayout, into final fields for the ad
 * banner container, wallpaper image, tab layout, location text, toolbar and view pager. The
 * inflate overloads create the view and pass its root to bind. bind casts the root first, then
 * looks up six children in order, throwing with the id of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weather.forecast.accurate.R;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public final class FragmentMainBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final DuoDrawerLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both
     * constructor arguments.
     */
    @NonNull
    public final DuoDrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flAdBanner;

    @NonNull
    public final ImageView ivWallpaper;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textLocation;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMainBinding(@NonNull DuoDrawerLayout rootView,
                                @NonNull DuoDrawerLayout drawerLayout,
                                @NonNull FrameLayout flAdBanner,
                                @NonNull ImageView ivWallpaper,
                                @NonNull TabLayout tabLayout,
                                @NonNull TextView textLocation,
                                @NonNull Toolbar toolbar,
                                @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.flAdBanner = flAdBanner;
        this.ivWallpaper = ivWallpaper;
        this.tabLayout = tabLayout;
        this.textLocation = textLocation;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DuoDrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the root is added with
        // addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Cast before any lookup and without setting id, so a root of another type fails at
            // once with ClassCastException. Once the cast has passed, any later break leaves a
            // child's id in id.
            DuoDrawerLayout drawerLayout = (DuoDrawerLayout) rootView;

            id = R.id.fl_ad_banner;
            FrameLayout flAdBanner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flAdBanner == null) {
                break missingId;
            }

            id = R.id.iv_wallpaper;
            ImageView ivWallpaper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivWallpaper == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_location;
            TextView textLocation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            // The toolbar id comes from the mediation library's R class rather than the app's, so
            // the layout's toolbar must carry that constant for the lookup to succeed.
            id = com.ironsource.sdk.mediation.R.id.toolbar;
            Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentMainBinding(drawerLayout, drawerLayout, flAdBanner,
                    ivWallpaper, tabLayout, textLocation, toolbar, viewPager);
        }
        // Example: with the banner, wallpaper and tabs found but text_location absent, id holds
        // R.id.text_location, and the message ends in its package:id/text_location name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
