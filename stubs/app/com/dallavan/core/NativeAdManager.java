// Stand-in for the maker's core library (not served by any registry): keeps the native ads loaded
// so far; with no ad service, there are none.
package com.dallavan.core;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {
    private static final NativeAdManager INSTANCE = new NativeAdManager();
    private final List<NativeAd> ads = new ArrayList<>();

    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    public List<NativeAd> getAds() {
        return ads;
    }

    public void addAd(NativeAd ad) {
        ads.add(ad);
    }
}
