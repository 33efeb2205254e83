// Stand-in for the maker's ad library (not served by any registry): no interstitial is ever ready.
package com.btbapps.core.bads;

public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdReady() {
        return false;
    }
}
