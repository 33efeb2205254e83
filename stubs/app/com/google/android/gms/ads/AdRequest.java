// Stand-in for Google Mobile Ads (the served version lacks these classes); the ad service is not
// rebuilt, so every load fails with a LoadAdError.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
