/*
 * Robolectric tests of WeatherService. Each registers a RecordingListener with WeatherCallbacks
 * under a key, starts the service with an intent, and waits until the listener holds what it
 * expects. The cases are a reload with no location given, a place given only by coordinates and
 * then loaded again after LocalWeather is stopped, and a place loaded while LocalWeather never
 * runs, which must report nulls. Singletons are reset before each test, and LocalWeather is
 * stopped after it.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bstech.weatherlib.models.LocationModel;
import com.dallavan.weather.services.WeatherService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weather.callbacks.WeatherCallbacks;

@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

    @Before
    public void freshState() {
        AppRunner.resetSingletons();
    }

    @After
    public void stopServer() {
        LocalWeather.stop();
    }

    /**
     * The listener is registered before the service is created, so nothing reported during
     * onCreate or onStartCommand goes unseen. The keys used here are home followed by the place's
     * id (homex, homey) or by current_location.
     */
    private static RecordingListener startService(Intent intent, String listenerKey) {
        RecordingListener listener = new RecordingListener();
        WeatherCallbacks.getInstance().register(listener, listenerKey);
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, delivering the given
        // intent.
        Robolectric.buildService(WeatherService.class, intent).create().startCommand(0, 1);
        return listener;
    }

    private static Intent home(LocationModel location) {
        return new Intent(RuntimeEnvironment.getApplication(), WeatherService.class)
                .setAction(WeatherService.ACTION_WEATHER_HOME).putExtra("LocationModel", location);
    }

    @Test
    public void findsTheHomeLocationByIpWhenNoneIsSaved() throws Exception {
        LocalWeather.start("Berlin");
        RecordingListener listener = startService(new Intent(RuntimeEnvironment.getApplication(), WeatherService.class)
                .setAction(WeatherService.ACTION_RELOAD_DATA), "homecurrent_location");
        // await must return true, meaning the listener got all its reports. Index 0 of each list
        // is read as the first report.
        assertTrue(LocalWeather.await(listener::all));
        assertEquals("Berlin", listener.location.name);
        assertEquals("Europe/Berlin", listener.location.timeZone);
        assertNotNull(listener.current.get(0).weatherText);
        assertEquals(24, listener.hourly.get(0).size());
        assertEquals(10, listener.daily.get(0).size());
    }

    @Test
    public void loadsALocationByCoordinatesThenFromTheCache() throws Exception {
        LocalWeather.start(null);
        // Only coordinates and id x are given. The first load must fill in the name Hanoi and the
        // key 2001.
        LocationModel place = new LocationModel(21.0, 105.8);
        place.setId("x");
        RecordingListener first = startService(home(place), "homex");
        assertTrue(LocalWeather.await(first::all));
        assertEquals("Hanoi", first.location.name);
        assertEquals("2001", first.location.getKey());

        // With LocalWeather stopped, a second start with the location the first load returned must
        // give two current reports. The first has the earlier temperature (delta 0) and the second
        // is null.
        LocalWeather.stop();
        RecordingListener second = startService(home(first.location), "homex");
        assertTrue(LocalWeather.await(() -> second.current.size() == 2));
        assertEquals(first.current.get(0).temperature, second.current.get(0).temperature, 0);
        assertNull(second.current.get(1));
    }

    @Test
    public void reportsFailuresWhenTheServerIsDown() throws Exception {
        // LocalWeather is never started in this test. The listener must still complete, with null
        // as the first current, hourly and daily report.
        LocationModel place = new LocationModel();
        place.setKey("2013");
        place.setId("y");
        place.type = 3;
        RecordingListener listener = startService(home(place), "homey");
        assertTrue(LocalWeather.await(listener::all));
        assertNull(listener.current.get(0));
        assertNull(listener.hourly.get(0));
        assertNull(listener.daily.get(0));
    }
}
