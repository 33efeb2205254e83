/*
 * Runs the app once for a person to watch, steered by system properties: city, tap and seconds for
 * the final wait. Before each tap and at the end it prints the current screen's class and texts,
 * then it saves a screenshot.
 */
package com.dallavan.weather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * Starts the stand-in weather server (its IP lookup answers -Dcity, London by default) and the
 * app (mvn -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false): shows each screen it
 * reaches, taps the views -Dtap names (btn_next by default, past the first start's unit setup),
 * then prints the last screen's texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Launch {
    /**
     * With the looper paused, the app moves only as AppRunner.run advances it, and native graphics
     * make the screenshot show real pixels.
     */
    @Test
    public void launch() throws Exception {
        LocalWeather.start(System.getProperty("city", "London"));
        AppRunner app = new AppRunner();
        app.launch();
        System.out.println("screen: " + app.current().getClass().getSimpleName() + " " + app.texts());
        app.run(Duration.ofSeconds(3));
        // "".split(",") yields one empty string, which the check below skips, so -Dtap= taps
        // nothing.
        for (String id : System.getProperty("tap", "btn_next").split(",")) {
            if (id.isEmpty()) continue;
            System.out.println("screen: " + app.current().getClass().getSimpleName() + " " + app.texts());
            app.tap(id);
            // Each tap is followed by one second of app time.
            app.run(Duration.ofSeconds(1));
        }
        // Long.getLong reads -Dseconds and falls back to 10.
        app.run(Duration.ofSeconds(Long.getLong("seconds", 10)));
        System.out.println("screen: " + app.current().getClass().getSimpleName() + " " + app.texts());
        app.screenshot("target/screen.png");
    }
}
