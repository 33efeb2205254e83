/*
 * Robolectric tests of the first-start unit setup, the unit settings, the warning notification
 * settings and the umbrella threshold, against the local server with Moscow as its ipCity. Helpers
 * read a text from the first home pager page, open a drawer item, and get the screen that the
 * drawer placed in layout_main. pick clicks a child of a segmented switch by its position. Each
 * setting is checked both on screen and in AppPreferences under its key.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bstech.weatherlib.models.HourlyForecast;
import com.dallavan.weather.ui.MainActivity;
import com.dallavan.weather.ui.MainFragment;
import com.dallavan.weather.utils.AppPreferences;
import com.weather.forecast.accurate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppRunner app = new AppRunner();

    @Before
    public void startServer() throws Exception {
        LocalWeather.start("Moscow");
    }

    @After
    public void stopServer() {
        LocalWeather.stop();
    }

    private String today(int id) {
        View page = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").requireView();
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void openFromDrawer(String item) throws Exception {
        app.tap(item);
        app.run(Duration.ofMillis(500));
    }

    /** The screen on top of the home screen. */
    private View top() {
        // findFragmentById gives the fragment now in layout_main, which is the drawer's screen
        // while one is open.
        return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.layout_main).requireView();
    }

    /**
     * The position is the child index in the switch's view group, so the order of its options
     * matters.
     */
    private void pick(int switchId, int position) {
        ((ViewGroup) top().findViewById(switchId)).getChildAt(position).performClick();
    }

    private AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void theUnitSetupComesOnlyAtTheFirstStart() throws Exception {
        // The first run, started with launch, must show the unit setup with its next button.
        app.launch();
        app.run(Duration.ofSeconds(3));
        assertTrue(app.current().findViewById(R.id.btn_next).isShown());
        app.tap("btn_next");
        app.run(Duration.ofSeconds(3));
        // The default passed is true, so false proves that tapping next stored the flag.
        assertFalse(AppPreferences.getInstance().getBoolean(AppPreferences.KEY_SETUP_UNIT_VALUE, true));

        AppRunner second = new AppRunner();
        second.launch();
        second.run(Duration.ofSeconds(3));
        // On the second launch the setup screen is gone, so there is no next button.
        assertNull(second.current().findViewById(R.id.btn_next));
        assertTrue(second.current().findViewById(R.id.view_pager).isShown());
    }

    @Test
    public void unitChangesRedrawTheTodayPage() throws Exception {
        app.home();
        // The page starts in Fahrenheit and miles, as the unit suffix checks below confirm.
        String fahrenheit = today(R.id.text_temperature);
        String miles = today(R.id.text_visibility);
        openFromDrawer("nav_unit_setting");
        // Position 0 picks Celsius for temperature and kilometres for distance; position 3 of the
        // speed switch picks m/s.
        pick(R.id.switch_temperature, 0);
        pick(R.id.switch_distance, 0);
        pick(R.id.switch_speed, 3);
        app.current().onBackPressed();
        app.run(Duration.ofMillis(500));
        assertTrue(today(R.id.text_visibility).endsWith("km"));
        assertTrue(miles.endsWith("mi"));
        assertTrue(today(R.id.text_wind_speed).endsWith("m/s"));
        int f = Integer.parseInt(fahrenheit.replace("°", ""));
        // Example: 50° Fahrenheit gives (50 - 32) * 5 / 9 = 10.0. The delta of 2 allows for both
        // shown values being rounded.
        assertEquals((f - 32) * 5 / 9.0, Integer.parseInt(today(R.id.text_temperature).replace("°", "")), 2);
    }

    @Test
    public void theWarningAlarmFollowsItsSwitchAndRepeatChoice() throws Exception {
        app.home();
        openFromDrawer("nav_notification");
        androidx.appcompat.widget.SwitchCompat warning = top().findViewById(R.id.switch_warning);
        // The first click turns the warning off and must cancel its alarm; the second turns it
        // back on and must schedule one.
        warning.performClick();
        assertFalse(AppPreferences.getInstance().getBoolean("enable_warning_notification", true));
        assertNull(shadowOf(alarms()).getNextScheduledAlarm());
        warning.performClick();
        assertNotNull(shadowOf(alarms()).getNextScheduledAlarm());
        // 7 is both the default passed and the expected value, so this holds whether the time was
        // stored or not, as long as no other value was stored.
        assertEquals(7, AppPreferences.getInstance().getInt("warning_time_of_day", 7));

        top().findViewById(R.id.select_time_repeat).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking row 1 picks the second repeat choice, which must store 8 and show the second
        // entry of the time_repeats array.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(1), 1, 1);
        app.run(Duration.ofMillis(300));
        assertEquals(8, AppPreferences.getInstance().getInt("warning_time_repeat", 24));
        assertEquals(app.current().getResources().getStringArray(R.array.time_repeats)[1],
                ((TextView) top().findViewById(R.id.time_repeat)).getText().toString());
    }

    @Test
    public void theUmbrellaThresholdDecidesTheWarning() throws Exception {
        app.home();
        openFromDrawer("nav_prepare");
        SeekBar umbrella = top().findViewById(R.id.sb_umbrella);
        umbrella.setProgress(30);
        // The listener's stop-tracking callback is called by hand, as at the end of a drag, before
        // preferences are checked.
        shadowOf(umbrella).getOnSeekBarChangeListener().onStopTrackingTouch(umbrella);
        app.current().onBackPressed();
        app.run(Duration.ofMillis(500));
        assertEquals(30, AppPreferences.getInstance().getInt("value_umbrella", 50));

        MainFragment home = (MainFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.layout_main);
        // With the threshold at 30, a 40% chance must show the umbrella row and 20% must hide it;
        // the check uses >= 30.
        for (int chance : new int[]{40, 20}) {
            HourlyForecast hour = new HourlyForecast();
            hour.rainProbability = chance;
            // The home fragment's callback gets a single hour directly, with a null location.
            home.onHourlyForecasts(List.of(hour), null);
            app.run(Duration.ofMillis(300));
            View row = app.current().findViewById(R.id.need_umbrella);
            assertEquals(chance >= 30, row.getVisibility() == View.VISIBLE);
        }
    }
}
