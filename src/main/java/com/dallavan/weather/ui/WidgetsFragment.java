/*
 * Lists the available home-screen widgets in a two-column grid and handles taps reported by
 * WidgetAdapter. Locked items open the premium dialog. The item at position 7 opens or installs a
 * separate app. Every other position asks the launcher to pin the matching widget class, and falls
 * back to the manual WidgetGuideFragment when pinning is unsupported, excluded by brand, or
 * refused. onResume refreshes the grid once the premium state turns on.
 */
package com.dallavan.weather.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.core.CoreUtils;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.ui.adapters.WidgetAdapter;
import com.dallavan.weather.widget.WeatherWidget4x1;
import com.dallavan.weather.widget.WeatherWidget4x2;
import com.dallavan.weather.widget.WeatherWidget4x4;
import com.dallavan.weather.widget.WeatherWidgetBg1;
import com.dallavan.weather.widget.WeatherWidgetBg2;
import com.dallavan.weather.widget.WeatherWidgetDaily;
import com.dallavan.weather.widget.WeatherWidgetHourly;
import com.btbapps.core.utils.AnalyticsHelper;
import com.weather.forecast.accurate.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class WidgetsFragment extends BaseWallpaperFragment implements WidgetAdapter.WidgetListener {
    /**
     * This holds the premium state seen at construction, so onResume can detect a change made
     * while the user was elsewhere, such as in the premium dialog.
     */
    protected final AtomicBoolean isProUser = new AtomicBoolean(MyApplication.isPremium());
    private WidgetAdapter widgetAdapter;

    @Override
    public void onWidgetClick(int position, boolean isLocked) {
        if (isLocked) {
            new PremiumDialogFragment().show(getActivity().getSupportFragmentManager(), "AskGoVipDialog");
            return;
        }
        // The last item promotes a separate app instead of a widget
        if (position == 7) {
            // The app is launched if it is installed and has a launch intent. Otherwise its store
            // page is opened.
            if (CoreUtils.isAppInstalled("com.btbapps.entertainment.prankscreen", requireActivity())) {
                Intent intent = requireActivity().getPackageManager().getLaunchIntentForPackage("com.btbapps.entertainment.prankscreen");
                if (intent != null) {
                    startActivity(intent);
                }
            } else {
                CoreUtils.openAppInStore(requireActivity(), "com.btbapps.entertainment.prankscreen");
            }
        } else {
            boolean supported = false;
            // Pin requests exist only from Android O (API 26) on, so older devices always get the
            // manual guide.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
                supported = appWidgetManager.isRequestPinAppWidgetSupported();
            }
            // Pinning is skipped on vivo devices; the manual guide is shown instead
            boolean isVivoPhone = Build.BRAND.contains("vivo");
            if (supported && !isVivoPhone) {
                // Positions 0 to 6 index widgetClasses directly. For example, position 2 pins
                // WeatherWidgetHourly.
                ComponentName componentName = new ComponentName(requireActivity(), widgetClasses[position]);
                boolean success = AppWidgetManager.getInstance(getContext())
                        .requestPinAppWidget(componentName, new Bundle(), null);
                // A false result means the launcher declined the request, so the manual guide is
                // shown as the fallback.
                if (!success) {
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setCustomAnimations(R.anim.ac_open_enter, R.anim.ac_open_exit, R.anim.ac_close_enter, R.anim.ac_close_exit);
                    // The guide is added on top of this screen and placed on the back stack, so
                    // its goBack pop returns here.
                    ft.add(R.id.layout_main, new WidgetGuideFragment()).addToBackStack(null).commit();
                }
            } else {
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.ac_open_enter, R.anim.ac_open_exit, R.anim.ac_close_enter, R.anim.ac_close_exit);
                ft.add(R.id.layout_main, new WidgetGuideFragment()).addToBackStack(null).commit();
            }
        }
    }

    private final Class<?>[] widgetClasses = new Class<?>[]{
            WeatherWidget4x1.class,
            WeatherWidget4x2.class,
            WeatherWidgetHourly.class,
            WeatherWidgetDaily.class,
            WeatherWidget4x4.class,
            WeatherWidgetBg2.class,
            WeatherWidgetBg1.class,
    };

    @Override
    public void onResume() {
        super.onResume();
        // The grid is refreshed only when the state flips to premium, which presumably unlocks
        // items. A flip back to non-premium is recorded but does not redraw the grid.
        if (isProUser.get() != MyApplication.isPremium()) {
            isProUser.set(MyApplication.isPremium());
            if (MyApplication.isPremium()) {
                widgetAdapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_widgets, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, before onResume can use it. The grid uses two columns.
        widgetAdapter = new WidgetAdapter(getActivity(), this);
        RecyclerView recyclerView = view.findViewById(R.id.rv_widgets);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(widgetAdapter);
        AnalyticsHelper.logEvent("screen_widget_settings");
    }
}
