package com.dallavan.weather;

import static org.junit.Assert.assertEquals;

import com.dallavan.weather.ui.MainActivity;
import com.dallavan.weather.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherGoesFromSplashToMain() throws Exception {
        AppRunner app = new AppRunner();
        assertEquals(SplashActivity.class, app.launch().getClass());
        assertEquals(MainActivity.class, app.run(Duration.ofSeconds(3)).getClass());
    }
}
