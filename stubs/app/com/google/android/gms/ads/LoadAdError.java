// Stand-in for Google Mobile Ads (the served version lacks these classes); the ad service is not
// rebuilt, so every load fails with a LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
