// Stand-in for Google Mobile Ads (the served version lacks these classes); the ad service is not
// rebuilt, so every load fails with a LoadAdError.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
