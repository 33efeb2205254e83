/*
 * Robolectric tests of the ongoing notification, the rain warning alarm, the boot receiver and the
 * home-screen widgets, run against the local server with Reykjavik as its ipCity. Each test
 * reaches the home screen through AppRunner. Notification and widget RemoteViews are inflated into
 * real views and compared with the temperature on the first home pager page. The foreground
 * notification is read from the WeatherService instance kept in AppRunner's services map. Posted
 * notifications are read from the shadow NotificationManager by id.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallavan.weather.receiver.AlarmReceiver;
import com.dallavan.weather.receiver.BootReceiver;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.widget.WeatherWidget4x1;
import com.dallavan.weather.widget.WeatherWidget4x2;
import com.dallavan.weather.widget.WeatherWidget4x4;
import com.dallavan.weather.widget.WeatherWidgetBg1;
import com.dallavan.weather.widget.WeatherWidgetBg2;
import com.dallavan.weather.widget.WeatherWidgetDaily;
import com.dallavan.weather.widget.WeatherWidgetHourly;
import com.weather.forecast.accurate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotificationWidgetsTest {
    private final AppRunner app = new AppRunner();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        LocalWeather.start("Reykjavik");
    }

    @After
    public void stopServer() {
        LocalWeather.stop();
    }

    private String todayTemperature() {
        // The first page is found by the tag FragmentPagerAdapter gives its pages,
        // "android:switcher:" plus the pager id plus ":0". This throws if that page has no view.
        View page = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").requireView();
        return ((TextView) page.findViewById(R.id.text_temperature)).getText().toString();
    }

    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when no notification with this id is posted.
        return shadowOf(manager).getNotification(id);
    }

    private void turnNotificationOn() throws Exception {
        app.tap("nav_notification");
        app.run(Duration.ofMillis(500));
        ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.layout_main)
                .requireView().findViewById(R.id.switch_notification).performClick();
        // One second lets the switch start WeatherService and post its foreground notification.
        app.run(Duration.ofSeconds(1));
    }

    @Test
    public void theOngoingNotificationShowsTheHomeWeatherAndReloads() throws Exception {
        // Position 0 selects a style with only the compact view, as the null bigContentView below
        // shows.
        AppPreferences.getInstance().putInt(AppPreferences.KEY_NOTIFICATION_POSITION, 0);
        app.home();
        turnNotificationOn();
        Notification shown = shadowOf(app.services.get(WeatherService.class.getName()).get()).getLastForegroundNotification();
        // 111 is the foreground id; the last test expects the same id to be removed when the
        // notification is off.
        assertEquals(111, shadowOf(app.services.get(WeatherService.class.getName()).get()).getLastForegroundNotificationId());
        // RemoteViews are applied into a throwaway FrameLayout parent to get real views to read.
        View content = shown.contentView.apply(context, new FrameLayout(context));
        assertEquals(todayTemperature(), ((TextView) content.findViewById(R.id.text_temperature)).getText().toString());
        assertNull(shown.bigContentView);

        // The reload button's intent must start WeatherService with the reload action, which the
        // shadow records as the next started service.
        content.findViewById(R.id.btn_reload).performClick();
        Intent reload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("action_reload_notification", reload.getAction());
        assertEquals(WeatherService.class.getName(), reload.getComponent().getClassName());
    }

    @Test
    public void theDefaultStyleShowsTheDays() throws Exception {
        // With no position set, the big view lists days, from the first day text to the fifth
        // day's temperature.
        app.home();
        turnNotificationOn();
        Notification shown = shadowOf(app.services.get(WeatherService.class.getName()).get()).getLastForegroundNotification();
        View days = shown.bigContentView.apply(context, new FrameLayout(context));
        assertFalse(((TextView) days.findViewById(R.id.text_daily_1)).getText().toString().isEmpty());
        assertTrue(((TextView) days.findViewById(R.id.text_temp_daily_5)).getText().toString().contains("°"));
    }

    @Test
    public void theWarningAlarmPostsTheWarningAboveTheRainThreshold() throws Exception {
        // A threshold of 0 lets any forecast rain chance reach it, so the warning must post.
        AppPreferences.getInstance().putInt(AppPreferences.KEY_VALUE_UMBRELLA, 0);
        app.home();
        // Opening the home screen has already scheduled the warning alarm.
        assertNotNull(shadowOf((android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // The receiver is called directly instead of waiting for the alarm to fire.
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        // 321 is the warning notification's id; the work behind it runs off the test thread, hence
        // the wait.
        app.runUntil(() -> notification(321) != null, Duration.ofSeconds(10));
        Notification warning = notification(321);
        assertNotNull(warning);
        assertTrue(warning.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(context.getString(R.string.msg_need_umbrella)));
    }

    @Test
    public void theBootBroadcastStartsNothingFromApi30() {
        // The boot receiver must start no service.
        new BootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyWidgetShowsTheHomeWeather() throws Exception {
        app.home();
        String temperature = todayTemperature();
        // Each row pairs a provider class with the layout the shadow needs to create the widget.
        Object[][] widgets = {{WeatherWidget4x1.class, R.layout.weather_widget4x1}, {WeatherWidget4x2.class, R.layout.weather_widget4x2},
                {WeatherWidget4x4.class, R.layout.weather_widget4x4}, {WeatherWidgetBg1.class, R.layout.weather_widget_bg_1},
                {WeatherWidgetBg2.class, R.layout.weather_widget_bg_2}};
        for (Object[] widget : widgets) {
            View view = place((Class<? extends AppWidgetProvider>) widget[0], (Integer) widget[1]);
            // startsWith allows extra text after the temperature; the provider class is the
            // failure message.
            assertTrue(widget[0].toString(), ((TextView) view.findViewById(R.id.text_temperature)).getText().toString().startsWith(temperature));
            assertFalse(((TextView) view.findViewById(R.id.text_time)).getText().toString().isEmpty());
        }
        View days = place(WeatherWidgetDaily.class, R.layout.weather_widget_daily);
        assertTrue(((TextView) days.findViewById(R.id.text_temp_daily_1)).getText().toString().contains("°"));
        View hours = place(WeatherWidgetHourly.class, R.layout.weather_widget_hourly);
        assertTrue(((TextView) hours.findViewById(R.id.text_temp_hourly_1)).getText().toString().contains("°"));
    }

    @Test
    public void placingAWidgetStartsTheClockTick() throws Exception {
        app.home();
        place(WeatherWidget4x1.class, R.layout.weather_widget4x1);
        // The enabled broadcast is sent explicitly to the provider class. A receiver for
        // ACTION_TIME_TICK must then be registered.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setClass(context, WeatherWidget4x1.class));
        app.run(Duration.ofMillis(300));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.intentFilter.hasAction(Intent.ACTION_TIME_TICK)));
        // The notification is off, so the service's loading notification is taken down.
        assertNull(notification(111));
    }

    /**
     * The shadow creates a widget for the provider with this layout, and getViewFor returns its
     * current view, which the tests read as the provider's output.
     */
    private View place(Class<? extends AppWidgetProvider> provider, int layout) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = shadowOf(manager).createWidget(provider, layout);
        return shadowOf(manager).getViewFor(id);
    }
}
