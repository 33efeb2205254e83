// Stand-in for Google Mobile Ads (the served version lacks these classes); the ad service is not
// rebuilt, so every load fails with a LoadAdError.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
