/*
 * Starts a WeatherServer from the stub cities table and points the JVM's http.proxyHost and
 * http.proxyPort properties at it, with the given city as its ipCity. stop shuts the server down
 * and clears the shared static field. Tests call start before each case and stop after it, and use
 * await to pump the main looper while polling.
 */
package com.dallavan.weather;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import weatherserver.WeatherServer;

/** The stand-in weather server on a free local port, reached as the HTTP proxy of the app's URLs. */
public class LocalWeather {
    public static WeatherServer server;

    public static void start(String ipCity) throws Exception {
        server = new WeatherServer(Path.of("stubs/server/cities.tsv"), ipCity);
        // Port 0 leaves the choice to the server, so port() is read only after start to set the
        // real port in the property.
        server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    public static void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of idle plus a 50 ms sleep give the 20 s cap. The condition is tested once
        // more after the loop, so a condition met in the last round still returns true.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
