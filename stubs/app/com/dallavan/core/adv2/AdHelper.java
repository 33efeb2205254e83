// Stand-in for the maker's core library (not served by any registry): banner ads. The ad service is
// not rebuilt, so a banner never loads and its container stays empty.
package com.dallavan.core.adv2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdHelper {
    /** The banner width in dp: the screen's width. */
    public static int getAdSize(Activity activity) {
        return (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density);
    }

    public static class AdBannerBuilder {
        private ViewGroup container;

        public AdBannerBuilder(Context context) {
        }

        public AdBannerBuilder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public AdBannerBuilder setAdUnitId(String adUnitId) {
            return this;
        }

        public AdBannerBuilder setAdSize(int widthDp) {
            return this;
        }

        public AdBannerBuilder build() {
            return this;
        }

        public void load() {
            if (container != null) container.removeAllViews();
        }
    }
}
