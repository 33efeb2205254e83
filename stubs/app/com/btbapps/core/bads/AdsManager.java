// Stand-in for the maker's ad manager (not served by any registry): no ad is ever ready.
package com.btbapps.core.bads;

public class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public boolean canShowAd() {
        return false;
    }
}
