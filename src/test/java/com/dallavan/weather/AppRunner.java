/*
 * Drives the app under Robolectric for end-to-end tests. launch resolves and starts the launcher
 * activity. run advances the main looper in 100 ms steps, grants permission requests, starts
 * requested services and builds each newly started activity, and runUntil and home build on run.
 * Every started activity is kept in started, and the last one is current, which tap, texts and
 * screenshot act on. A runner belongs to one test, because its constructor clears the preference
 * singleton.
 */
package com.dallavan.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as the device would: starts the launcher activity, lets the main looper run, grants
 * the permissions it asks for (the user taps Allow) and follows each activity it starts.
 */
public class AppRunner {
    /**
     * Kept in start order; this class never removes an entry, so current stays on the last
     * activity built even after it finishes.
     */
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Keyed by service class name, so a second start of the same service reuses one instance.
     */
    public final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    /**
     * getLastRequestedPermission keeps returning the same request, so remembering the one already
     * granted stops run from answering it again on every step.
     */
    private ShadowActivity.PermissionsRequest answered;

    public AppRunner() {
        resetSingletons();
    }

    /** Robolectric gives each test a new application, but singletons keep the old one's preferences. */
    public static void resetSingletons() {
        try {
            // Clears AppPreferences' static instance by reflection; a renamed field fails the test
            // with an AssertionError.
            java.lang.reflect.Field field = com.dallavan.weather.utils.AppPreferences.class.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public Activity current() {
        return started.get(started.size() - 1).get();
    }

    public Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query is limited to the app's own package and the first match is started; with no
        // match, get(0) throws.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        return start(main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component, so an intent without one cannot be
        // started here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create and resume and makes the window visible before
        // the activity is returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Lets time pass in steps of 100 ms, answering permission requests and following new screens;
     * each step also waits 20 ms of real time for the app's background work.
     */
    public Activity run(Duration duration) throws ClassNotFoundException, InterruptedException {
        // The total is rounded up to whole steps: 250 ms runs three steps, 300 ms of looper time.
        for (long spent = 0; spent < duration.toMillis(); spent += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Gives threads off the main looper real time to progress, since idleFor only advances
            // the looper's clock.
            Thread.sleep(20);
            // Captured before any new activity starts in this step, so the next-started check
            // below reads the screen that was current when the step began.
            ShadowActivity shadow = shadowOf(current());
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                // Grants the permissions to the application first, so any check made while
                // handling the result sees them granted.
                shadowOf(current().getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                // Every requested permission is reported as granted, as if the user tapped Allow.
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            }
            startServices();
            // Taking the intent consumes it, so each started activity is built once; intents with
            // no component are skipped.
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
            }
        }
        return current();
    }

    /** Runs the services the app started, creating each once, as Android would. */
    @SuppressWarnings("unchecked")
    public void startServices() throws ClassNotFoundException {
        // Drains every service start queued since the last call, consuming each intent it takes.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, service);
            }
            // Each start delivers its intent anew, and the start id passed is the number of
            // distinct services created so far.
            service.withIntent(intent).startCommand(0, services.size());
        }
    }

    /** Runs in steps of half a second until the condition holds, for at most the given time. */
    public Activity runUntil(java.util.function.BooleanSupplier condition, Duration most) throws Exception {
        // The condition is checked before each half-second run, so one that already holds returns
        // at once; 15 seconds allow at most 30 runs.
        for (long spent = 0; spent < most.toMillis() && !condition.getAsBoolean(); spent += 500) {
            run(Duration.ofMillis(500));
        }
        return current();
    }

    /** From the launcher through the first start's unit setup to the home screen, loaded or given up on. */
    public Activity home() throws Exception {
        launch();
        // Three seconds of app time pass before btn_next is tapped on whatever screen is current
        // then.
        run(Duration.ofSeconds(3));
        tap("btn_next");
        // The screen is returned whether or not loading ended within the 15 seconds; callers check
        // layout_loading themselves.
        return runUntil(() -> current().findViewById(com.weather.forecast.accurate.R.id.layout_loading).getVisibility() != View.VISIBLE,
                Duration.ofSeconds(15));
    }

    /** Taps the view with this id name on the current screen, as a finger would. */
    public void tap(String idName) {
        // getIdentifier returns 0 for an unknown name, findViewById then gives null, and the
        // AssertionError lists what the screen shows.
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View view = current().findViewById(id);
        if (view == null) throw new AssertionError("No view " + idName + " on " + texts());
        view.performClick();
    }

    /** The texts of the visible text views on the current screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; the walk is depth-first, with a parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public void screenshot(String path) throws IOException {
        View root = current().getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out still
        // gets a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
