/*
 * Robolectric UI tests of the location screens. Each test drives the app through AppRunner against
 * the local weather server, started before and stopped after every test with London as its ipCity.
 * Helpers open the saved-locations screen from the toolbar menu, search in the add-location screen
 * and tap results. Every UI step is followed by app.run so that transactions, looper work and
 * server replies finish before the asserts. The tests cover searching and adding, keeping a
 * default across a restart, deleting with its cache, empty and unmatched searches, and the device
 * location with and without a granted permission.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.weather.forecast.accurate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import weather.utils.WeatherRepository;

@RunWith(RobolectricTestRunner.class)
public class LocationsTest {
    private final AppRunner app = new AppRunner();

    @Before
    public void startServer() throws Exception {
        LocalWeather.start("London");
    }

    @After
    public void stopServer() {
        LocalWeather.stop();
    }

    private String shownName() {
        return ((TextView) app.current().findViewById(R.id.text_location)).getText().toString();
    }

    /** The list of the screen on top: the search results or the saved locations. */
    private RecyclerView list() {
        // The last fragment in the support manager is taken as the top screen. After a search this
        // is the add-location screen; otherwise it is the saved list. requireView throws if that
        // fragment has no view yet.
        java.util.List<androidx.fragment.app.Fragment> screens = ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments();
        return screens.get(screens.size() - 1).requireView().findViewById(R.id.rv_location);
    }

    private void openLocations() throws Exception {
        ((Toolbar) app.current().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_location, 0);
        // The 500 ms let the menu action's fragment transaction run before the list is looked up.
        app.run(Duration.ofMillis(500));
    }

    /** Searches the text in the add-location screen and returns the result list. */
    private RecyclerView search(String text) throws Exception {
        app.tap("ll_add_location");
        app.run(Duration.ofMillis(500));
        ((SearchView) list().getRootView().findViewById(R.id.search_view)).setQuery(text, true);
        // One second lets the submitted query reach the local server and fill the result list.
        app.run(Duration.ofSeconds(1));
        // list() is read again because the add-location screen is now the top fragment.
        return list();
    }

    private void addLocation(String text) throws Exception {
        openLocations();
        // This taps the first result, which saves that location. If the search found nothing, the
        // view holder is null and this throws.
        search(text).findViewHolderForAdapterPosition(0).itemView.performClick();
        app.run(Duration.ofMillis(500));
    }

    @Test
    public void searchesAddsAndShowsALocation() throws Exception {
        app.home();
        openLocations();
        RecyclerView results = search("Par");
        // The stub cities table must give exactly one match for "Par".
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.run(Duration.ofMillis(500));
        // After the pick, the top list is the saved locations, which now hold just the new entry.
        assertEquals(1, list().getAdapter().getItemCount());
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both the temperature and the name are awaited, so the assert below does not see a
        // half-loaded page.
        app.runUntil(() -> ((TextView) app.current().findViewById(R.id.text_temperature)).getText().length() > 0
                && shownName().equals("Paris, France"), Duration.ofSeconds(10));
        assertEquals("Paris, France", shownName());
        assertTrue(((TextView) app.current().findViewById(R.id.text_temperature)).getText().toString().endsWith("°"));
    }

    @Test
    public void theDefaultLocationOpensAtTheNextStart() throws Exception {
        app.home();
        addLocation("Tok");
        // The popup's listener is called directly through the Robolectric shadow, with the menu's
        // own set-default item.
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_more).performClick();
        shadowOf(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_set_default));
        app.runUntil(() -> shownName().equals("Tokyo, Japan"), Duration.ofSeconds(10));
        assertEquals("Tokyo, Japan", shownName());

        // A second AppRunner launches the app anew, so Tokyo must come back from what setting the
        // default saved.
        AppRunner restarted = new AppRunner();
        restarted.launch();
        restarted.runUntil(() -> {
            // The name view can be absent while the new activity still shows another screen, so
            // null counts as not yet.
            TextView name = restarted.current().findViewById(R.id.text_location);
            return name != null && name.getText().toString().equals("Tokyo, Japan");
        }, Duration.ofSeconds(10));
        assertEquals("Tokyo, Japan", ((TextView) restarted.current().findViewById(R.id.text_location)).getText().toString());
    }

    @Test
    public void deletingALocationRemovesItAndItsCache() throws Exception {
        app.home();
        addLocation("Cai");
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        app.runUntil(() -> shownName().equals("Cairo, Egypt"), Duration.ofSeconds(10));
        // The home cache file is taken before the delete; it must survive it (last assert).
        File cache = new File(WeatherRepository.getCacheDir(app.current()), "home_current.json");
        openLocations();
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_more).performClick();
        org.robolectric.shadows.ShadowPopupMenu popup = shadowOf(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_delete));
        // Deleting asks for a confirmation dialog, fetched as the latest dialog shown.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The added location's current-weather cache must exist before confirming and be gone
        // after, while the home cache stays.
        assertTrue(new File(WeatherRepository.getCacheDir(app.current()), "2015_current.json").exists());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(Duration.ofMillis(500));
        assertEquals(0, list().getAdapter().getItemCount());
        assertFalse(new File(WeatherRepository.getCacheDir(app.current()), "2015_current.json").exists());
        assertTrue(cache.exists());
    }

    @Test
    public void deletingARowAboveTheDefaultKeepsTheDefault() throws Exception {
        app.home();
        addLocation("Cai");
        // The locations screen is still open after addLocation, so this search adds Tokyo as the
        // second row, under Cairo.
        search("Tok").findViewHolderForAdapterPosition(0).itemView.performClick();
        app.run(Duration.ofMillis(500));
        // Row 1 is Tokyo, made the default before the row above it, Cairo, is deleted.
        list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_more).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_set_default));
        app.runUntil(() -> shownName().equals("Tokyo, Japan"), Duration.ofSeconds(10));
        openLocations();
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_more).performClick();
        menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(Duration.ofMillis(500));
        // Tokyo moved up to the first row and stays the default, so it offers no "Set default".
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_more).performClick();
        assertFalse(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_set_default).isVisible());
    }

    @Test
    public void anEmptySearchSearchesNothingAndOneWithoutMatchesSaysSo() throws Exception {
        app.home();
        openLocations();
        // An empty query must start no search: neither the loading indicator nor the no-item text
        // appears.
        RecyclerView results = search("");
        assertEquals(View.GONE, results.getRootView().findViewById(R.id.loading_indicator_view).getVisibility());
        assertEquals(View.GONE, results.getRootView().findViewById(R.id.text_no_item).getVisibility());
        ((SearchView) results.getRootView().findViewById(R.id.search_view)).setQuery("Zzz", true);
        app.run(Duration.ofSeconds(1));
        // "Zzz" matches no city, so the list stays empty, the no-item text shows and loading has
        // ended.
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, results.getRootView().findViewById(R.id.text_no_item).getVisibility());
        assertEquals(View.GONE, results.getRootView().findViewById(R.id.loading_indicator_view).getVisibility());
    }

    /** The device reports a fix near Cape Town. */
    private static void fixNearCapeTown() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.9);
        fix.setLongitude(18.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The shadow hands the fix to the GPS provider as an enabled provider, with the current
        // time, at a point near Cape Town.
        shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void theDeviceLocationShowsTheNearestCity() throws Exception {
        // The permission is granted before the home screen opens, so the fix is used instead of
        // the ipCity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fixNearCapeTown();
        app.home();
        assertEquals("Cape Town", shownName());
    }

    @Test
    public void currentLocationAsksForThePermissionAndThenShowsTheDevicesCity() throws Exception {
        app.home();
        // Without the permission the home screen shows the server's ipCity.
        assertEquals("London", shownName());
        fixNearCapeTown();
        openLocations();
        // Tapping the current-location row must request the permission and then switch the home
        // screen to the fix's city.
        app.tap("text_cur_location");
        app.runUntil(() -> shownName().equals("Cape Town"), Duration.ofSeconds(10));
        // The activity's last permission request must include fine location.
        assertTrue(java.util.Arrays.asList(shadowOf(app.current()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals("Cape Town", shownName());
    }
}
