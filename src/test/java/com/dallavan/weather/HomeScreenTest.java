/*
 * Runs the whole app against the local weather server and checks what the home screen shows. Each
 * test starts the server with a city, or leaves it off to force failures, then reaches the home
 * screen through AppRunner.home. It reads the three pager pages through page: 0 holds the current
 * temperature, 1 the hourly list and 2 the daily list. JUnit makes a new instance per test, so
 * each test gets a fresh AppRunner with cleared preferences, and stopServer runs after every test.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bstech.weatherlib.models.LocationModel;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.weather.forecast.accurate.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final AppRunner app = new AppRunner();

    @After
    public void stopServer() {
        LocalWeather.stop();
    }

    /**
     * Finds the fragment in layout_main, then the pager page by the tag FragmentPagerAdapter gives
     * it: "android:switcher:" plus the pager id and the position.
     */
    private Fragment page(int position) {
        return ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.layout_main)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheHomeLocationOnAllThreePages() throws Exception {
        LocalWeather.start("Tokyo");
        app.home();
        assertEquals("Tokyo", text(app.current().getWindow().getDecorView(), R.id.text_location));
        assertTrue(text(page(0).requireView(), R.id.text_temperature).endsWith("°"));
        assertFalse(text(page(0).requireView(), R.id.text_weather).isEmpty());
        // The loaded forecast is expected to fill 24 hourly rows and 10 daily rows.
        assertEquals(24, ((RecyclerView) page(1).requireView().findViewById(R.id.rv_hourly)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) page(2).requireView().findViewById(R.id.rv_daily)).getAdapter().getItemCount());
        assertEquals(View.GONE, app.current().findViewById(R.id.layout_loading).getVisibility());
    }

    @Test
    public void aSecondStartLoadsAllThreeParts() throws Exception {
        LocalWeather.start("Tokyo");
        app.home();
        // Tears down every activity of the first run; started keeps them, so current stays on the
        // last destroyed one until launch adds a new activity.
        app.started.forEach(started -> started.pause().stop().destroy());
        app.launch();
        // Waits for MainActivity as well as the loading view, so other screens shown first after
        // the relaunch do not end the wait.
        app.runUntil(() -> app.current() instanceof com.dallavan.weather.ui.MainActivity
                && app.current().findViewById(R.id.layout_loading).getVisibility() != View.VISIBLE, Duration.ofSeconds(15));
        assertEquals(View.GONE, app.current().findViewById(R.id.layout_loading).getVisibility());
        assertEquals(10, ((RecyclerView) page(2).requireView().findViewById(R.id.rv_daily)).getAdapter().getItemCount());
    }

    @Test
    public void theTemperatureToggleSwitchesTheUnit() throws Exception {
        LocalWeather.start("Cairo");
        app.home();
        // Read before the toggle, while is_celsius_unit is still unset.
        int fahrenheit = Integer.parseInt(text(page(0).requireView(), R.id.text_temperature).replace("°", ""));
        // The first child of switch_temperature is the Celsius side.
        View celsius = ((android.view.ViewGroup) app.current().findViewById(R.id.switch_temperature)).getChildAt(0);
        celsius.performClick();
        app.run(Duration.ofMillis(500));
        assertTrue(AppPreferences.getInstance().getBoolean("is_celsius_unit", false));
        int shown = Integer.parseInt(text(page(0).requireView(), R.id.text_temperature).replace("°", ""));
        // The Celsius value must be within 2 of the converted reading: 95°F gives (95 - 32) * 5 /
        // 9.0 = 35.0, so 33 to 37 pass, which allows for rounding in both displays.
        assertEquals((fahrenheit - 32) * 5 / 9.0, shown, 2);
    }

    @Test
    public void tappingAnHourAndADayOpensTheirDetails() throws Exception {
        LocalWeather.start("Paris");
        app.home();
        RecyclerView hours = page(1).requireView().findViewById(R.id.rv_hourly);
        // Position 2 must already be laid out, or the holder lookup returns null.
        View row = hours.findViewHolderForAdapterPosition(2).itemView;
        row.findViewById(R.id.item_hour).performClick();
        app.run(Duration.ofMillis(500));
        // The hour dialog lives in the hourly page's own child fragment manager under this tag.
        DialogFragment hour = (DialogFragment) page(1).getChildFragmentManager().findFragmentByTag("DialogHourlyDetail");
        assertEquals(text(row, R.id.text_temp), text(hour.requireView(), R.id.text_temp));

        RecyclerView days = page(2).requireView().findViewById(R.id.rv_daily);
        View dayRow = days.findViewHolderForAdapterPosition(1).itemView;
        dayRow.performClick();
        app.run(Duration.ofMillis(500));
        DialogFragment day = (DialogFragment) page(2).getChildFragmentManager().findFragmentByTag("DialogDailyDetail");
        // The day dialog's temperature text must begin with the row's maximum.
        assertTrue(text(day.requireView(), R.id.text_temperature).startsWith(text(dayRow, R.id.text_temp_max)));
        assertEquals(text(dayRow, R.id.text_weather), text(day.requireView(), R.id.text_weather));
    }

    @Test
    public void theDrawerOpensAndCloses() throws Exception {
        LocalWeather.start("Paris");
        app.home();
        View menu = app.current().findViewById(R.id.nav_unit_setting);
        assertFalse(menu.isShown());
        androidx.appcompat.widget.Toolbar toolbar = app.current().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton in the toolbar, which includes the navigation button that
            // opens the drawer.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(menu.isShown());
        // Back closes the open drawer, which hides the menu entry again.
        app.current().onBackPressed();
        assertFalse(menu.isShown());
    }

    @Test
    public void aFailedLoadOffersReloadThatLoadsOnceTheServerRuns() throws Exception {
        LocationModel saved = new LocationModel();
        saved.setKey("2005");
        saved.name = "Berlin";
        // A home location is saved before the app starts and no server is running, so the first
        // load fails.
        AppPreferences.getInstance().putString(AppPreferences.KEY_HOME_LOCATION_MODEL, WeatherHelper.toJson(saved));
        failsThenReloads();
    }

    @Test
    public void aFailedIpLookupOffersReload() throws Exception {
        // With no saved location and no server, the IP lookup fails first.
        failsThenReloads();
    }

    private void failsThenReloads() throws Exception {
        app.home();
        // Loading has ended, and a dialog offers to try again.
        assertEquals(View.GONE, app.current().findViewById(R.id.layout_loading).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The server is up before reload is tapped; null is the same city argument LoadersTest
        // uses.
        LocalWeather.start(null);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 10 seconds for the page to show a temperature ending in the degree sign.
        app.runUntil(() -> text(page(0).requireView(), R.id.text_temperature).endsWith("°"), Duration.ofSeconds(10));
        assertTrue(text(page(0).requireView(), R.id.text_temperature).endsWith("°"));
    }
}
