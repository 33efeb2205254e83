// Stand-in for the maker's ad event hub (not served by any registry); no ad is ever shown.
package com.btbapps.core.listeners;

public class AdEventListener {
    public static void notifyAdDismissed() {
    }
}
