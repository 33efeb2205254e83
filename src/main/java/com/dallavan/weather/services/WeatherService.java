/*
 * Android service that loads current conditions and hourly and daily forecasts for the home
 * location and shows the results in a foreground notification and in the app's home-screen
 * widgets. Start intents carry an action constant, and onStartCommand dispatches it to loading,
 * notification or minute-tick handling; a bound client gets the instance through WeatherBinder. A
 * load registers the service with WeatherCallbacks under the location id and starts the three
 * loaders. The loaders answer through the WeatherListener methods, which record which parts have
 * arrived, redraw widgets and the notification, and forward each result to any listener stored
 * under "home" plus that id. The isBusy flag lets loadWeatherData and loadLocationWeather start
 * only when no earlier load still holds it.
 */
package com.dallavan.weather.services;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.receiver.AlarmReceiver;
import com.dallavan.weather.ui.MainActivity;
import com.dallavan.weather.utils.AppLogger;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.NotificationHelper;
import com.dallavan.weather.utils.ServiceHelper;
import com.dallavan.weather.utils.WeatherHelper;
import com.dallavan.weather.widget.BaseWidget;
import com.dallavan.weather.widget.WeatherWidget4x1;
import com.dallavan.weather.widget.WeatherWidget4x2;
import com.dallavan.weather.widget.WeatherWidget4x4;
import com.dallavan.weather.widget.WeatherWidgetBg1;
import com.dallavan.weather.widget.WeatherWidgetBg2;
import com.dallavan.weather.widget.WeatherWidgetDaily;
import com.dallavan.weather.widget.WeatherWidgetHourly;
import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.bstech.weatherlib.models.HourlyForecast;
import com.bstech.weatherlib.models.LocationModel;
import com.weather.forecast.accurate.R;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import weather.utils.WeatherRepository;

import weather.callbacks.WeatherCallbacks;
import weather.callbacks.WeatherListener;

