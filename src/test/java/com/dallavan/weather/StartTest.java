/*
 * Robolectric tests of app start. The launcher shows SplashActivity first and MainActivity after a
 * three-second run. A splash recreated part-way through its wait must lead to exactly one further
 * activity start, not one per instance.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.dallavan.weather.ui.MainActivity;
import com.dallavan.weather.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherGoesFromSplashToMain() throws Exception {
        AppRunner app = new AppRunner();
        assertEquals(SplashActivity.class, app.launch().getClass());
        assertEquals(MainActivity.class, app.run(Duration.ofSeconds(3)).getClass());
    }

    @Test
    public void aSplashRecreatedWhileWaitingOpensTheNextScreenOnce() {
        AppRunner.resetSingletons();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling 500 ms puts the recreate inside the wait that the first test shows ends within 3
        // s. The 3 s idle that follows covers the whole wait of both the old and the new instance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first call takes the one recorded start. A null from the second shows no other start
        // was queued, so a duplicate launch fails here.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
