package com.dallavan.weather.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.iap.BillingManager;
import com.dallavan.weather.utils.AppConfig;
import com.dallavan.weather.utils.AppPreferences;
import com.dallavan.weather.utils.WeatherHelper;
import com.btbapps.core.AdManager;
import com.btbapps.core.AdHelper;
import com.btbapps.core.listeners.AdEventListener;
import com.btbapps.core.utils.AnalyticsHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.weather.forecast.accurate.R;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/**
 * SplashActivity ad policy:
 *   Premium users, or fewer than MIN_LAUNCH_COUNT earlier launches:
 *     → no interstitial, navigate after NAV_DELAY_MS
 *   Otherwise, if enabled in remote config:
 *     → load a full-screen interstitial, navigate when it loads, fails or the timeout expires
 */
public class SplashActivity extends AppCompatActivity {

    public static boolean adShown = false;

    // ─── Constants ────────────────────────────────────────────────────────────

    /** Delay before navigating in non-ad flow (ms). */
    private static final long NAV_DELAY_MS          = 1800L;
    /** Maximum time to wait for interstitial to load before navigating (ms). */
    private static final long AD_TIMEOUT_MS          = 8000L;
    /** Number of earlier launches before the splash interstitial is used. */
    private static final int  MIN_LAUNCH_COUNT       = 3;
    /** Preference key used by AppPreferences to track launch count. */
    private static final String PREF_KEY_LAUNCH_COUNT = "launch_app_count";

    // ─── State ────────────────────────────────────────────────────────────────

    private static final int STATE_STARTED = 1;

    /**
     * 0 means no screen started yet; STATE_STARTED once launchActivity has run.
     */
    private final AtomicInteger navigationState = new AtomicInteger(0);
    private AppPreferences      prefs;
    private final Handler        handler         = new Handler(Looper.getMainLooper());
    private InterstitialAd       interstitialAd  = null;
    private int                  launchCount     = 0;

    /** Scheduled runnable that fires when the wait timeout expires. */
    private final Runnable timeoutRunnable = this::proceedToNext;

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // ── Initialise SDK ────────────────────────────────────────────────
        initAds();

        // ── Read launch count ─────────────────────────────────────────────
        prefs = AppPreferences.getInstance();
        // launchCount holds the launches before this one. On the fourth launch it is 3, which
        // meets MIN_LAUNCH_COUNT.
        launchCount = prefs.getInt(PREF_KEY_LAUNCH_COUNT, 0);
        prefs.putInt(PREF_KEY_LAUNCH_COUNT, launchCount + 1);

