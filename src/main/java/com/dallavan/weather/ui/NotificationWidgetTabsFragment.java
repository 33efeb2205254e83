/*
 * Screen with a toolbar, an optional banner ad and two tabs, widgets and notification styles,
 * hosted in a ViewPager linked to a TabLayout. The back button and goBack both pop the activity's
 * back stack.
 */
package com.dallavan.weather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallavan.weather.MyApplication;
import com.btbapps.core.AdHelper;
import com.google.android.material.tabs.TabLayout;
import com.weather.forecast.accurate.R;

import app.binding.WeatherWidgetsBinding;

public class NotificationWidgetTabsFragment extends BaseWallpaperFragment {
    private WeatherWidgetsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.binding = WeatherWidgetsBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        this.binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // Only non-premium users get the banner.
        if (!MyApplication.isPremium()) {
            AdHelper.showBanner(getActivity(), this.binding.adBannerLayout, false, true);
        }

        // The child fragment manager ties the tab fragments to this fragment rather than to the
        // activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        this.binding.viewPager.setAdapter(adapter);

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        // setupWithViewPager takes its tab labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(this.binding.viewPager);
    }

    @Override
    public void goBack() {
        // requireActivity throws if the fragment is detached, unlike the base version, which
        // checks for null first.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        private static final int TAB_WIDGET = 0;
        private static final int TAB_NOTIFICATION = 1;

        TabPagerAdapter(FragmentManager fm) {
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab is
            // resumed.
            super(fm, 1);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_WIDGET:
                    return new WidgetsFragment();
                case TAB_NOTIFICATION:
                    return new NotificationStylesFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // The pager asks only for positions below this count, so getItem and getPageTitle see
            // only 0 or 1.
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case TAB_WIDGET:
                    return getString(R.string.widget);
                case TAB_NOTIFICATION:
                    return getString(R.string.notification);
                default:
                    return null;
            }
        }
    }
}
