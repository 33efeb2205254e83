// Stand-in for the maker's ad library (not served by any registry): the cached native ad, which
// never exists without an ad service.
package com.btbapps.core.bads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdHelper {
    public static NativeAd getNativeAd(Context context) {
        return null;
    }
}