        // ── Request POST_NOTIFICATIONS (API 33+) ──────────────────────────
        RxPermissions rxPermissions = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // On API 33 and above the config load waits for the permission answer.
            rxPermissions
                    .request(Manifest.permission.POST_NOTIFICATIONS)
                    .subscribe(this::onNotificationPermissionResult);
        } else {
            loadRemoteConfig();
        }

        MyApplication.setData(WeatherHelper.loadLocations(this));

        BillingManager.getInstance().refresh();

        AnalyticsHelper.logEvent("screen_splash");
    }

    /** A navigation still pending goes with this instance; a recreated splash schedules its own. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeoutRunnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the splash screen
    }

    // ─── SDK Initialisation ───────────────────────────────────────────────────

    private void initAds() {
        AdManager.getInstance().setBannerId(R.string.admob_banner_id);
        AdManager.getInstance().setInterstitialId(R.string.admob_full_id);
        AdManager.getInstance().setNativeId(R.string.ad_native_id);
        AdManager.getInstance().setAppOpenId(R.string.ad_app_open_id);

        // Initialise the ad SDK
        AdManager.init(this,
                false,
                "YOUR_APP_ID",
                false, status -> {
                    // The initialisation status is ignored, and scheduling does not wait for it.
                    return onAdInitialized(status);
                },

                "YOUR_SDK_KEY");
    }

    // ─── Remote Config ────────────────────────────────────────────────────────

    private void loadRemoteConfig() {
        // No stored value yet: wait for the fetch before navigating
        if (TextUtils.isEmpty(MyApplication.endpoint = AppConfig.getEndpoint())) {
            // The condition above also stores the current value, possibly empty, in
            // MyApplication.endpoint. On this path scheduleNext runs only from the fetch callback.
            AdManager.fetchRemoteConfig(this, R.xml.remote_config_defaults, this::onConfigFetchedNavigate);
        } else {
            // Value already known: refresh in the background and navigate right away
            AdManager.fetchRemoteConfig(this, R.xml.remote_config_defaults, SplashActivity::applyConfigDefaults);
            scheduleNext();
        }
    }

    private Unit onConfigFetchedNavigate() {
        // Apply full remote config values
        AdManager.getInstance().setFirstAdOption(AppConfig.getFirstAdOption());
        AdManager.getInstance().setSecondAdOption(AppConfig.getSecondAdOption());
        AdManager.getInstance().setThirdAdOption(AppConfig.getThirdAdOption());
        AdManager.getInstance().setFourthAdOption(AppConfig.getFourthAdOption());
        String endpoint = AppConfig.getEndpoint();
        if (!TextUtils.isEmpty(endpoint)) {
            MyApplication.endpoint = endpoint;
        }
        scheduleNext();
        // Returns null to satisfy the Unit return type of the callback.
        return null;
    }

    /**
     * Static, so the background refresh holds no reference to this activity and never navigates.
     */
    private static Unit applyConfigDefaults() {
        AdManager.getInstance().setFirstAdOption(AppConfig.getFirstAdOption());
        AdManager.getInstance().setSecondAdOption(AppConfig.getSecondAdOption());
        AdManager.getInstance().setThirdAdOption(AppConfig.getThirdAdOption());
        AdManager.getInstance().setFourthAdOption(AppConfig.getFourthAdOption());
        String endpoint = AppConfig.getEndpoint();
        if (!TextUtils.isEmpty(endpoint)) MyApplication.endpoint = endpoint;
        return null;
    }

    // ─── Navigation Logic ─────────────────────────────────────────────────────

    /**
     * Decide how to proceed after Remote Config is ready:
     * <ol>
     *   <li>Not premium, at least MIN_LAUNCH_COUNT earlier launches and enabled in remote config
     *       → load interstitial, navigate at the latest after AD_TIMEOUT_MS</li>
     *   <li>Otherwise → navigate after NAV_DELAY_MS</li>
     * </ol>
     */
    private void scheduleNext() {
        boolean isPremium = MyApplication.isPremium();

        // On the ad path the posted runnable is a deadline that onAdLoaded and onAdFailedToLoad
        // cancel.
        if (!isPremium && launchCount >= MIN_LAUNCH_COUNT && AppConfig.isSplashInterstitialEnabled()) {
            // Use interstitial ad if enabled in remote config
            loadInterstitialAd();
            // Safety timeout: if ad takes > AD_TIMEOUT_MS, go anyway
            handler.postDelayed(timeoutRunnable, AD_TIMEOUT_MS);
        } else {
            // Here the delayed runnable is the only thing that navigates.
            handler.postDelayed(timeoutRunnable, NAV_DELAY_MS);
        }
    }

    // ─── Interstitial Loading ─────────────────────────────────────────────────

    private void loadInterstitialAd() {
        String adUnitId = getString(R.string.admob_full_id);
        AdRequest request = new AdRequest.Builder().build();

        InterstitialAd.load(getApplicationContext(), adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Removing the same timeoutRunnable instance that scheduleNext posted cancels the
                // pending deadline.
                handler.removeCallbacks(timeoutRunnable);
                interstitialAd = ad;

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AdEventListener.notifyAdDismissed();
                        AdHelper.onInterstitialDismissed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    }
                });

                // Remember whether navigation was still pending before starting the next screen
                boolean pending = isNavigationPending();

                // Splash is not finished here so it can still host show(); finish() follows either
                // way.
                launchActivity(false);

                if (!MyApplication.isPremium() && pending) {
                    adShown = true;
                    // adShown is set before show() and is never reset in this class.
                    interstitialAd.show(SplashActivity.this);
                }

                finish();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Cancelled first so the timeout does not call proceedToNext a second time.
                handler.removeCallbacks(timeoutRunnable);
                proceedToNext();
            }
        });
    }

    // ─── Navigation ───────────────────────────────────────────────────────────

    /** Called by timeout or after a failed ad load. */
    private void proceedToNext() {
        launchActivity(true);
    }

    // ─── MainActivity Launch ──────────────────────────────────────────────────

    /**
     * Navigate to the main content Activity; optionally close splash.
     * Non-premium users past MIN_LAUNCH_COUNT launches are sent to Premium
     * when the current time in milliseconds is even.
     */
    private void launchActivity(boolean finishSelf) {
        // Only the first of the timeout, ad-load and ad-failure paths gets past compareAndSet and
        // starts a screen. Later calls do nothing.
        if (navigationState.compareAndSet(0, STATE_STARTED)) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);

            // Show the premium screen instead for non-premium users on an even timestamp
            if (!MyApplication.isPremium() && (System.currentTimeMillis() % 2) == 0) {
                // Without MIN_LAUNCH_COUNT earlier launches, MainActivity is kept even on an even
                // timestamp.
                if (launchCount >= MIN_LAUNCH_COUNT) {
                    intent = new Intent(SplashActivity.this, PremiumActivity.class);
                    intent.putExtra("from-startup-extras", true);
                    AnalyticsHelper.logEvent("startup_with_iap");
                }
            }

            startActivity(intent);
            overridePendingTransition(R.anim.ac_open_enter, R.anim.ac_open_exit);

            if (finishSelf) {
                // finishSelf is false only from onAdLoaded, which finishes the splash itself after
                // show().
                finish();
            }
        }
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    private boolean isNavigationPending() {
        return navigationState.get() == 0;
    }

    // ─── Callbacks ──────────────────────────────────────────────────────────────

    private static Unit onAdInitialized(InitializationStatus status) {
        return null;
    }

    private void onNotificationPermissionResult(Boolean granted) {
        // The grant result is not checked, so a denial proceeds the same way.
        loadRemoteConfig();
    }

}