import weather.loaders.CurrentConditionsLoader;
import weather.loaders.DailyForecastLoader;
import weather.loaders.HourlyForecastLoader;
import weather.loaders.LocationLookup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherService extends Service implements WeatherListener {
    /**
     * Action strings matched in onStartCommand; an intent with any other action, or with none,
     * does nothing beyond keeping the service sticky.
     */
    public static final String ACTION_REGISTER_TIME_TICK_RECEIVER = "action_register_time_tick_receiver";
    public static final String ACTION_RELOAD_DATA = "action_reload_data";
    public static final String ACTION_NOTIFY_WARNING = "action_notify_warning";
    public static final String ACTION_RELOAD_NOTIFICATION = "action_reload_notification";
    public static final String ACTION_RELOAD_WIDGET = "action_reload_widget";
    public static final String ACTION_UNREGISTER_TIME_TICK_RECEIVER = "action_unregister_time_tick_receiver";
    public static final String ACTION_STOP_NOTIFICATION = "action_stop_notification";
    public static final String ACTION_START_NOTIFICATION = "action_start_notification";
    public static final String ACTION_WEATHER_HOME = "action_weather_home";
    public static final String ACTION_UPDATE_NOTIFICATION = "action_update_notification";
    /**
     * Static flag set true in onCreate and false in onDestroy, so other classes can check it
     * without binding.
     */
    public static boolean isRunning;
    private final WeatherBinder binder = new WeatherBinder();
    /**
     * Location of the latest loadLocationWeather or loadSavedHomeLocation call; a successful
     * lookup replaces it with the resolved model.
     */
    private LocationModel currentLocation;
    /**
     * Reloaded by refreshHomeWeather when isDefaultLocation() is true. It stays null until the
     * saved home JSON is parsed or loadWeatherData sets it, and refreshHomeWeather then falls back
     * to loadSavedHomeLocation.
     */
    private LocationModel lastLocation;
    /**
     * Last non-null current conditions for position 0. While it is null, updateNotification tries
     * to parse home_current.json, and no notification is built without it.
     */
    private CurrentWeather currentWeather;
    /**
     * First entry of the last non-empty hourly list for position 0; it is passed with
     * currentWeather to the warning notification.
     */
    private HourlyForecast hourlyForecast;
    private NotificationHelper notificationHelper;

    /**
     * These three flags are cleared at the start of each guarded load and set by the matching
     * callbacks. Widgets are drawn in the loading state until all three are set. Example: current
     * arrives first, so updateAllWidgets(!(false && false)) is loading; hourly then gives !(true
     * && false), still loading; daily gives !(true && true) = false, the final draw.
     */
    private boolean hasCurrentLocationData = false;
    private boolean hasDailyData = false;
    private boolean hasHourlyData = false;

    private AppPreferences preferences;

    /**
     * Set by fetchLocation and cleared at the start of onLocationFetched, before
     * loadLocationWeather runs; read by the lookup failure branch in loadLocationWeather.
     */
    private boolean isLoadingHome = false;

    /**
     * Null whenever no receiver is registered; the null check in registerTimeTickReceiver keeps it
     * to one registration.
     */
    private BroadcastReceiver timeTickReceiver;

    /**
     * Kept so onDestroy can dispose a pending IP location request, so its result is not delivered
     * to a destroyed service.
     */
    private io.reactivex.rxjava3.disposables.Disposable loadSubscription;

    /**
     * Taken with compareAndSet(false, true), so a second load request made while one is running is
     * dropped, not queued. It is cleared by onCurrentConditions, by onLocationFetched and by some
     * lookup failure paths.
     */
    private final AtomicBoolean  isBusy = new AtomicBoolean(false);


    /**
     * Returned from onBind; a bound client calls getService() to reach public methods such as
     * updateNotification or refreshHomeWeather directly.
     */
    public class WeatherBinder extends Binder {
        public WeatherService getService() {
            return WeatherService.this;
        }
    }

    /**
     * Returns false without loading anything when no home_location_model JSON is saved. Otherwise
     * it registers for lm's id and starts all three loaders for lm itself; the saved JSON is only
     * tested for being non-empty. A true result tells the caller the load is already under way.
     */
    private boolean loadCachedHomeWeather(LocationModel lm) {
        AppLogger.debug("xxxxxxxxxxx", "loadHomeWeatherDataFromCache");
        Context context = getApplicationContext();
        String locationJson = preferences.getString("home_location_model", null);
        if (!TextUtils.isEmpty(locationJson)) {
            WeatherCallbacks.getInstance().register(this, lm.getId());
            String lang = MyApplication.language;

            CurrentConditionsLoader.load(context, lang, lm);
            HourlyForecastLoader.load(context, lang, lm, MyApplication.useDetailedForecasts());
            DailyForecastLoader.load(context, lang, lm, MyApplication.useDetailedForecasts());
            return true;
        }
        return false;
    }
    /**
     * Parses the saved home JSON into both currentLocation and lastLocation and loads it. When the
     * JSON is missing or fails to parse, it falls through to fetchLocation for an IP-based
     * position. It does not check or take isBusy.
     */
    private void loadSavedHomeLocation() {
        String locationJson = preferences.getString("home_location_model", null);
        if (!TextUtils.isEmpty(locationJson)) {
            try {
                Context context = getApplicationContext();
                currentLocation = WeatherHelper.locationFromJson(locationJson);
                lastLocation = currentLocation;
                WeatherCallbacks.getInstance().register(this, currentLocation.getId());
                String lang = MyApplication.language;
                CurrentConditionsLoader.load(context, lang, currentLocation);
                HourlyForecastLoader.load(context, lang, currentLocation, MyApplication.useDetailedForecasts());


                // Without widgets the daily forecast is not requested here, so onDailyForecasts
                // does not fire for this load.
                if (hasWidgets()) {
                    DailyForecastLoader.load(context, lang, currentLocation, MyApplication.useDetailedForecasts());
                }

                // Returning skips fetchLocation. Only an empty string or a parse failure reaches
                // it.
                return;

            } catch (JSONException x) {
                x.printStackTrace();
            }
        }

        fetchLocation();
    }

    /**
     * Handles ACTION_WEATHER_HOME. Type 1 with a saved home JSON and type 3 load lm directly. Any
     * other lm loads directly only when it has a location key; without one, a lookup resolves the
     * key first.
     */
    private void loadWeatherData(LocationModel lm) {
        if (isBusy.compareAndSet(false, true)) {
            Context context = getApplicationContext();
            hasCurrentLocationData = false;
            hasHourlyData = false;
            hasDailyData = false;

            // For type 1, a saved home JSON is enough to load lm at once. Without it, type 1
            // continues into the else branch below like any other type except 3.
            if (lm.type == 1) {
                if (loadCachedHomeWeather(lm)) return;
            }

            String lang = MyApplication.language;
            if (lm.type == 3) {
                WeatherCallbacks.getInstance().register(this, lm.getId());
                CurrentConditionsLoader.load(context, lang, lm);
                HourlyForecastLoader.load(context, lang, lm, MyApplication.useDetailedForecasts());
                DailyForecastLoader.load(context, lang, lm, MyApplication.useDetailedForecasts());
            } else {
                AppLogger.debug("xxxxxxxxxxx", "loadWeatherData");
                // An empty key means lm cannot be loaded yet. LocationLookup resolves it, and the
                // found model is saved as home_location_model with a fresh last_time_update before
                // its data is requested.
                if (TextUtils.isEmpty(lm.getLocationKey())) {
                    lastLocation = lm;
                    LocationLookup.lookup(context, lang, lm, new LocationLookup.LocationLookupListener() {
                        @Override
                        public void onLocationNotFound() {
                            // No loader is started on this path, so no onCurrentConditions will
                            // clear isBusy; it is released here or later loads would stay blocked.
                            Handler handler = MainActivity.messageHandler;
                            if (handler != null) {
                                handler.sendEmptyMessage(124);
                            }
                            isBusy.set(false);
                        }

                        @Override
                        public void onLocationFound(LocationModel lm) {
                            // The resolved model replaces lastLocation, so a later
                            // refreshHomeWeather reuses the looked-up key.
                            lastLocation = lm;
                            preferences.putLong("last_time_update", System.currentTimeMillis());

                            // A serialisation failure only skips saving the home JSON; the load
                            // below still runs.
                            try {
                                String json = WeatherHelper.toJson(lm);
                                preferences.putString("home_location_model", json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Inside the anonymous listener, WeatherService.this is needed to
                            // register the service rather than the listener.
                            WeatherCallbacks.getInstance().register(WeatherService.this, lm.getId());
                            CurrentConditionsLoader.load(context, lang, lm);
                            HourlyForecastLoader.load(context, lang, lm, MyApplication.useDetailedForecasts());
                            DailyForecastLoader.load(context, lang, lm, MyApplication.useDetailedForecasts());
                        }
                    });
                } else {
                    WeatherCallbacks.getInstance().register(this, lm.getId());

                    CurrentConditionsLoader.load(context, lang, lm);
                    HourlyForecastLoader.load(context, lang, lm, MyApplication.useDetailedForecasts());
                    DailyForecastLoader.load(context, lang, lm, MyApplication.useDetailedForecasts());
                }
            }
        }
    }

    /**
     * ACTION_TIME_TICK is delivered once a minute and only to receivers registered at runtime, so
     * the receiver lives as long as the service keeps it registered.
     */
    private void registerTimeTickReceiver() {
        if (timeTickReceiver == null) {
            timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Below API 30 the tick also drives data reloads. Example: last_time_update
                    // 10:00, tick at 10:29 gives 29 minutes < 30 and is skipped; at 10:30, 30 >=
                    // 30 reloads and stores the new time. With no stored value the default 0 makes
                    // the first tick reload.
                    if (Build.VERSION.SDK_INT < 30) {
                        long currentTimeMs = System.currentTimeMillis();
                        long lastTimeLoadDataMs = preferences.getLong("last_time_update", 0);
                        if (currentTimeMs - lastTimeLoadDataMs >= 30 * DateUtils.MINUTE_IN_MILLIS) {
                            refreshNotificationAndWidgets(true);
                            preferences.putLong("last_time_update", System.currentTimeMillis());
                        }
                    }
                    // Runs on every tick at any API level; it redraws the widgets from data
                    // already held.
                    refreshAllWidgets();
                }
            };
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
    }


    /**
     * With a message handler from the main screen and auto-detect on, the reload is handed to that
     * screen as message 123 when notifyWarning is set, or 122 when it is not. Otherwise the
     * service reloads by itself, but only while the network is connected.
     */
    private void refreshNotificationAndWidgets(boolean notifyWarning) {
        AppLogger.debug("xxxxxxx", "reloadNotificationAndWidget");
        if (MainActivity.messageHandler != null && MainActivity.autoDetectEnabled) {
            if (notifyWarning) {
                MainActivity.messageHandler.sendEmptyMessage(123);
            } else {
                MainActivity.messageHandler.sendEmptyMessage(122);
            }
        } else {
            if (WeatherHelper.isNetworkConnected(getApplicationContext())) {
                refreshHomeWeather();
            }
        }

        // This check is separate from the branch above, so being offline also redraws the
        // notification and widgets from existing data when the main screen got the message.
        if (!WeatherHelper.isNetworkConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), R.string.network_not_found, Toast.LENGTH_SHORT).show();
            if (preferences.getBoolean("enable_notification", false))
                updateNotification(false);


            updateAllWidgets(false);
        }
    }

    /**
     * From Android O the service is started in the foreground, with the loading notification. With
     * the notification turned off, that one is taken down again.
     */
    private void updateTimeTickReceiverState() {
        if (Build.VERSION.SDK_INT >= 26) {
            if (!preferences.getBoolean("enable_notification", false)) {
                stopForeground(true);
            }
        }
    }

    /**
     * unregisterReceiver throws if the receiver is not registered; the exception is swallowed. The
     * field is cleared only after a successful unregister.
     */
    private void unregisterTimeTickReceiver() {
        try {
            if (timeTickReceiver != null) {
                unregisterReceiver(timeTickReceiver);
                timeTickReceiver = null;
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Tick path: it redraws the five types listed here, not the daily or hourly widgets. Each
     * updateWidgetType call sets BaseWidget.isTimeTickUpdate to true, and this method resets it to
     * false after the last call.
     */
    private void refreshAllWidgets() {
        updateWidgetType(WeatherWidget4x1.class, R.layout.weather_widget4x1);
        updateWidgetType(WeatherWidget4x2.class, R.layout.weather_widget4x2);
        updateWidgetType(WeatherWidget4x4.class, R.layout.weather_widget4x4);
        updateWidgetType(WeatherWidgetBg1.class, R.layout.weather_widget_bg_1);
        updateWidgetType(WeatherWidgetBg2.class, R.layout.weather_widget_bg_2);
        BaseWidget.isTimeTickUpdate = false;
    }

    /**
     * Does nothing when no instance of clazz exists. Otherwise it sets the shared static
     * BaseWidget flags, pushes a fresh RemoteViews of layout to every instance, then broadcasts
     * ACTION_APPWIDGET_UPDATE with the ids so the provider fills the views again.
     */
    private void updateWidgetType(Class<?> clazz, int layout) {
        int[] widgetIds = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(
                new ComponentName(getApplicationContext(), clazz));

        if (widgetIds.length > 0) {
            BaseWidget.isLoading = false;
            BaseWidget.isTimeTickUpdate = true;

            RemoteViews views = new RemoteViews(getPackageName(), layout);
            ComponentName weatherWidget = new ComponentName(this, clazz);
            AppWidgetManager.getInstance(this).updateAppWidget(weatherWidget, views);

            Intent intent = new Intent(this, clazz);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);

            sendBroadcast(intent);
            // Any widget keeps minute ticks coming; a repeat call is harmless because of the null
            // check inside.
            registerTimeTickReceiver();
        }
    }

    /**
     * Redraws all seven widget types; loading is copied to BaseWidget.isLoading before each type
     * that has instances, so every provider sees the same value.
     */
    private void updateAllWidgets(boolean loading) {
        updateWidget(WeatherWidget4x1.class, R.layout.weather_widget4x1, loading);
        updateWidget(WeatherWidget4x2.class, R.layout.weather_widget4x2, loading);
        updateWidget(WeatherWidget4x4.class, R.layout.weather_widget4x4, loading);
        updateWidget(WeatherWidgetBg1.class, R.layout.weather_widget_bg_1, loading);
        updateWidget(WeatherWidgetBg2.class, R.layout.weather_widget_bg_2, loading);
        updateWidget(WeatherWidgetDaily.class, R.layout.weather_widget_daily, loading);
        updateWidget(WeatherWidgetHourly.class, R.layout.weather_widget_hourly, loading);
    }

    /**
     * Same steps as updateWidgetType, except that the caller's loading flag is used and
     * isTimeTickUpdate is forced to false, which marks this as a data redraw rather than a tick.
     */
    private void updateWidget(Class<?> clazz, int layout, boolean loading) {
        int[] widgetIds = AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(
                new ComponentName(getApplicationContext(), clazz));

        if (widgetIds.length > 0) {
            BaseWidget.isLoading = loading;
            BaseWidget.isTimeTickUpdate = false;

            RemoteViews views = new RemoteViews(getPackageName(), layout);
            ComponentName weatherWidget = new ComponentName(this, clazz);
            AppWidgetManager.getInstance(this).updateAppWidget(weatherWidget, views);

            Intent intent = new Intent(this, clazz);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);

            sendBroadcast(intent);
            registerTimeTickReceiver();
        }
    }

    /**
     * True only when both the home hourly and daily files exist in the repository cache directory;
     * home_current.json is not checked.
     */
    private boolean hasCachedFiles() {
        File hourlyFile = new File(WeatherRepository.getCacheDir(getApplicationContext()), "home_hourly.json");
        File dailyFile = new File(WeatherRepository.getCacheDir(getApplicationContext()), "home_daily.json");
        return hourlyFile.exists() && dailyFile.exists();
    }

    /**
     * Expects a JSON array and reads WeatherIcon, WeatherText and Temperature from its first
     * object. An empty array, malformed JSON or a missing key returns null, because any exception
     * is caught.
     */
    private CurrentWeather parseCurrentWeather(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() > 0) {
                JSONObject currentConditions = jsonArray.getJSONObject(0);
                CurrentWeather current = new CurrentWeather();
                current.weatherIcon = currentConditions.getInt("WeatherIcon");
                current.weatherText = currentConditions.getString("WeatherText");
                current.temperature = WeatherRepository.getDouble(currentConditions, "Temperature");
                return current;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The download runs on the io scheduler and its result is handled on the main thread. Any
     * error is mapped to an empty string, so onLocationFetched handles both outcomes.
     */
    private void fetchLocation() {
        isLoadingHome = true;

        loadSubscription = Observable
                .fromCallable(WeatherService::fetchIpLocationJson)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLocationFetched, error -> onLocationFetched(""));
    }


    /**
     * isBusy is released before loadLocationWeather runs, because that method needs to take the
     * flag with compareAndSet and would otherwise return without loading.
     */
    private void onLocationFetched(String json) {
        isBusy.set(false);
        isLoadingHome = false;
        // An empty reply means no position was obtained. The home screen is told; the last known
        // weather is still shown if there is any, otherwise the foreground notification is removed.
        if (TextUtils.isEmpty(json)) {
            if (MainActivity.messageHandler != null) {
                MainActivity.messageHandler.sendEmptyMessage(124);
            }
            if (currentWeather != null) {
                updateNotification(false);
                updateAllWidgets(false);
            } else {
                stopForeground(true);
            }
            return;
        }

        try {
            JSONObject object = new JSONObject(json);
            // The reply must hold lat, lon, city and country; any missing field throws and ends in
            // the toast without a load. Example: city "Lyon" and country "France" give the name
            // "Lyon, France".
            LocationModel locationModel = new LocationModel(object.getDouble("lat"), object.getDouble("lon"));
            locationModel.name = object.getString("city") + ", " + object.getString("country");

            loadLocationWeather(locationModel);

            preferences.putString("cur_city_name", object.getString("city"));

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Cannot detect location!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on the io thread through fromCallable; a thrown exception reaches the error handler in
     * fetchLocation as an empty reply.
     */
    private static String fetchIpLocationJson() throws Exception {
        return WeatherRepository.download("http://ip-api.com/json");
    }

    /**
     * Guarded by isBusy. A missing name is filled by reverse geocoding on the calling thread. When
     * isDefaultLocation() is true, a model with a key and a saved home JSON loads directly, and
     * any other model is resolved by lookup first. Otherwise the model loads as given, with the
     * daily forecast only for widgets.
     */
    private void loadLocationWeather(LocationModel locationModel) {
        if (isBusy.compareAndSet(false, true)) {
            hasCurrentLocationData = false;
            hasHourlyData = false;
            hasDailyData = false;

            currentLocation = locationModel;
            if (currentLocation.name == null) {
                currentLocation.name = WeatherHelper.reverseGeocodeName(this, currentLocation.getLatitude(), currentLocation.getLongitude());
            }
            Context context = getApplicationContext();
            final String lang = MyApplication.language;

            if (WeatherHelper.isDefaultLocation()) {
                // The key check runs first, so loadCachedHomeWeather is called only for a model
                // that has a key. The return keeps the lookup below from running a second load.
                if (currentLocation.getLocationKey() != null && loadCachedHomeWeather(currentLocation)) {
                    return;
                }
                LocationLookup.lookup(context, lang, locationModel, new LocationLookup.LocationLookupListener() {
                    @Override
                    public void onLocationNotFound() {
                        // When no home load is in progress, it falls back to the saved home
                        // location, and isBusy stays held until that load's callback or
                        // onLocationFetched clears it. Otherwise it redraws from existing data and
                        // releases the flag itself.
                        if (!isLoadingHome) {
                            loadSavedHomeLocation();
                        } else {
                            updateNotification(false);
                            updateAllWidgets(false);
                            isBusy.set(false);
                        }
                    }

                    @Override
                    public void onLocationFound(LocationModel lm) {
                        // This stamp is what the tick receiver below API 30 compares with its
                        // 30-minute interval.
                        preferences.putLong("last_time_update", System.currentTimeMillis());
                        currentLocation = lm;
                        // A fixed id makes the callback key and the home listener key stable
                        // across lookups: the listener is found under "homecurrent_location".
                        currentLocation.setId("current_location");
                        WeatherCallbacks.getInstance().register(WeatherService.this, currentLocation.getId());

                        CurrentConditionsLoader.load(context, lang, currentLocation);
                        HourlyForecastLoader.load(context, lang, currentLocation, MyApplication.useDetailedForecasts());
                        // The daily forecast is loaded when a widget or a listening home screen
                        // needs it, or when the cached home files are incomplete.
                        if (hasWidgets() || !hasCachedFiles()
                                || WeatherCallbacks.getInstance().get("home" + currentLocation.getId()) != null) {
                            DailyForecastLoader.load(context, lang, currentLocation, MyApplication.useDetailedForecasts());
                        }
                    }
                });
            } else {
                // Loads the model as given; the daily forecast is requested only when a widget
                // exists, so without widgets onDailyForecasts does not fire.
                WeatherCallbacks.getInstance().register(this, currentLocation.getId());
                CurrentConditionsLoader.load(context, lang, currentLocation);
                HourlyForecastLoader.load(context, lang, currentLocation, MyApplication.useDetailedForecasts());
                if (hasWidgets()) {
                    DailyForecastLoader.load(context, lang, currentLocation, MyApplication.useDetailedForecasts());
                }
            }
        }
    }

    /**
     * True when any of the seven provider classes has at least one placed instance; all seven are
     * queried before the result is combined.
     */
    private boolean hasWidgets() {
        Context context = getApplicationContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);

        int[] weatherWidget4x1Ids = manager.getAppWidgetIds(new ComponentName(context, WeatherWidget4x1.class));
        int[] weatherWidget4x2Ids = manager.getAppWidgetIds(new ComponentName(context, WeatherWidget4x2.class));
        int[] weatherWidget4x4Ids = manager.getAppWidgetIds(new ComponentName(context, WeatherWidget4x4.class));
        int[] weatherWidgetBg1Ids = manager.getAppWidgetIds(new ComponentName(context, WeatherWidgetBg1.class));
        int[] weatherWidgetBg2Ids = manager.getAppWidgetIds(new ComponentName(context, WeatherWidgetBg2.class));
        int[] weatherWidgetDailyIds = manager.getAppWidgetIds(new ComponentName(context, WeatherWidgetDaily.class));
        int[] weatherWidgetHourlyIds = manager.getAppWidgetIds(new ComponentName(context, WeatherWidgetHourly.class));

        return weatherWidget4x1Ids.length > 0 || weatherWidget4x2Ids.length > 0 || weatherWidget4x4Ids.length > 0
                || weatherWidgetBg1Ids.length > 0 || weatherWidgetBg2Ids.length > 0
                || weatherWidgetDailyIds.length > 0 || weatherWidgetHourlyIds.length > 0;
    }

    /**
     * Redraws widgets and the notification from data already held, then shows a due warning; it
     * starts no download.
     */
    private void reloadAfterDelay() {
        updateAllWidgets(false);
        updateNotification(false);
        notifyWarningIfDue();
    }

    /**
     * Does nothing while enable_notification is false, which is also its default. It uses id 111,
     * the id from onCreate, so the loading notification is replaced instead of a second one added.
     * When no weather can be found in memory or in home_current.json, the service leaves the
     * foreground and removes its notification.
     */
    public void updateNotification(boolean progress) {
        if (preferences.getBoolean("enable_notification", false)) {
            if (currentWeather == null) {
                File currentFile = new File(WeatherRepository.getCacheDir(this), "home_current.json");
                if (currentFile.exists()) {
                    try {
                        currentWeather = parseCurrentWeather(WeatherRepository.readFile(currentFile.getAbsolutePath()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (currentWeather != null) {
                ServiceHelper.startForeground(this, 111, notificationHelper.createNotification(currentWeather, progress));
            } else {
                stopForeground(true);
            }
        }
    }

    /**
     * ACTION_NOTIFY_WARNING stamps time_notify_warning. Example: stamp at t and check at t+90 s
     * gives 90000 <= 120000, so the warning is shown; at t+3 min it is skipped. Resetting the
     * stamp to 0 makes the next check fail, so each stamp gives at most one warning.
     */
    public void notifyWarningIfDue() {
        if (System.currentTimeMillis() - preferences.getLong("time_notify_warning", 0) <= 2 * DateUtils.MINUTE_IN_MILLIS) {
            notificationHelper.showWarningNotification(currentWeather, hourlyForecast);
            preferences.putLong("time_notify_warning", 0);
        }
    }

    /**
     * Only position 0 updates the stored forecast, the widgets and the notification. The
     * notification is updated here for notification_position 3, and only once current conditions
     * have arrived. Results for any position are forwarded to the home listener.
     */
    @Override
    public void onHourlyForecasts(List<HourlyForecast> hourlyForecasts, LocationModel location) {
        hasHourlyData = true;

        if (location.getPosition() == 0) {
            // A null or empty list keeps the previous hourlyForecast.
            if (hourlyForecasts != null && !hourlyForecasts.isEmpty()) {
                hourlyForecast = hourlyForecasts.get(0);
            }
        }
        if (location.getPosition() == 0) {
            updateAllWidgets(!(hasCurrentLocationData && hasDailyData));
            if (hasCurrentLocationData) {
                notifyWarningIfDue();
                if (AppPreferences.getInstance().getInt("notification_position", 2) == 3)
                    updateNotification(false);
            }
        }
        WeatherListener onLoadListener = WeatherCallbacks.getInstance().get("home" + location.getId());
        if (onLoadListener != null) {
            onLoadListener.onHourlyForecasts(hourlyForecasts, location);
        }
    }

    /**
     * Position 0 updates the notification by notification_position: 0 or 1 at once when
     * notifications are on; 3 when hourly data is already in; 2 when daily data is already in.
     * When those parts arrive later, their own callbacks make the update instead.
     */
    @Override
    public void onCurrentConditions(CurrentWeather currentCondition, LocationModel location) {
        if (location.getPosition() == 0) {
            AppLogger.debug("zzz", "tab_home " + location.name);

            // A null result keeps the previous weather, so the notification still shows the last
            // known values.
            if (currentCondition != null) {
                currentWeather = currentCondition;
            }

            if (!TextUtils.isEmpty(location.name)) {
                preferences.putString("cur_location_name", location.name);
            }

            int notificationPosition = AppPreferences.getInstance().getInt("notification_position", 2);

            if (preferences.getBoolean("enable_notification", false)) {
                if (notificationPosition == 0
                        || notificationPosition == 1)
                    updateNotification(false);
            }
            if (hasHourlyData) {
                notifyWarningIfDue();
                if (notificationPosition == 3)
                    updateNotification(false);
            }
            if (hasDailyData) {
                if (notificationPosition == 2)
                    updateNotification(false);
            }
        }


        // Set for any position, not only 0, so the flag also counts results for other locations.
        this.hasCurrentLocationData = true;

        if (location.getPosition() == 0) {
            updateAllWidgets(!(hasDailyData && hasHourlyData));
        }

        WeatherListener onLoadListener = WeatherCallbacks.getInstance().get("home" + location.getId());
        if (onLoadListener != null) {
            onLoadListener.onCurrentConditions(currentCondition, location);
        }
        // Released when current conditions arrive, so a new load can start while the hourly and
        // daily results of this one are still pending.
        isBusy.set(false);
    }

    /**
     * preferences must be set before everything else here, because each later step reads it. The
     * loading notification makes the service foreground from creation; updateNotification later
     * replaces it, or stopForeground removes it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        isRunning = true;
        preferences = AppPreferences.getInstance();

        if (preferences.getBoolean("enable_notification", false)
                || hasWidgets()) {
            registerTimeTickReceiver();
        }

        notificationHelper = new NotificationHelper(this);

        if (preferences.getBoolean("enable_warning_notification", true)) {
            // The alarm is scheduled only when warnings are on, which is the default;
            // warning_time_of_day defaults to 7.
            AlarmReceiver.scheduleAlarm(getApplicationContext(), preferences.getInt("warning_time_of_day", 7));
        }
        ServiceHelper.startForeground(this, 111, notificationHelper.createLoadingNotification());
    }

    /**
     * The pending IP request is disposed and the tick receiver removed before the service goes.
     */
    @Override
    public void onDestroy() {


        isRunning = false;

        if (loadSubscription != null) {
            loadSubscription.dispose();
        }

        unregisterTimeTickReceiver();
        super.onDestroy();
    }

    /**
     * When the system restarts a sticky service it passes a null intent, which is ignored here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();

            switch (action) {
                case ACTION_WEATHER_HOME:
                    // An intent without a LocationModel extra is ignored.
                    LocationModel lm = intent.getParcelableExtra("LocationModel");
                    if (lm != null) {
                        loadWeatherData(lm);
                    }
                    break;

                case ACTION_UPDATE_NOTIFICATION:
                    updateNotification(false);
                    break;

                case ACTION_RELOAD_WIDGET:
                    // Widgets show the loading state first; the reload below then fills them, or
                    // redraws them from existing data when offline.
                    updateAllWidgets(true);
                    updateTimeTickReceiverState();
                    refreshNotificationAndWidgets(false);
                    break;

                case ACTION_REGISTER_TIME_TICK_RECEIVER:
                    updateTimeTickReceiverState();
                    registerTimeTickReceiver();
                    break;

                case ACTION_UNREGISTER_TIME_TICK_RECEIVER:
                    updateTimeTickReceiverState();
                    // The minute tick is kept while notifications are on or any widget exists.
                    if (!preferences.getBoolean("enable_notification", false) && !hasWidgets()) {
                        unregisterTimeTickReceiver();
                    }
                    break;

                case ACTION_RELOAD_NOTIFICATION:
                    updateNotification(true);
                    refreshNotificationAndWidgets(false);
                    break;

                case ACTION_START_NOTIFICATION:
                    updateNotification(false);
                    registerTimeTickReceiver();
                    break;

                case ACTION_STOP_NOTIFICATION:
                    // Widgets still need the tick, so the receiver stays registered when any
                    // exist.
                    if (!hasWidgets())
                        unregisterTimeTickReceiver();

                    stopForeground(true);
                    break;

                case ACTION_RELOAD_DATA:
                    updateTimeTickReceiverState();
                    refreshNotificationAndWidgets(false);
                    break;

                case ACTION_NOTIFY_WARNING:
                    // last_time_get_home_location is stored two minutes in the past.
                    // time_notify_warning is stamped now, so notifyWarningIfDue shows the warning
                    // if data arrives within two minutes. Setting last_time_update after the
                    // refresh keeps the tick receiver below API 30 from reloading again for 30
                    // minutes.
                    preferences.putLong("last_time_get_home_location", System.currentTimeMillis() - 2 * DateUtils.MINUTE_IN_MILLIS);


                    preferences.putLong("time_notify_warning", System.currentTimeMillis());
                    refreshNotificationAndWidgets(true);

                    preferences.putLong("last_time_update", System.currentTimeMillis());
                    break;
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, and that
        // restart arrives with a null intent.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The same binder instance is returned to every client.
        return binder;
    }

    /**
     * Mirrors onHourlyForecasts. For notification_position 2 the notification is updated here, but
     * only once current conditions are in.
     */
    @Override
    public void onDailyForecasts(List<DailyForecast> dailyForecasts, LocationModel location) {
        hasDailyData = true;

        if (location.getPosition() == 0) {
            updateAllWidgets(!(hasCurrentLocationData && hasHourlyData));
            if (hasCurrentLocationData && AppPreferences.getInstance().getInt("notification_position", 2) == 2) {
                updateNotification(false);
            }
        }

        WeatherListener onLoadListener = WeatherCallbacks.getInstance().get("home" + location.getId());
        if (onLoadListener != null) {
            onLoadListener.onDailyForecasts(dailyForecasts, location);
        }
    }

    /**
     * A fresh home_current.json only triggers a redraw and no load. Example: lastModified equal to
     * now gives diff 0, so it redraws after 500 ms; a file one minute old gives 60000 > 0, so it
     * loads. When isDefaultLocation() is false, the saved default_location_model is loaded; if it
     * is missing or does not parse, nothing is loaded.
     */
    public void refreshHomeWeather() {
        File currentFile = new File(WeatherRepository.getCacheDir(getApplicationContext()), "home_current.json");
        if (currentFile.exists()) {
            long diffMillis = System.currentTimeMillis() - currentFile.lastModified();
            if (diffMillis <= 0) {
                // new Handler() binds to the calling thread's looper; for calls from
                // onStartCommand and the tick receiver that is the main thread.
                new Handler().postDelayed(WeatherService.this::reloadAfterDelay, 500);
                return;
            }
        }

        if (WeatherHelper.isDefaultLocation()) {
            if (lastLocation == null) {
                loadSavedHomeLocation();
            } else {
                loadLocationWeather(lastLocation);
            }
        } else {
            AppLogger.debug("xxxxxxxxx", "getDefaultLocation");
            String defaultLocationJson = preferences.getString("default_location_model", null);
            if (!TextUtils.isEmpty(defaultLocationJson)) {
                try {
                    LocationModel defaultLocation = WeatherHelper.locationFromJson(defaultLocationJson);
                    // Position 0 makes the callbacks treat this location as home and update
                    // widgets and the notification.
                    defaultLocation.setPosition(0);
                    loadLocationWeather(defaultLocation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
