/*
 * Runs the main weather screen: a drawer of settings entries, a toolbar with the location name and
 * a temperature unit switch, and a three-page pager for today, hourly and daily data. To fetch a
 * location, it registers itself with WeatherCallbacks under "home" plus the location id and starts
 * WeatherService. The three service callbacks store their part and message a main-thread handler.
 * That handler pushes each part into its page and, once all three flags are set, notifies
 * MainActivity and offers a reload if any part is empty. Location, wallpaper and unit screens open
 * over the main layout and report back through listener methods. Location changes unregister the
 * old key before fetching again.
 */
package com.dallavan.weather.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavan.core.NativeAdManager;
import com.dallavan.core.ShareHelper;
import com.dallavan.core.adv2.AdHelper;
import com.dallavan.weather.MyApplication;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.views.toggleswitch.ToggleSwitch;
import com.dallavan.weather.utils.AnalyticsTracker;
import com.dallavan.weather.utils.AppLogger;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.dallavan.weather.widget.WeatherWidget4x1;
import com.dallavan.weather.widget.WeatherWidget4x2;
import com.dallavan.weather.widget.WeatherWidget4x4;
import com.dallavan.weather.widget.WeatherWidgetBg1;
import com.dallavan.weather.widget.WeatherWidgetBg2;
import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.bstech.weatherlib.models.HourlyForecast;
import com.bstech.weatherlib.models.LocationModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.weather.forecast.accurate.R;

import weather.callbacks.WeatherCallbacks;
import weather.callbacks.WeatherListener;

import java.util.ArrayList;
import java.util.List;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

public class MainFragment extends Fragment implements UnitSettingsFragment.UnitChangeListener,
        WeatherListener,
        LocationListFragment.LocationListListener,
        WallpaperFragment.WallpaperListener {

    /**
     * Page positions. They must match the order ForecastPagerAdapter.getItem builds pages and the
     * position suffix in the tags getPageFragment looks up, so reordering means changing both.
     */
    private static final int PAGE_TODAY = 0;
    private static final int PAGE_HOURLY = 1;
    private static final int PAGE_DAILY = 2;
    private static final int PAGE_COUNT = 3;

    /**
     * Message codes the service callbacks send to uiHandler, one per data part.
     */
    private static final int MSG_CURRENT_LOADED = 11;
    private static final int MSG_HOURLY_LOADED = 12;
    private static final int MSG_DAILY_LOADED = 13;
    /**
     * Request code for the Wi-Fi settings screen, checked again in onActivityResult.
     */
    private static final int REQUEST_WIFI_SETTINGS = 14;
    @BindView(R.id.drawer_layout)
    DuoDrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.text_location)
    TextView textLocation;
    @BindView(R.id.switch_temperature)
    ToggleSwitch switchTemperature;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.nav_pro_version)
    View proVersion;
    @BindView(R.id.nav_more_app)
    View navMoreApp;
    @BindView(R.id.iv_nav_wallpaper)
    ImageView ivNavWallpaper;
    @BindView(R.id.fl_ad_banner)
    FrameLayout flAdBanner;
    @BindView(R.id.iv_wallpaper)
    ImageView ivWallpaper;

    /**
     * Host activity, cast once in onCreateView. Many handlers call into it without a null check,
     * so they expect the fragment to be attached.
     */
    private MainActivity activity;
    private AppPreferences preferences;
    /**
     * Latest current conditions. A null delivery keeps the previous value, so this is null only
     * until the first non-null result.
     */
    private CurrentWeather currentWeather;
    /**
     * Final lists refilled in place by the forecast callbacks; a null delivery leaves the old
     * contents.
     */
    private final List<DailyForecast> dailyForecasts = new ArrayList<>();
    private final List<HourlyForecast> hourlyForecasts = new ArrayList<>();

    /**
     * Location being shown. Its id forms the "home"+id key used with WeatherCallbacks, so location
     * changes first unregister the old key and only then replace this field.
     */
    private LocationModel location;
    /**
     * One flag per data part for the current fetch. All three are reset whenever a fetch starts,
     * so the completion check in uiHandler waits for all three again.
     */
    private boolean currentLoaded = false, hourlyLoaded = false, dailyLoaded = false;
    /**
     * Wallpaper drawable ids, indexed by the non-negative ids onWallpaperChosen receives.
     */
    private final int[] wallpapers = WeatherHelper.getWallpaperIds();

    private LocationModel pendingLocation;
    /**
     * Latched true when the shown location is removed from the list; only onClosed clears it.
     */
    private boolean locationChanged = false;

    /* Delivers each loaded part to its page; once all three have arrived, reports missing data */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each case stores its part in the page, then sets its flag. A page the pager has not
            // built yet is skipped, but the flag is still set.
            switch (msg.what) {
                case MSG_CURRENT_LOADED:
                    BaseRefreshFragment pageFragment = getPageFragment(PAGE_TODAY);
                    if (pageFragment instanceof WeatherDetailFragment) {
                        ((WeatherDetailFragment) pageFragment).setWeatherData(currentWeather, 0);
                    }
                    currentLoaded = true;
                    break;
                case MSG_HOURLY_LOADED:
                    BaseRefreshFragment hourlyPage = getPageFragment(PAGE_HOURLY);
                    if (hourlyPage instanceof HourlyForecastFragment) {
                        ((HourlyForecastFragment) hourlyPage).setForecasts(hourlyForecasts, timeZone());
                    }
                    BaseRefreshFragment todayPage = getPageFragment(PAGE_TODAY);
                    // The first hourly entry supplies the rain probability shown on the today
                    // page.
                    if (todayPage instanceof WeatherDetailFragment
                            && hourlyForecasts.size() > 0) {
                        HourlyForecast firstHour = hourlyForecasts.get(0);
                        ((WeatherDetailFragment) todayPage).setRainProbability(firstHour.rainProbability);
                    }
                    hourlyLoaded = true;

                    break;
                case MSG_DAILY_LOADED:
                    BaseRefreshFragment dailyPage = getPageFragment(PAGE_DAILY);
                    if (dailyPage instanceof DailyForecastFragment) {
                        ((DailyForecastFragment) dailyPage).setForecasts(dailyForecasts, timeZone());
                    }
                    BaseRefreshFragment ft = getPageFragment(PAGE_TODAY);
                    // Sun times come from the first daily entry, passed in the order
                    // updateSunTimes takes them, along with the location's time zone.
                    if (ft instanceof WeatherDetailFragment
                            && dailyForecasts.size() > 0
                    ) {
                        DailyForecast firstDay = dailyForecasts.get(0);
                        ((WeatherDetailFragment) ft).updateSunTimes(
                                firstDay.sunset,
                                firstDay.sunrise,
                                timeZone());
                    }

                    dailyLoaded = true;
                    break;
            }
            // Flags stay set until the next fetch resets them, so any later message for this fetch
            // runs this check again. Example: on a first load, current and daily arrive with data
            // but hourly arrives null. The hourly list stays empty, so the activity is notified
            // and the error dialog appears.
            if (currentLoaded && hourlyLoaded && dailyLoaded) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).onWeatherDataLoaded();
                }
                if (currentWeather == null
                        || hourlyForecasts.isEmpty()
                        || dailyForecasts.isEmpty()) {
                    showLoadError();
                }
            }
        }
    };

    /** Also shown by MainActivity when the home location could not be found. */
    void showLoadError() {
        // Stops every page spinner before the dialog. The dialog cannot be dismissed by Back or an
        // outside touch, so the user picks Reload, which restarts the spinners and calls
        // MainActivity.reloadData, or Cancel, which only closes it.
        setAllRefreshing(false);
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialog)
                .setTitle("Error")
                .setMessage("Cannot get weather data, please try again!")
                .setCancelable(false)
                .setPositiveButton("Reload", this::reloadWeather)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void reloadWeather(DialogInterface dialog, int which) {
        setAllRefreshing(true);
        ((MainActivity) getActivity()).reloadData();
    }


    private void replaceContent(BaseWallpaperFragment fragment) {
        // Adds the screen on top of layout_main instead of replacing it and puts it on the back
        // stack, so Back pops it and shows this fragment again. The four animations cover enter,
        // exit and their pop counterparts.
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.ac_open_enter, R.anim.ac_open_exit,
                R.anim.ac_close_enter, R.anim.ac_close_exit);
        fragmentTransaction
                .add(R.id.layout_main, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void setPageRefreshing(int position, boolean refreshing) {
        // Pages not built yet, or whose SwipeRefreshLayout is not bound, are skipped silently.
        BaseRefreshFragment fragment = getPageFragment(position);
        if (fragment != null) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        }

    }

    private BaseRefreshFragment getPageFragment(int position) {
        if (isAdded()) {
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
            // pages are found without keeping references. The lookup yields null before attach,
            // before the pager creates the page, or if the page has another type.
            Fragment f = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.view_pager + ":" + position);
            if (f instanceof BaseRefreshFragment) {
                return (BaseRefreshFragment) f;
            }
        }
        return null;
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_nav);
        toolbar.inflateMenu(R.menu.menu_home);
        toolbar.setOnMenuItemClickListener(this::onToolbarMenuItem);
        // Selecting the TextView is what lets marquee ellipsizing scroll a long location name.
        textLocation.setSelected(true);
    }

    private void initViews() {
        // Premium users make no ad requests at all and have the ad and promo views hidden.
        if (MyApplication.isPremium()) {
            hideAdsAndPromo();
        } else {
            new AdHelper.AdBannerBuilder(getContext())
                    .setContainer(flAdBanner)
                    .setAdUnitId(getString(R.string.admob_banner_id))
                    .setAdSize(AdHelper.getAdSize(getActivity()))
                    .build().load();
            // Native ads live in the NativeAdManager singleton, so a request is made only when
            // none are held yet.
            if (NativeAdManager.getInstance().getAds().isEmpty()) {
                loadNativeAd();
            }
        }

        setupToolbar();

        // Shows the back icon while the drawer is open and the menu icon once it closes.
        DuoDrawerToggle toggle = new DuoDrawerToggle(getActivity(),
                drawerLayout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                MainFragment.this.toolbar.setNavigationIcon(R.drawable.ic_back);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                MainFragment.this.toolbar.setNavigationIcon(R.drawable.ic_nav);
            }

        };
        drawerLayout.setDrawerListener(toggle);

        // set location
        String locationName = preferences.getString(
                "cur_location_name", "");
        AppLogger.debug("xxxxxxxxxx 1111",locationName);
        // An empty saved name shows as blank text; only null falls back to the app name in
        // setLocationName.
        setLocationName(locationName);

        // set adapter pager
        ForecastPagerAdapter pagerAdapter = new ForecastPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of two keeps every created page alive whichever is visible, so
        // getPageFragment can find all three once they are built.
        viewPager.setOffscreenPageLimit(2);

        // Set chuyển đổi đơn vị
        switchTemperature.setEntryPadding(16,
                6,
                16,
                6);
        // Position 0 is Celsius and 1 is the other unit. With no saved preference, the switch
        // starts at 1.
        switchTemperature.setCheckedTogglePosition(preferences.getBoolean("is_celsius_unit", false) ? 0 : 1);
        switchTemperature.setOnToggleSwitchChangeListener(this::onTemperatureToggled);
    }

    private boolean onToolbarMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.action_location) {
            onNavManagerLocation();
            return true;
        }
        return false;
    }

    private void onTemperatureToggled(int position, boolean isChecked) {
        // Only the stored preference and the pages change here. Widgets are not refreshed, unlike
        // in onUnitsChanged.
        preferences.putBoolean("is_celsius_unit", position == 0);
        refreshAllPages();
    }

    private void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager.getInstance().addAd(nativeAd);
        // loadNativeAd asks for up to two ads, so this can run twice. The hourly and daily lists
        // are rebuilt only when the first ad lands, not the second.
        if (NativeAdManager.getInstance().getAds().size() == 1) {
            BaseRefreshFragment hourlyPage = getPageFragment(PAGE_HOURLY);
            if (hourlyPage instanceof HourlyForecastFragment) {
                ((HourlyForecastFragment) hourlyPage).refreshHourlyList();
            }
            BaseRefreshFragment dailyPage = getPageFragment(PAGE_DAILY);
            if (dailyPage instanceof DailyForecastFragment) {
                ((DailyForecastFragment) dailyPage).refreshDailyList();
            }
        }
    }

    private void resetHomeLocation() {
        // The removed location's key is dropped before the activity loads the device location, so
        // this fragment is no longer registered under it.
        WeatherCallbacks.getInstance()
                .unregister("home" + location.getId());
        activity.loadCurrentLocation();

        // Auto detection stays on only when location services are available.
        MainActivity.autoDetectEnabled = WeatherHelper.isLocationAvailable();
    }

    private void onLocationUpdated(LocationModel model) {
        // A null default means the home follows the device location; a non-null model is fixed and
        // loaded directly.
        if (model == null) {
            activity.loadCurrentLocation();
            MainActivity.autoDetectEnabled = true;
        } else {
            MainActivity.autoDetectEnabled = false;
            loadLocation(model);
        }
    }

    private void refreshCurrentCondition() {
        BaseRefreshFragment pageFragment = getPageFragment(PAGE_TODAY);
        if (pageFragment instanceof WeatherDetailFragment) {
            ((WeatherDetailFragment) pageFragment).updateTemperatureAlerts();
        }
    }

    private void handleLocationResult(LocationModel model) {
        if (model != null) {
            MainActivity.autoDetectEnabled = false;
            // A location with no key, or a different key, triggers a switch. Choosing the location
            // already shown does nothing, not even a spinner. Example: shown key "A" and chosen
            // key "A" give no fetch.
            if (location.getKey() == null || !model.getKey().equals(location.getKey())) {
                // After list edits, the chosen location's position is set to 0 before switching.
                if (MainActivity.locationsChanged) {
                    model.setPosition(0);
                }
                WeatherCallbacks.getInstance()
                        .unregister("home" + location.getId());
                setAllRefreshing(true);
                switchLocation(model);
            }
        } else {
            // A null choice means follow the device. The activity finds the location if location
            // services are available, and otherwise opens location settings.
            setAllRefreshing(true);
            WeatherCallbacks.getInstance()
                    .unregister("home" + location.getId());
            if (WeatherHelper.isLocationAvailable()) {
                activity.findLocation(true);
            } else {
                activity.showLocationSettings();
            }
            MainActivity.autoDetectEnabled = true;
        }
    }

    private void loadNativeAd() {
        // The failure hook only calls super, so a failed load leaves the manager empty and the
        // next initViews asks again.
        new AdLoader.Builder(getContext(),
                getString(R.string.ad_native_id))
                .forNativeAd(this::onNativeAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                })
                .build().loadAds(new AdRequest.Builder().build(), 2);
    }

    private void startWeatherService() {
        // Same registration and service start as loadLocation, but for the current location as it
        // is and without resetting the loaded flags.
        WeatherCallbacks.getInstance()
                .register(MainFragment.this, "home" + location.getId());
        // Start the weather service
        Intent itServiceWeather = new Intent(getContext(), WeatherService.class);
        // The service gets the whole LocationModel as an extra with the "action_weather_home"
        // action. Its results come back through the listener registered just above.
        itServiceWeather.putExtra("LocationModel", location);
        itServiceWeather.setAction("action_weather_home");
        requireActivity().startService(itServiceWeather);
    }

    private void switchLocation(@NonNull LocationModel newLocation) {
        // Flags are reset before registering, so the new fetch's parts are counted from zero.
        this.location = newLocation;
        this.currentLoaded = false;
        this.hourlyLoaded = false;
        this.dailyLoaded = false;
        AppLogger.debug("xxxxxxxxx 2222",newLocation.name);
        setLocationName(location.name);
        WeatherCallbacks.getInstance()
                .register(MainFragment.this, "home" + location.getId());
        // Start the weather service
        Intent itServiceWeather = new Intent(getContext(), WeatherService.class);
        itServiceWeather.putExtra("LocationModel", location);
        itServiceWeather.setAction("action_weather_home");
        requireActivity().startService(itServiceWeather);
        // The service is started even when offline. The dialog only lets the user open Wi-Fi
        // settings or stop the spinners.
        if (!WeatherHelper.isNetworkConnected(requireContext())) {
            showNetworkError();
        }

    }

    private void showNetworkError() {
        // OK opens Wi-Fi settings for a result handled in onActivityResult; Cancel stops every
        // spinner.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialog);
        builder.setTitle(R.string.network_not_found);
        builder.setMessage(R.string.msg_network_not_found)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, this::openWifiSettings)
                .setNegativeButton(android.R.string.cancel, this::onNetworkDialogCancel);
        builder.create().show();
    }

    private void updateWidgets(Class<?> clazz, int id) {
        Context context = requireContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName widget = new ComponentName(context, clazz);
        // Nothing happens for a widget class with no instances placed.
        int[] widgetIds = appWidgetManager.getAppWidgetIds(widget);
        if (widgetIds.length > 0) {
            // Pushes the bare layout to every instance, then broadcasts ACTION_APPWIDGET_UPDATE
            // with their ids so the provider receives an update for each of them.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), id);
            appWidgetManager.updateAppWidget(widget, remoteViews);
            Intent intent = new Intent(context,
                    clazz);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Asks every built page to load its data again, in the order today, daily, hourly. The
     * notification is refreshed only when the "enable_notification" preference is on.
     */
    private void refreshAllPages() {
        refreshPage(PAGE_TODAY);
        refreshPage(PAGE_DAILY);
        refreshPage(PAGE_HOURLY);
        boolean isEnableNoti = preferences.getBoolean("enable_notification", false);
        if(isEnableNoti){
            activity.updateNotification();
        }
    }

    private void refreshPage(int page) {
        BaseRefreshFragment fragment = getPageFragment(page);
        if (fragment != null) {
            fragment.loadData();
        }
    }

    /**
     * Same lookup as refreshPage, but calls showData instead of loadData; pages not built yet are
     * skipped.
     */
    private void notifyPage(int page) {
        BaseRefreshFragment fragment = getPageFragment(page);
        if (fragment != null) {
            fragment.showData();
        }
    }

    /**
     * Covers the five widget classes, each with its own layout id. A widget class must be listed
     * here to follow unit changes.
     */
    private void updateAllWidgets() {
        updateWidgets(WeatherWidget4x1.class, R.layout.weather_widget4x1);
        updateWidgets(WeatherWidget4x2.class, R.layout.weather_widget4x2);
        updateWidgets(WeatherWidget4x4.class, R.layout.weather_widget4x4);
        updateWidgets(WeatherWidgetBg1.class, R.layout.weather_widget_bg_1);
        updateWidgets(WeatherWidgetBg2.class, R.layout.weather_widget_bg_2);
    }

    /**
     * Calling this before the pager creates its pages has no effect, since missing pages are
     * skipped.
     */
    void setAllRefreshing(boolean refreshing) {
        setPageRefreshing(PAGE_TODAY, refreshing);
        setPageRefreshing(PAGE_DAILY, refreshing);
        setPageRefreshing(PAGE_HOURLY, refreshing);
    }

    /**
     * Also rebuilds the hourly and daily lists and ends by reloading the current location. When no
     * location is held yet, loadLocation returns without fetching.
     */
    void hideAdsAndPromo() {
        flAdBanner.setVisibility(View.GONE);
        proVersion.setVisibility(View.GONE);
        navMoreApp.setVisibility(View.GONE);
        BaseRefreshFragment todayPage = getPageFragment(PAGE_TODAY);
        if (todayPage instanceof WeatherDetailFragment) {
            ((WeatherDetailFragment) todayPage).hideAds();
        }
        BaseRefreshFragment hourlyPage = getPageFragment(PAGE_HOURLY);
        if (hourlyPage instanceof HourlyForecastFragment) {
            ((HourlyForecastFragment) hourlyPage).refreshHourlyList();
        }
        BaseRefreshFragment dailyPage = getPageFragment(PAGE_DAILY);
        if (dailyPage instanceof DailyForecastFragment) {
            ((DailyForecastFragment) dailyPage).refreshDailyList();
        }
        loadLocation(location);
    }

    @Override
    public void onWallpaperChosen(int id) {
        // -1 selects the user's saved background image and keeps the current images if none loads.
        // Any other negative id clears both views. Ids from 0 up index wallpapers, so they must be
        // below its length. Example: saved number 0 shows wallpapers[0] on the screen and in the
        // drawer.
        if (id < 0) {
            if (id == -1) {
                Bitmap bitmap = WeatherHelper.loadBackground(requireContext());
                if (bitmap != null) {
                    ivWallpaper.setImageBitmap(bitmap);
                    ivNavWallpaper.setImageBitmap(bitmap);
                }

            } else {
                ivWallpaper.setImageBitmap(null);
                ivNavWallpaper.setImageBitmap(null);
            }

        } else {
            ivWallpaper.setImageResource(wallpapers[id]);
            ivNavWallpaper.setImageResource(wallpapers[id]);
        }
    }

    @Override
    public void onCurrentConditions(CurrentWeather weather, LocationModel model) {
        // uiHandler is null after onDestroy, so results that arrive late are dropped.
        if (uiHandler != null) {
            if (weather != null) {
                currentWeather = weather;
            }
            // The model must not be null, since its name is read right after.
            adoptLocation(model);
            if (model.name != null) {
                // Posted to the main thread because the name goes into a view.
                uiHandler.post(() -> setLocationName(model.name));
            }
            uiHandler.sendEmptyMessage(MSG_CURRENT_LOADED);
        }
    }

    /**
     * The IP-found or device home location is known only from the service's results, which also
     * name it and give its time zone; the first of the three parts to arrive brings it.
     */
    private void adoptLocation(LocationModel model) {
        // Once a named location is held, later models never replace it. A held model whose name is
        // null is replaced by the first model delivered.
        if (location == null || location.name == null) {
            location = model;
        }
    }

    @Override
    public void onDailyForecasts(List<DailyForecast> weather, LocationModel model) {
        if (uiHandler != null) {
            adoptLocation(model);
            if (weather != null) {
                // Refilled in place, so the list object stays the same; the handler then hands it
                // to the pages on the main thread.
                dailyForecasts.clear();
                dailyForecasts.addAll(weather);
            }
            uiHandler.sendEmptyMessage(MSG_DAILY_LOADED);
        }
    }

    @Override
    public void onLocationChosen(LocationModel locationModel) {
        // With nothing shown yet, there is no current key to compare or unregister, so the choice
        // is ignored.
        if (this.location == null) {

            return;
        }
        // new Handler() binds to the calling thread's looper; the choice is handled 500 ms later.
        new Handler().postDelayed(() -> handleLocationResult(locationModel), 500);
    }

    @Override
    public void onLocationRemoved(LocationModel locationModel) {
        // The latch turns on when the removed key equals the shown one, and it is never turned off
        // here.
        pendingLocation = locationModel;
        if (!locationChanged) {
            locationChanged = locationModel.getKey().equals(location.getKey());
        }
    }

    void loadLocation(LocationModel locationModel) {
        // A null argument reloads the location already held; with none held, nothing happens.
        if (locationModel != null) {
            location = locationModel;
        }
        if (location == null) {
            return;
        }
        // The old key is not unregistered here. Callers that change location do that themselves,
        // as onDefaultLocationChanged does before this runs.
        currentLoaded = hourlyLoaded = dailyLoaded = false;
        // A null name keeps whatever name is already shown.
        if (location.name != null) {
            AppLogger.debug("xxxxxxxxx 2222", location.name);
            setLocationName(location.name);
        }
        WeatherCallbacks.getInstance().register(MainFragment.this, "home" + location.getId());
        // Start service
        Intent itServiceWeather = new Intent(getContext(), WeatherService.class);
        itServiceWeather.putExtra("LocationModel", location);
        itServiceWeather.setAction("action_weather_home");
        requireActivity().startService(itServiceWeather);
    }

    @Override
    public void onClosed() {
        // Runs when the location list closes. Only if the shown location was removed does it mark
        // locations changed, start the spinners and, 500 ms later, fall back to the device
        // location.
        if (locationChanged) {
            locationChanged = false;
            MainActivity.locationsChanged = true;
            setAllRefreshing(true);
            new Handler().postDelayed(() -> {
                resetHomeLocation();
            }, 500);
        }
    }


    void loadAdBanner() {
        // Same banner setup as initViews, used here after the network comes back.
        if (!MyApplication.isPremium()) {
            new AdHelper.AdBannerBuilder(getContext())
                    .setContainer(flAdBanner)
                    .setAdUnitId(getString(R.string.admob_banner_id))
                    .setAdSize(AdHelper.getAdSize(getActivity()))
                    .build().load();
        }
    }

    /** The shown location's time-zone id; the pages fall back to the device's while none is known. */
    private String timeZone() {
        return location == null ? null : location.getTimeZone();
    }

    public void setLocationName(String locationName) {
        // Null shows the app name; any other string, even an empty one, is shown as is.
        if (locationName == null) {
            textLocation.setText(R.string.app_name);
        } else {
            textLocation.setText(locationName);
        }
    }

    @Override
    public void onDefaultLocationChanged(LocationModel location) {
        // Marks the list changed and stops listening on the current key. 500 ms later it loads the
        // new default, or starts auto detection when the default is null. this.location must
        // already be set.
        MainActivity.locationsChanged = true;
        setAllRefreshing(true);
        WeatherCallbacks.getInstance()
                .unregister("home" + this.location.getId());
        new Handler().postDelayed(() -> onLocationUpdated(location), 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from Wi-Fi settings: if online, it retries the banner and restarts the service for
        // the current location; if still offline, it stops the spinners and shows a short toast.
        if (requestCode == REQUEST_WIFI_SETTINGS) {
            if (WeatherHelper.isNetworkConnected(requireContext())) {
                loadAdBanner();
                startWeatherService();
            } else {
                setAllRefreshing(false);
                Toast.makeText(requireContext(), R.string.network_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Views must be bound and preferences set before initViews, since it reads both.
        ButterKnife.bind(this, rootView);
        activity = (MainActivity) getActivity();
        preferences = AppPreferences.getInstance();
        initViews();
        // Restores the saved wallpaper choice; the default 0 selects the first drawable.
        onWallpaperChosen(preferences.getInt("wallpaper_number", 0));
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cleared before unregistering, so any result still in flight finds null in the callbacks
        // and is dropped.
        uiHandler = null;
        if (location != null) {
            WeatherCallbacks
                    .getInstance().unregister("home" + location.getId());
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bitmaps held by both image views when the view goes away, while the
        // fragment itself may live on.
        ivNavWallpaper.setImageBitmap(null);
        ivWallpaper.setImageBitmap(null);
    }

    @OnClick(R.id.nav_change_wallpaper)
    void onNavChangeWallpaper() {
        // Each drawer entry tells the activity a settings screen is opening, adds that screen
        // above this one and closes the drawer. Screens that report back get this fragment as
        // their listener.
        activity.onOpenSetting();
        replaceContent(WallpaperFragment.newInstance(this));
        drawerLayout.closeDrawer();
    }

    @OnClick(R.id.nav_manager_location)
    void onNavManagerLocation() {
        activity.onOpenSetting();
        replaceContent(LocationListFragment.newInstance(this));
        drawerLayout.closeDrawer();
    }

    @OnClick(R.id.nav_notification)
    void onNavNotificationClick() {
        activity.onOpenSetting();
        replaceContent(NotificationSettingsFragment.newInstance());
        drawerLayout.closeDrawer();
    }

    @OnClick(R.id.nav_prepare)
    void onNavPrepareClick() {
        activity.onOpenSetting();
        // Changes made on that screen call refreshCurrentCondition, which updates temperature
        // alerts on the today page.
        replaceContent(WeatherSettingsFragment.newInstance(this::refreshCurrentCondition));
        drawerLayout.closeDrawer();
    }

    @OnClick(R.id.nav_pro_version)
    void onNavProVersion() {
        // Works only while attached; the click is also logged through AnalyticsTracker.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openProVersion();
            AnalyticsTracker.logProUpgradeClick();
        }
    }

    @OnClick(R.id.nav_unit_setting)
    void onNavUnitSettingClick() {
        activity.onOpenSetting();
        replaceContent(UnitSettingsFragment.newInstance(this));
        drawerLayout.closeDrawer();
    }

    @OnClick(R.id.nav_widgets)
    void onNavWidgetsClick() {
        activity.onOpenSetting();
        // This screen is created directly and gets no listener.
        replaceContent(new NotificationWidgetTabsFragment());
        drawerLayout.closeDrawer();
    }

    @Override
    public void onHourlyForecasts(List<HourlyForecast> weather, LocationModel locationModel) {
        if (uiHandler != null) {
            // Same steps as onDailyForecasts: adopt the model, refill in place only on non-null
            // data, then message the handler.
            adoptLocation(locationModel);
            if (weather != null) {
                hourlyForecasts.clear();
                hourlyForecasts.addAll(weather);
            }
            uiHandler.sendEmptyMessage(MSG_HOURLY_LOADED);
        }
    }

    @Override
    public void onUnitsChanged() {
        // Syncs the toolbar switch with the stored unit, since the change may come from the unit
        // settings screen.
        switchTemperature.setCheckedTogglePosition(preferences.getBoolean("is_celsius_unit", false) ? 0 : 1);
        BaseRefreshFragment todayPage = getPageFragment(PAGE_TODAY);
        if (todayPage instanceof WeatherDetailFragment && dailyForecasts.size() > 0) {
            DailyForecast firstDay = dailyForecasts.get(0);
            ((WeatherDetailFragment) todayPage).updateSunTimes(firstDay.sunset, firstDay.sunrise, timeZone());
        }
        // Pages redraw through showData, then every placed widget is refreshed.
        notifyPage(PAGE_TODAY);
        notifyPage(PAGE_HOURLY);
        notifyPage(PAGE_DAILY);
        updateAllWidgets();
    }

    private void openWifiSettings(DialogInterface dialogInterface, int i) {
        // The result returns to onActivityResult with REQUEST_WIFI_SETTINGS.
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_WIFI_SETTINGS);
    }

    private void onNetworkDialogCancel(DialogInterface dialogInterface, int i) {
        setAllRefreshing(false);
    }

    boolean isLocationShown() {
        // True once any location is held, named or not.
        return location != null;
    }

    boolean isDrawerOpen() {
        // Checks the drawer on the start edge.
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @OnClick(R.id.nav_feedback)
    void onNavFeedback() {
        // The app name becomes the subject passed to ShareHelper.sendFeedback.
        String subject = getString(R.string.app_name);

        ShareHelper.sendFeedback(activity, subject, "feedback@app.example");
    }

    @OnClick(R.id.nav_more_app)
    void onNavMoreAppClick() {
        // Opens the app page for a fixed package name through ShareHelper.
        ShareHelper.openAppPage(requireContext(), "com.editor.slideshow.videoeditor.videomaker.music");
    }

    @OnClick(R.id.nav_share_app)
    void onNavShareAppClick() {
        // Shares this app by its own package name.
        ShareHelper.shareApp(activity, activity.getPackageName());
    }

    /**
     * Builds the three pages in PAGE_* order, and the tabs take their titles from getPageTitle.
     */
    class ForecastPagerAdapter extends FragmentPagerAdapter {

        ForecastPagerAdapter(FragmentManager fragmentManager) {
            // Only the visible page is resumed; the others stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        @NonNull
        public Fragment getItem(int i) {
            switch (i) {
                case PAGE_TODAY:
                    return WeatherDetailFragment.newInstance();
                case PAGE_HOURLY:
                    return HourlyForecastFragment.newInstance();
                case PAGE_DAILY:
                    return DailyForecastFragment.newInstance();
                default:
                    // Never reached, since getCount returns three.
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case PAGE_TODAY:
                    return getString(R.string.today);
                case PAGE_HOURLY:
                    return getString(R.string.hourly);
                case PAGE_DAILY:
                    return getString(R.string.daily);
                default:
                    // Unreachable for the same reason; it defers to the base title.
                    return super.getPageTitle(position);
            }
        }
    }
}
